// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package garvatec.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** A document in the app's assets. */
public class AssetSource implements DocumentSource {
    private final String assetName;

    public AssetSource(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public InputStream open(Context context) throws IOException {
        return context.getAssets().open(assetName);
    }
}
