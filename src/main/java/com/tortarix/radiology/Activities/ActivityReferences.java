/*
 * Shows a banner and the references from ContentRepository's static list through an AnswerAdapter
 * in mode 0, with back wired to SharedClickListener type 11.
 */
package com.tortarix.radiology.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import base.TextHost;

import ads.BannerUtils;

import ui.adapter.AnswerAdapter;
import ui.listeners.SharedClickListener;

import data.ContentRepository;

/**
 * Lists the references; a row opens its url.
 */
public class ActivityReferences extends TextHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_references);

        BannerUtils.setupBanner(this, findViewById(R.id.bannerLayout));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager());
        // No tag is set and no reference to the adapter is kept; mode 0 distinguishes this use
        // from the search screen's mode 1.
        recyclerView.setAdapter(new AnswerAdapter(this, ContentRepository.references, 0));

        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this, 11));
    }
}
