package app.home;

/**
 * Does nothing. NativeAdLoadedListener attaches it only when the ad has video.
 */
public final class NoOpAdListener extends h3.p_2.a_2 {
    @Override
    public void a() {
    }
}
