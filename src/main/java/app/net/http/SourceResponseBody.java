package app.net.http;

public final class SourceResponseBody extends ResponseBody {
    public final long length;
    public final n9.g_2 source;
    /**
     * The source is stored in an n9.g_2 field, so n9.e_2 must be assignable to it. length is
     * returned without any check.
     */
    public SourceResponseBody(long length, n9.e_2 source) {
        this.length = length;
        this.source = source;
    }

    @Override public final long contentLength() {
        return length;
    }

    @Override public final n9.g_2 source() {
        return source;
    }
}
