// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package garvatec.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import garvatec.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import garvatec.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import garvatec.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import garvatec.github.barteksc.pdfviewer.source.AssetSource;
import garvatec.github.barteksc.pdfviewer.source.DocumentSource;
import garvatec.github.barteksc.pdfviewer.source.UriSource;

/**
 * Opens a document with PDFBox on a background thread to learn its page count, then keeps a
 * current page. Results and listener calls are delivered on the main looper. Pages are not drawn:
 * onDraw paints a plain background (dark in night mode).
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private int currentPage;
    private boolean nightMode;
    // Bumped by every load; a result from an older load is dropped.
    private int loadToken;
    private OnLoadCompleteListener loadCompleteListener;
    private OnPageChangeListener pageChangeListener;
    private OnPageErrorListener errorListener;
    // A load asked for before the view has a size waits for it, as the viewer lays pages out.
    private Configurator waitingConfigurator;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Jumps to a 0-based page, clamped into range, and reports it. Ignored with no document. */
    public void jumpTo(int page, boolean animate) {
        if (pageCount == 0) {
            return;
        }
        // The animate flag is ignored, whereas the library animates the scroll to the page when it
        // is true.
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        invalidate();
    }

    public boolean isNightMode() {
        return nightMode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (waitingConfigurator != null && w > 0 && h > 0) {
            Configurator config = waitingConfigurator;
            waitingConfigurator = null;
            openDocument(config);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a flat background is painted; the real viewer's night mode renders pages with
        // inverted colours.
        canvas.drawColor(nightMode ? Color.rgb(30, 30, 30) : Color.WHITE);
    }

    private void openDocument(Configurator config) {
        final int token = ++loadToken;
        loadCompleteListener = config.onLoadCompleteListener;
        pageChangeListener = config.onPageChangeListener;
        errorListener = config.onPageErrorListener;
        pageCount = 0;
        currentPage = 0;
        invalidate();

        final Context context = getContext();
        final DocumentSource source = config.source;
        final String password = config.password == null ? "" : config.password;
        final int firstPage = config.defaultPage;
        Thread worker = new Thread(() -> {
            try {
                int count = countPages(context, source, password);
                mainHandler.post(() -> onLoaded(token, count, firstPage));
            } catch (Throwable t) {
                Log.e(TAG, "Cannot open document", t);
                // A failed open goes to the page-error listener with the first page, whereas the
                // library reports open failures through a separate OnErrorListener and uses
                // OnPageErrorListener for pages that fail to render.
                mainHandler.post(() -> onFailed(token, firstPage, t));
            }
        }, "PDFView-load");
        worker.setDaemon(true);
        worker.start();
    }

    private static int countPages(Context context, DocumentSource source, String password)
            throws IOException {
        byte[] bytes;
        try (InputStream in = source.open(context)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        }
        // PDFBox reads the page count here, whereas the library opens documents through Pdfium.
        try (PDDocument document = Loader.loadPDF(bytes, password)) {
            int count = document.getNumberOfPages();
            if (count <= 0) {
                throw new IOException("Document has no pages");
            }
            return count;
        }
    }

    private void onLoaded(int token, int count, int firstPage) {
        if (token != loadToken) {
            return;
        }
        pageCount = count;
        currentPage = Math.max(0, Math.min(firstPage, count - 1));
        invalidate();
        if (loadCompleteListener != null) {
            loadCompleteListener.loadComplete(count);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    private void onFailed(int token, int firstPage, Throwable t) {
        if (token != loadToken) {
            return;
        }
        if (errorListener != null) {
            errorListener.onPageError(firstPage, t);
        }
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(new UriSource(uri));
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(new AssetSource(assetName));
    }

    /** Set the listeners, first page and password, then call load(). */
    public class Configurator {
        private final DocumentSource source;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;
        /** First page, 0-based. */
        private int defaultPage;
        /** Password, or null. */
        private String password;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageErrorListener = listener;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public void load() {
            if (getWidth() == 0 || getHeight() == 0) {
                waitingConfigurator = this;
            } else {
                openDocument(this);
            }
        }
    }
}
