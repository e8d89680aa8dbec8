// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package garvatec.github.barteksc.pdfviewer.listener;

/** Called once a document has been opened. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
