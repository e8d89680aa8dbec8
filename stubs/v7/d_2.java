// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package v7;

/** Called once a document has been opened. */
public interface d_2 {
    void a();
}
