package app.net.http;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract n9.g_2 source();

    /**
     * This is final, so closing any body closes its source.
     */
    @Override public final void close() {
        d9.c_2.c(source());
    }
}
