// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package garvatec.github.barteksc.pdfviewer.listener;

/** Called when a document cannot be opened (missing, damaged, wrong password). */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
