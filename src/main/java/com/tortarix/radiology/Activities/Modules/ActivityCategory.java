/*
 * Shows a titled grid of one module's categories, picked by the "stringExtraType" intent extra,
 * with a banner ad above it. The extra is read once in onCreate and matched against four fixed
 * keys, each naming a list held in ContentRepository. The grid is shown only when that list has
 * items; otherwise the empty view takes its place. The adapter gets an ActivityHolder tag with
 * code 14, and the back button gets a SharedClickListener with code 11.
 */
package com.tortarix.radiology.Activities.Modules;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import holder.ActivityHolder;

import base.TextHost;

import ads.BannerUtils;

import java.util.ArrayList;

import ui.adapter.MixedListAdapter;
import ui.listeners.SharedClickListener;

import data.ContentRepository;

public class ActivityCategory extends TextHost {

    /**
     * Set from the intent in onCreate; past the emptiness check below it is always a non-empty
     * string.
     */
    public String categoryType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_category);
        categoryType = getIntent().getStringExtra("stringExtraType");
        // A missing or empty type finishes the activity before any view lookup, so nothing below
        // runs without a key.
        if (TextUtils.isEmpty(categoryType)) {
            finish();
            return;
        }

        RelativeLayout layout_ads = findViewById(R.id.bannerLayout);
        BannerUtils.setupBanner(this, layout_ads);


        TextView title = findViewById(R.id.title);
        title.setText(categoryType);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayout empty = findViewById(R.id.empty);

        ArrayList dataList;
        // Keys are matched exactly and case-sensitively, so an unknown key such as "rachis" falls
        // to the default and yields an empty list, which shows the empty view.
        switch (categoryType) {
            case "Rachis":
                dataList = ContentRepository.rachisCategories;
                break;
            case "TROA-MS":
                dataList = ContentRepository.troaMsCategories;
                break;
            case "TRV":
                dataList = ContentRepository.trvCategories;
                break;
            case "TROA-MI":
                dataList = ContentRepository.troaMiCategories;
                break;
            default:
                dataList = new ArrayList<>();
                break;
        }

        // The null check covers a repository list that was never filled, so null and empty both
        // lead to the placeholder instead of the grid.
        if (dataList != null && !dataList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            recyclerView.setLayoutManager(new GridLayoutManager());
            MixedListAdapter adapter = new MixedListAdapter(this, dataList, 3);
            recyclerView.setAdapter(adapter);
            adapter.tag = new ActivityHolder(this,14);

        } else {
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this,11));
    }
}
