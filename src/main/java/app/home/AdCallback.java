package app.home;

public final class AdCallback extends s3.b_2 {
    public final HomeFragment fragment;

    public AdCallback(final HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void c(Object result) {
        s3.a_2 interstitialAd = (s3.a_2) result;
        fragment.interstitialAd = interstitialAd;
    }

    @Override
    public void b(h3.i_2 e) {

        fragment.interstitialAd = null;
    }
}
