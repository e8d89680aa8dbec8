// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package garvatec.github.barteksc.pdfviewer.listener;

/** Called when the current page changes; page is 0-based. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
