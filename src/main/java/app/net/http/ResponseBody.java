/*
 * Body exposing a length and an okio source; close closes that source, rethrowing unchecked
 * exceptions and swallowing checked ones.
 */
package app.net.http;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract okio.BufferedSource source();

    @Override public final void close() {
        try { source().close(); } catch (RuntimeException e) { throw e; } catch (Exception ignored) {}
    }
}
