/*
 * Immutable value tying an Address and a Proxy to the concrete socket address to connect to, with
 * equality and hashing over all three fields.
 */
package app.net.http;

import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.annotation.Nullable;

public final class Route {

    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    /**
     * Prints only the socket address, so routes that differ only in address or proxy print the
     * same.
     */
    @Override public String toString() {
        StringBuilder result = new StringBuilder()
                .append("Route{")
                .append(socketAddress)
                .append("}");
        return result.toString();
    }

    /**
     * Only address and socket address are null-checked, yet equals and hashCode call methods on
     * proxy, so callers must pass a non-null proxy.
     */
    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        if (address == null) {
            throw new NullPointerException("address == null");
        }
        if (socketAddress == null) {
            throw new NullPointerException("inetSocketAddress == null");
        }
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override public boolean equals(@Nullable Object obj) {
        if (obj instanceof Route) {
            Route other = (Route) obj;
            return other.address.equals(address)
                    && other.proxy.equals(proxy)
                    && other.socketAddress.equals(socketAddress);
        }
        return false;
    }

    @Override public int hashCode() {
        // Combines the three field hashes with the 31 multiplier over the same fields equals
        // compares, so equal routes hash alike.
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }
}
