/*
 * Keeps process-wide, static state for the content server and ads: the endpoint URLs, the
 * helper-app list, one interstitial and one banner. showAd shows the interstitial only when it
 * reports loaded and otherwise starts a load. The interstitial is created on the first load and
 * reused afterwards, and InterstitialAdHelper delegates to these same methods. isOnline checks
 * only the active network, and canShowAds returns its answer. loadHelperApps fetches and parses
 * helperAppsUrl on a worker thread, then swaps the result into helperApps and notifies the given
 * adapter on the UI thread.
 */
package paladium_helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.valvolix.car.photo.edit.Class.HttpFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import adstub.AdView;
import adstub.InterstitialAd;

/**
 * The app's settings for its content server and its ads. The server is this machine's unless
 * the system property content.server names another; the URL fields may also be set directly.
 */
public class AdsHelper {
    /**
     * Read once at class initialisation, and the URLs below are concatenated from it then.
     * Changing server or the property afterwards leaves them as they were.
     */
    static String server = System.getProperty("content.server", "http://localhost:8765");
    /**
     * Background categories, {"data":[{"name","img_data":[{"img_banner","img_thumb"}]}]}.
     */
    public static String url = server + "/backgrounds.json";
    /**
     * The editor's online backgrounds, in the same shape as url.
     */
    public static String stickerDataUrl = server + "/backgrounds.json";
    /**
     * Sticker packs, {"data":[{"zip_url","img_thumb","img_banner","name"}]}.
     */
    public static String backgroundDataUrl = server + "/stickers.json";
    /**
     * The start screen's helper apps, {"data":[{"title","icon","link"}]}.
     */
    public static String helperAppsUrl = server + "/helpers.json";

    /**
     * Within this class it is replaced only in LoadHelperAppsTask.onPostExecute, on the UI thread.
     */
    public static List<HelperItem> helperApps = new ArrayList<>();
    public static InterstitialAd interstitialAd;
    public static AdView adView;

    /**
     * Shows the loaded full-screen ad, or loads one for next time.
     */
    public static void showAd(Activity activity) {
        // A null or unloaded ad is never shown; the call then starts a load, which a later call
        // may show.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd(activity);
        }
    }

    public static void loadAd(Activity activity) {
        loadInterstitialAd(activity);
    }

    public static void loadInterstitialAd(Activity activity) {
        // Created lazily once; later calls reload the same object.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd();
        }
        interstitialAd.load();
    }

    public static void loadBannerAd(Activity activity) {
        adView = new AdView(activity);
        adView.load();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean canShowAds(Context context) {
        return isOnline(context);
    }

    /**
     * Fills helperApps from the content server and refreshes the row that shows them.
     */
    public static void loadHelperApps(RecyclerView.Adapter adapter) {
        new LoadHelperAppsTask(adapter).execute();
    }

    static class LoadHelperAppsTask extends AsyncTask<Void, Void, List<HelperItem>> {
        final RecyclerView.Adapter adapter;

        LoadHelperAppsTask(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Runs on the worker thread. A null fetch result gives an empty list. A JSON error,
         * including an entry missing title, icon or link, keeps the entries parsed before it.
         */
        @Override
        protected List<HelperItem> doInBackground(Void... voids) {
            List<HelperItem> items = new ArrayList<>();
            String response = new HttpFetcher().fetch(helperAppsUrl);
            if (response != null) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject app = data.getJSONObject(i);
                        items.add(new HelperItem(app.getString("title"), app.getString("icon"), app.getString("link")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<HelperItem> items) {
            // An empty result leaves the previous helperApps and the row untouched.
            if (!items.isEmpty()) {
                helperApps.clear();
                helperApps.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
