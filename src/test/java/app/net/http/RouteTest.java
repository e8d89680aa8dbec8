/*
 * Checks that Route behaves as a value: routes built from equal address, proxy and socket address
 * compare equal and hash alike. A null address or socket address is refused with a
 * NullPointerException naming that argument. Changing any one of the three parts breaks equality,
 * and toString shows only the socket address.
 */
package app.net.http;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.net.Proxy;
import org.junit.Test;

public class RouteTest {
    private final Address address = new Address("example.com", 443);
    /**
     * createUnresolved does no DNS lookup, so the test needs no network and equality rests on host
     * name and port alone.
     */
    private final InetSocketAddress socket = InetSocketAddress.createUnresolved("example.com", 443);

    @Test public void equalRoutesHashAndPrintAlike() {
        Route route = new Route(address, Proxy.NO_PROXY, socket);
        // A fresh instance with equal parts, so equality has to come from comparing fields rather
        // than from identity.
        Route same = new Route(new Address("example.com", 443), Proxy.NO_PROXY,
                InetSocketAddress.createUnresolved("example.com", 443));
        assertEquals(route, same);
        assertEquals(route.hashCode(), same.hashCode());
        assertEquals("Route{" + socket + "}", route.toString());
    }

    @Test public void nullAddressAndSocketAddressAreRejected() {
        assertEquals("address == null", assertThrows(NullPointerException.class,
                () -> new Route(null, Proxy.NO_PROXY, socket)).getMessage());
        assertEquals("inetSocketAddress == null", assertThrows(NullPointerException.class,
                () -> new Route(address, Proxy.NO_PROXY, null)).getMessage());
    }

    @Test public void everyFieldCounts() {
        Route route = new Route(address, Proxy.NO_PROXY, socket);
        // Each of the three cases changes exactly one part: first the proxy type, then the address
        // port, then the socket address port.
        assertNotEquals(route, new Route(address, new Proxy(Proxy.Type.HTTP, socket), socket));
        assertNotEquals(route, new Route(new Address("example.com", 80), Proxy.NO_PROXY, socket));
        assertNotEquals(route, new Route(address, Proxy.NO_PROXY,
                InetSocketAddress.createUnresolved("example.com", 80)));
    }
}
