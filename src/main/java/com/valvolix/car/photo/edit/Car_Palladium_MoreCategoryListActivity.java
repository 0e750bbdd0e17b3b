/*
 * Lists the items of one background category in a grid. The list arrives as a serializable
 * "Seemore" extra and the title as "categoryName". The list feeds a MoreCategoryAdapter for
 * display and a CategoryItemClickListener that opens the download screen for the tapped item.
 * Pull-to-refresh goes to CategoryRefreshListener, which only redraws the adapter.
 */
package com.valvolix.car.photo.edit;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.car.photo.edit.adapter.MoreCategoryAdapter;

import java.util.ArrayList;

import paladium_helper.InterstitialAdHelper;

public class Car_Palladium_MoreCategoryListActivity extends AppCompatActivity {
    LinearLayout backButton;
    TextView toolbarText;
    GridView gridView;
    SwipeRefreshLayout refreshLayout;

    private void initViews() {
        this.gridView = (GridView) findViewById(R.id.more_grid);
        this.backButton = (LinearLayout) findViewById(R.id.btn_back);
        this.toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refersh);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.carphoto_palladium_activity_more_category_list);
        initViews();
        InterstitialAdHelper.loadAd(this);
        // getExtras returns null when the starting intent has no extras, and the next line then
        // throws.
        Bundle extras = getIntent().getExtras();
        ArrayList items = (ArrayList) extras.getSerializable("Seemore");
        // String.valueOf turns a missing name into the text "null" instead of throwing.
        String categoryName = String.valueOf(extras.getSerializable("categoryName"));
        this.toolbarText.setText(categoryName);
        this.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        this.backButton.setOnClickListener(new MoreCategoryCloseClick(this));
        // The same items list backs the adapter and the click listener, so grid positions index
        // into it directly.
        MoreCategoryAdapter moreCategoryAdapter = new MoreCategoryAdapter(getApplicationContext(), items, categoryName);
        this.gridView.setAdapter(moreCategoryAdapter);
        // The refresh listener and its delayed runnable reach refreshLayout directly through this
        // activity.
        this.refreshLayout.setOnRefreshListener(new CategoryRefreshListener(this, moreCategoryAdapter));
        this.gridView.setOnItemClickListener(new CategoryItemClickListener(this, items, categoryName));
    }
}
