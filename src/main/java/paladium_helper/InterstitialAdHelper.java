package paladium_helper;

import android.app.Activity;

/**
 * The second way the screens show a full-screen ad; it shares AdsHelper's ad object.
 */
public class InterstitialAdHelper {
    public static void showAd(Activity activity) {
        AdsHelper.showAd(activity);
    }

    public static void loadAd(Activity activity) {
        AdsHelper.loadInterstitialAd(activity);
    }

    public static void loadInterstitialAd(Activity activity) {
        AdsHelper.loadInterstitialAd(activity);
    }
}
