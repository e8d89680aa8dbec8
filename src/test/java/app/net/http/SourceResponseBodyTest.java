/*
 * Checks that SourceResponseBody reports the content length it was given, and that close() closes
 * the wrapped source while swallowing the IOException the source throws when closed.
 */
package app.net.http;

import static org.junit.Assert.*;

import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import org.junit.Test;

public class SourceResponseBodyTest {
    @Test public void reportsLengthAndCloseQuietlyClosesSource() {
        boolean[] closed = {false};
        ForwardingSource source = new ForwardingSource(new Buffer().writeUtf8("abc")) {
            @Override public void close() throws IOException {
                closed[0] = true;
                throw new IOException("boom");
            }
        };
        // The length 3 is passed in rather than measured from the source; here it simply matches
        // "abc".
        SourceResponseBody body = new SourceResponseBody(3, Okio.buffer(source));
        assertEquals(3, body.contentLength());
        // If close let the "boom" exception through, the test would fail here before it reached
        // the flag check.
        body.close();
        assertTrue(closed[0]);
    }
}
