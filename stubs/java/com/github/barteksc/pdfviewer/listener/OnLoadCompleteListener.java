// Stand-in for the PDF viewer's com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
// (its renderer is native code that does not run here): told the page count once a document is
// open.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
