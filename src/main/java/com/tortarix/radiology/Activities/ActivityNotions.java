/*
 * Shows a banner and the notions from ContentRepository's static list through a SectionAdapter in
 * mode 0, with back wired to SharedClickListener type 11.
 */
package com.tortarix.radiology.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import base.TextHost;

import ads.BannerUtils;

import tasks.TaskWrapper;

import ui.adapter.SectionAdapter;
import ui.listeners.SharedClickListener;

import data.ContentRepository;

/**
 * Lists the notions; a row opens its details.
 */
public class ActivityNotions extends TextHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notions);

        BannerUtils.setupBanner(this, findViewById(R.id.bannerLayout));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager());
        // Unlike the article list, this adapter takes no context, only the shared list and a mode.
        SectionAdapter adapter = new SectionAdapter(ContentRepository.notions, 0);
        recyclerView.setAdapter(adapter);
        // Here the tag is a TaskWrapper of kind 0 around this screen, not the ActivityHolder the
        // article list uses.
        adapter.tag = new TaskWrapper(this, 0);

        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this, 11));
    }
}
