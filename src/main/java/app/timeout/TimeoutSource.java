package app.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.timeout.c_2;

import n9.a0_2;
import n9.e_2;
import n9.f_2;
import n9.g_2;
import n9.s_2;
import n9.z;

/** A source that copies each chunk read from {@code upstream} into {@code buffer}. */
public final class TimeoutSource implements z {
    public final g_2 upstream;
    public final c_2 releaseCallback;
    public final f_2 buffer;
    public boolean released;

    public TimeoutSource(g_2 upstream, c9.c_2.b_2 releaseCallback, s_2 buffer) {
        this.upstream = upstream;
        this.releaseCallback = releaseCallback;
        this.buffer = buffer;
    }

    /**
     * Each call reads at most 8 KiB from upstream, whatever byteCount asks. The released flag
     * makes the callback and the buffer close happen at most once: a read failure fires the
     * callback and rethrows, and end of stream closes buffer and returns -1.
     */
    @Override public long u(e_2 sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = upstream.u(sink, 8 * 1024);
        } catch (IOException e) {
            if (!released) {
                released = true;
                ((c9.c_2.b_2) releaseCallback).a();
            }

            throw e;
        }
        if (bytesRead == -1) {
            if (!released) {
                released = true;
                buffer.close();
            }

            return -1;
        }
        // Only the bytes just appended, the last bytesRead bytes of sink, are copied. For example,
        // sink.j of 10000 after reading 8192 gives an offset of 1808.
        sink.c(buffer.a(), sink.j - bytesRead, bytesRead);
        buffer.t();
        return bytesRead;
    }

    @Override public a0_2 b() {
        return upstream.b();
    }

    @Override public void close() throws IOException {
        /*
         * Tries to read the rest of the source within 100 ms; if that fails,
         * the cache request is aborted. Then closes the upstream source.
         */
        if (!released) {
            boolean discard;
            try {
                // This allows up to 100 ms to drain the rest, and an exception counts as failure.
                // Upstream is closed in every case, even after release.
                discard = d9.c_2.q(this, 100, TimeUnit.MILLISECONDS);
            } catch (IOException e) {
                discard = false; // Couldn't read the rest.
            }

            if (!discard) {
                released = true;
                ((c9.c_2.b_2) releaseCallback).a();
            }
        }

        upstream.close();
    }
}
