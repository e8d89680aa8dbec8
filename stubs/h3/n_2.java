// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package h3;

import java.util.List;

/** RequestConfiguration. */
public class n_2 {
    private final List<String> testDeviceIds;

    public n_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
