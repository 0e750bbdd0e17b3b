/*
 * Shows background categories from a JSON feed in a grid with pull-to-refresh. When a network is
 * connected at creation, it binds a CategoryAdapter to items, starts LoadBackgroundsTask and hides
 * the refresh spinner after one second; RefreshListener repeats this on a pull. The task fetches
 * AdsHelper.url, turns each entry of data into a StickerCategory of a name and banner/thumb pairs,
 * and posts a toast on failure. The swipe layout sits in a static field so the refresh helpers can
 * reach it.
 */
package com.valvolix.car.photo.edit.background;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valvolix.car.photo.edit.Class.CategoryItem;
import com.valvolix.car.photo.edit.Class.HttpFetcher;
import com.valvolix.car.photo.edit.Class.StickerCategory;
import com.valvolix.car.photo.edit.R;
import com.valvolix.car.photo.edit.adapter.CategoryAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import paladium_helper.AdsHelper;

public class BackgroundFragment extends android.support.v4.app.Fragment {
    /**
     * Static, so it points at the layout of the most recently created view; RefreshListener and
     * the refresh stoppers reach it here.
     */
    public static SwipeRefreshLayout refreshLayout;

    GridView gridView;

    /**
     * Created only together with a load, so it is in place before that load's onPostExecute
     * notifies it.
     */
    CategoryAdapter adapter;

    /**
     * LoadBackgroundsTask fills this on the UI thread once it has loaded. The adapter wraps this
     * same list.
     */
    ArrayList<StickerCategory> items = new ArrayList<>();


    /**
     * Fetches and parses the category feed off the UI thread and hands the result to items in
     * onPostExecute.
     */
    public class LoadBackgroundsTask extends AsyncTask<Void, Void, Void> {
        // Outer fragment, used by the toast runnables
        final BackgroundFragment fragment = BackgroundFragment.this;
        // Filled on the worker thread; items, which the grid reads, changes only on the UI thread.
        final ArrayList<StickerCategory> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public LoadBackgroundsTask() {
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs after every outcome, including the error toasts, so the grid shows whatever
            // this load got. It replaces what an earlier load, still running at a refresh, put in.
            items.clear();
            items.addAll(loaded);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            String response = new HttpFetcher().fetch(AdsHelper.url);
            if (response != null) {
                try {
                    // Expected shape:
                    // {"data":[{"name":"...","img_data":[{"img_banner":"...","img_thumb":"..."}]}]};
                    // a missing key throws JSONException.
                    JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
                    // If a JSONException occurs, the categories parsed before it are still shown.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        String name = jSONObject.getString("name");
                        JSONArray images = jSONObject.getJSONArray("img_data");
                        ArrayList<CategoryItem> arrayList = new ArrayList<>();
                        for (int j = 0; j < images.length(); j++) {
                            JSONObject image = images.getJSONObject(j);
                            arrayList.add(new CategoryItem(image.getString("img_banner"), image.getString("img_thumb")));
                        }
                        loaded.add(new StickerCategory(name, arrayList));
                    }
                    return null;
                } catch (JSONException e) {
                    // A fragment no longer on screen has no activity to tell.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new ServerBusyToast(this));
                    }
                    return null;
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new NetworkErrorToast(this));
                }
                return null;
            }
        }
    }

    private void bindViews(View view) {
        gridView = (GridView) view.findViewById(R.id.background_recyclerMain);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refersh);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.carphoto_palladium_fragment_background, viewGroup, false);
        bindViews(inflate);
        // With no network no adapter is set and nothing loads until a pull to refresh.
        if (isNetworkConnected()) {
            items.clear();
            adapter = new CategoryAdapter(getActivity(), items);
            gridView.setAdapter(adapter);
            new LoadBackgroundsTask().execute();
            // The spinner is hidden after one second whether or not loading has finished.
            new Handler().postDelayed(new FragmentRefreshStopper(this), 1000);
        }
        // Set in both cases, so a pull can load after starting offline.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        return inflate;
    }

    /**
     * True as soon as any network ConnectivityManager lists is CONNECTED; false when the service
     * or the list is missing. Needs the fragment to be attached to an activity.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        if (allNetworkInfo != null) {
            for (int i = 0; i < allNetworkInfo.length; i++) {
                if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
