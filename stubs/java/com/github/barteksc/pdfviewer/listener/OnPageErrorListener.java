// Stand-in for the PDF viewer's com.github.barteksc.pdfviewer.listener.OnPageErrorListener (its
// renderer is native code that does not run here): told when a page cannot be shown, and why.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
