package com.valvolix.car.photo.edit.background;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valvolix.car.photo.edit.Class.BackgroundItem;
import com.valvolix.car.photo.edit.Class.HttpFetcher;
import com.valvolix.car.photo.edit.R;
import com.valvolix.car.photo.edit.adapter.StickerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import paladium_helper.AdsHelper;

/**
 * Lists the online sticker packs fetched from AdsHelper.backgroundDataUrl. The fields are static so
 * the posted runnables and listeners can reach them, and each new view replaces them.
 */
public class StickerFragment extends android.support.v4.app.Fragment {
    public static SwipeRefreshLayout refreshLayout;

    public static GridView gridView;

    public static StickerAdapter adapter;

    /**
     * LoadStickersTask fills this on the UI thread once it has loaded. The adapter wraps this same
     * list.
     */
    public static ArrayList<BackgroundItem> items = new ArrayList<>();


    public class LoadStickersTask extends AsyncTask<Void, Void, Void> {
        // Outer fragment, used by the toast runnables
        final StickerFragment fragment = StickerFragment.this;
        // Filled on the worker thread; items, which the grid reads, changes only on the UI thread.
        final ArrayList<BackgroundItem> loaded = new ArrayList<>();

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs after every outcome, so the grid shows whatever this load got. It replaces what
            // an earlier load, still running at a refresh, put in.
            items.clear();
            items.addAll(loaded);
            adapter.notifyDataSetChanged();
        }

        /**
         * Expected shape: {"data":[{"zip_url","img_thumb","img_banner","name"}]}. Each data entry
         * becomes one BackgroundItem.
         */
        @Override
        protected Void doInBackground(Void... voidArr) {
            String response = new HttpFetcher().fetch(AdsHelper.backgroundDataUrl);
            // Read after the fetch: a fragment no longer on screen has no activity to tell.
            Activity activity = getActivity();
            if (response == null) {
                if (activity != null) {
                    activity.runOnUiThread(new ServerDisconnectedToast(this));
                }
                return null;
            }
            try {
                JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    loaded.add(new BackgroundItem(jSONObject.getString("zip_url"), jSONObject.getString("img_thumb"),
                            jSONObject.getString("name"), jSONObject.getString("img_banner")));
                }
            } catch (JSONException e) {
                if (activity != null) {
                    activity.runOnUiThread(new ServerBusyAppToast(this));
                }
            }
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.carphoto_palladium_fragment_sticker, viewGroup, false);
        gridView = (GridView) inflate.findViewById(R.id.sticker_grid);
        refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refersh);
        if (isNetworkConnected()) {
            // Cleared so a recreated view does not duplicate earlier packs.
            items.clear();
            adapter = new StickerAdapter(getActivity(), items);
            gridView.setAdapter(adapter);
            new LoadStickersTask().execute();
            new Handler().postDelayed(new RefreshStopper(this), 1000);
        } else {
            // Offline: tells the user; the action only closes the bar, a swipe loads later. The
            // new view has no parent yet, so the bar goes on the activity's content.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "No Internet Connection!", Snackbar.LENGTH_INDEFINITE).setAction("OK", new RefreshClickListener(this)).show();
        }
        refreshLayout.setOnRefreshListener(new OfflineRefreshListener(this));
        return inflate;
    }

    /**
     * True when any network reports CONNECTED.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        if (allNetworkInfo != null) {
            for (NetworkInfo networkInfo : allNetworkInfo) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
