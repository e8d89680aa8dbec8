// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package v7;

/** Called when the current page changes; page is 0-based. */
public interface f_2 {
    void a(int page, int pageCount);
}
