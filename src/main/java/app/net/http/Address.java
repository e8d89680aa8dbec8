package app.net.http;

import javax.annotation.Nullable;

/** The host and port a {@link Route} leads to; routes compare and hash it. */
public final class Address {

    public final String host;
    public final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override public boolean equals(@Nullable Object obj) {
        if (obj instanceof Address) {
            Address other = (Address) obj;
            return other.host.equals(host)
                    && other.port == port;
        }
        return false;
    }

    @Override public int hashCode() {
        int result = 17;
        result = 31 * result + host.hashCode();
        result = 31 * result + port;
        return result;
    }
}
