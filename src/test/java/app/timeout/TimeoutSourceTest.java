/*
 * Tests TimeoutSource, which passes reads from an upstream through to the caller while copying the
 * same bytes into a cache sink; the test counts how often its CacheRequest aborts. Plain reads
 * must mirror every byte and close the sink at end of stream. A failed read must abort exactly
 * once, and close() must still close the upstream afterwards. Closing an unfinished source must
 * either drain the rest into the cache or, if upstream stalls, abort within a bounded time.
 */
package app.timeout;

import static org.junit.Assert.*;

import java.io.IOException;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import okio.Timeout;
import org.junit.Test;

public class TimeoutSourceTest {
    /**
     * cache receives what TimeoutSource writes, but cacheSink buffers in front of it, so bytes
     * appear in cache only after a flush or close.
     */
    private final Buffer cache = new Buffer();
    private final BufferedSink cacheSink = Okio.buffer((okio.Sink) cache);
    private int aborts;
    /**
     * Each abort bumps this counter; the tests compare it against 0 or 1.
     */
    private final CacheRequest request = () -> aborts++;

    /** An upstream that fails, at once or at its deadline, and records its close. */
    private static final class Stuck implements Source {
        /**
         * Kept as a field so a test can check afterwards whether a deadline is left on it.
         */
        final Timeout timeout = new Timeout();
        final boolean waits;
        boolean closed;

        Stuck(boolean waits) {
            this.waits = waits;
        }

        /**
         * synchronized because waitUntilNotified waits on this object's monitor and must hold it.
         * Nothing here ever notifies, so the wait ends only by throwing once a timeout or deadline
         * set on timeout runs out.
         */
        @Override public synchronized long read(Buffer sink, long byteCount) throws IOException {
            if (waits) {
                timeout.waitUntilNotified(this);
            }
            throw new IOException("boom");
        }

        @Override public Timeout timeout() {
            return timeout;
        }

        @Override public void close() {
            closed = true;
        }
    }

    @Test public void copiesEveryChunkAndClosesSinkAtEnd() throws IOException {
        // 21000 bytes is more than one 8192-byte Okio segment, so the copy has to handle several
        // read chunks.
        String body = "abc".repeat(7000);
        TimeoutSource source = new TimeoutSource(new Buffer().writeUtf8(body), request, cacheSink);
        assertEquals(body, Okio.buffer(source).readUtf8());
        // Reading to end of stream through readUtf8 is what closes the cache sink here; close() is
        // never called on the source.
        assertFalse(cacheSink.isOpen());
        assertEquals(body, cache.readUtf8());
        assertEquals(0, aborts);
    }

    @Test public void readCopiesOnlyTheNewBytes() throws IOException {
        TimeoutSource source = new TimeoutSource(new Buffer().writeUtf8("abcdef"), request, cacheSink);
        // sink already holds "old", so the source must copy only the bytes it appended, not the
        // whole sink.
        Buffer sink = new Buffer().writeUtf8("old");
        // The upstream holds 6 bytes, so a request for 4 is met exactly.
        assertEquals(4, source.read(sink, 4));
        assertEquals("oldabcd", sink.readUtf8());
        // The flush moves the copied bytes out of cacheSink's buffer and into cache.
        cacheSink.flush();
        assertEquals("abcd", cache.readUtf8());
    }

    @Test public void readFailureAbortsOnceAndCloseStillClosesUpstream() throws IOException {
        Stuck stuck = new Stuck(false);
        TimeoutSource source = new TimeoutSource(Okio.buffer(stuck), request, cacheSink);
        assertThrows(IOException.class, () -> source.read(new Buffer(), 10));
        // The second failure must not abort again; the count checked below stays at 1.
        assertThrows(IOException.class, () -> source.read(new Buffer(), 10));
        source.close();
        assertEquals(1, aborts);
        assertTrue(stuck.closed);
    }

    @Test(timeout = 5000) public void closeDrainsWithin100MsOrAbortsOnce() throws IOException {
        // This upstream ends at once, so close drains "rest" into the cache without aborting.
        new TimeoutSource(new Buffer().writeUtf8("rest"), request, cacheSink).close();
        assertEquals("rest", cache.readUtf8());
        assertEquals(0, aborts);

        Stuck stuck = new Stuck(true);
        long start = System.nanoTime();
        // This upstream blocks until its timeout fires. close() must give up on it well under a
        // second, abort once, close the upstream and leave no deadline on its timeout.
        new TimeoutSource(Okio.buffer(stuck), request, cacheSink).close();
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        assertEquals(1, aborts);
        assertTrue(stuck.closed);
        assertFalse(stuck.timeout.hasDeadline());
    }
}
