/*
 * Video lifecycle callbacks whose video-end handler does nothing.
 */
package app.home;

import com.google.android.gms.ads.VideoController;

public final class NoOpAdListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}
