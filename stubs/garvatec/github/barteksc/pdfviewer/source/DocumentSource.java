// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package garvatec.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Where a document's bytes come from. */
public interface DocumentSource {
    InputStream open(Context context) throws IOException;
}
