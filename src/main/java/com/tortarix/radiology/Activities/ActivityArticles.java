/*
 * Shows a banner and the articles held in ContentRepository's static list, through a
 * MixedListAdapter in mode 0, with back wired to SharedClickListener type 11.
 */
package com.tortarix.radiology.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import holder.ActivityHolder;

import base.TextHost;

import ads.BannerUtils;

import ui.adapter.MixedListAdapter;
import ui.listeners.SharedClickListener;

import data.ContentRepository;

/**
 * Lists the articles; a row opens its details.
 */
public class ActivityArticles extends TextHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);

        BannerUtils.setupBanner(this, findViewById(R.id.bannerLayout));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager());
        // The adapter is given the shared static list itself, which the start-up load fills, so
        // this screen shows whatever that load left in it.
        MixedListAdapter adapter = new MixedListAdapter(this, ContentRepository.articles, 0);
        recyclerView.setAdapter(adapter);
        // The tag is set after the adapter is attached and hands the adapter this screen wrapped
        // in an ActivityHolder of kind 0.
        adapter.tag = new ActivityHolder(this, 0);

        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this, 11));
    }
}
