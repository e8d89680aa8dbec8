package app.net.http;

public final class SourceResponseBody extends ResponseBody {
    public final long length;
    public final okio.BufferedSource source;
    /**
     * The source is stored in a BufferedSource field; any BufferedSource, a Buffer too, fits. length is
     * returned without any check.
     */
    public SourceResponseBody(long length, okio.BufferedSource source) {
        this.length = length;
        this.source = source;
    }

    @Override public final long contentLength() {
        return length;
    }

    @Override public final okio.BufferedSource source() {
        return source;
    }
}
