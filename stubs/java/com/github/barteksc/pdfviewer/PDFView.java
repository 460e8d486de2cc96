// Stand-in for the PDF viewer's com.github.barteksc.pdfviewer.PDFView (its renderer is native code
// that does not run here): opens the document, counts its pages by their page objects and reports
// the count, or reports why the document could not be opened. It draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String TAG = "PDFView";

    /** A page object's dictionary entry; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /**
     * Opens the document on the main thread after the caller's current work, as the real one
     * reports from its loading task.
     */
    private void load(Configurator configurator) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int pageCount;
            try {
                pageCount = countPages(readDocument(configurator.uri));
            } catch (IOException e) {
                // The document cannot be opened, so its default page cannot be shown.
                if (configurator.onPageErrorListener != null) {
                    configurator.onPageErrorListener.onPageError(configurator.defaultPage, e);
                } else {
                    Log.e(TAG, "Could not load " + configurator.uri, e);
                }
                return;
            }
            if (configurator.onLoadCompleteListener != null) {
                configurator.onLoadCompleteListener.loadComplete(pageCount);
            }
        });
    }

    private byte[] readDocument(Uri uri) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    private static int countPages(byte[] document) throws IOException {
        String text = new String(document, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF document");
        }
        int pages = 0;
        for (Matcher matcher = PAGE_OBJECT.matcher(text); matcher.find(); ) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("The document has no readable pages");
        }
        return pages;
    }

    public class Configurator {

        private final Uri uri;

        private int defaultPage = 0;

        private OnLoadCompleteListener onLoadCompleteListener;

        private OnPageErrorListener onPageErrorListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * No pages are drawn, so there is nothing to swipe between.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        /**
         * No pages are drawn, so there is no space between them.
         */
        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
