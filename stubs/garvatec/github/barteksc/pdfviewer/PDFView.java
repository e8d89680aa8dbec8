// Stand-in for the vendored PDF viewer library: it opens and pages documents but draws no page.
package garvatec.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

import garvatec.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import sources.DocumentSource;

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
    private v7.d_2 loadCompleteListener;
    private v7.f_2 pageChangeListener;
    private OnPageErrorListener errorListener;
    // A load asked for before the view has a size waits for it, as the viewer lays pages out.
    private a_2 waitingConfigurator;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Jumps to a 0-based page, clamped into range, and reports it. Ignored with no document. */
    public void m(int page, boolean animate) {
        if (pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.a(currentPage, pageCount);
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
            a_2 config = waitingConfigurator;
            waitingConfigurator = null;
            load(config);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(nightMode ? Color.rgb(30, 30, 30) : Color.WHITE);
    }

    private void load(a_2 config) {
        final int token = ++loadToken;
        loadCompleteListener = config.b;
        pageChangeListener = config.c;
        errorListener = config.g;
        pageCount = 0;
        currentPage = 0;
        invalidate();

        final Context context = getContext();
        final DocumentSource source = config.source;
        final String password = config.f == null ? "" : config.f;
        final int firstPage = config.e;
        Thread worker = new Thread(() -> {
            try {
                int count = countPages(context, source, password);
                mainHandler.post(() -> onLoaded(token, count, firstPage));
            } catch (Throwable t) {
                Log.e(TAG, "Cannot open document", t);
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
            loadCompleteListener.a();
        }
        if (pageChangeListener != null) {
            pageChangeListener.a(currentPage, pageCount);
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

    /** Configurator: set the fields, then call a() to load. */
    public class a_2 {
        /** Load complete. */
        public v7.d_2 b;
        /** Page change. */
        public v7.f_2 c;
        /** First page, 0-based. */
        public int e;
        /** Password, or null. */
        public String f;
        /** Document could not be opened. */
        public OnPageErrorListener g;

        private final DocumentSource source;

        public a_2(DocumentSource source) {
            this.source = source;
        }

        public void a() {
            if (getWidth() == 0 || getHeight() == 0) {
                waitingConfigurator = this;
            } else {
                load(this);
            }
        }
    }
}
