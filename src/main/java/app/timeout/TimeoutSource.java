package app.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;


import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/** A source that copies each chunk read from {@code upstream} into {@code buffer}. */
public final class TimeoutSource implements Source {
    public final BufferedSource upstream;
    public final CacheRequest cacheRequest;
    public final BufferedSink buffer;
    public boolean released;

    public TimeoutSource(BufferedSource upstream, CacheRequest cacheRequest, BufferedSink buffer) {
        this.upstream = upstream;
        this.cacheRequest = cacheRequest;
        this.buffer = buffer;
    }

    /**
     * Each call reads at most byteCount bytes from upstream. The released flag
     * makes the abort and the buffer close happen at most once: a read failure aborts the
     * cache request and rethrows, and end of stream closes buffer and returns -1.
     */
    @Override public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = upstream.read(sink, byteCount);
        } catch (IOException e) {
            if (!released) {
                released = true;
                cacheRequest.abort();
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
        // sink.size() of 10000 after reading 8192 gives an offset of 1808.
        sink.copyTo(buffer.getBuffer(), sink.size() - bytesRead, bytesRead);
        buffer.emitCompleteSegments();
        return bytesRead;
    }

    @Override public Timeout timeout() {
        return upstream.timeout();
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
                discard = discard(this, 100, TimeUnit.MILLISECONDS);
            } catch (IOException e) {
                discard = false; // Couldn't read the rest.
            }

            if (!discard && !released) {
                released = true;
                cacheRequest.abort();
            }
        }

        upstream.close();
    }

    /**
     * Reads source to its end within timeout, capping any later deadline; true when it gets
     * there. A read failure, the deadline's InterruptedIOException too, is thrown to the caller.
     */
    private static boolean discard(Source source, int timeout, TimeUnit unit) throws IOException {
        Timeout sourceTimeout = source.timeout();
        boolean hadDeadline = sourceTimeout.hasDeadline();
        long oldDeadline = hadDeadline ? sourceTimeout.deadlineNanoTime() : 0;
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        sourceTimeout.deadlineNanoTime(hadDeadline && oldDeadline - deadline < 0 ? oldDeadline : deadline);
        try {
            Buffer skipBuffer = new Buffer();
            while (source.read(skipBuffer, 8 * 1024) != -1) {
                skipBuffer.clear();
            }
            return true;
        } finally {
            if (hadDeadline) {
                sourceTimeout.deadlineNanoTime(oldDeadline);
            } else {
                sourceTimeout.clearDeadline();
            }
        }
    }
}
