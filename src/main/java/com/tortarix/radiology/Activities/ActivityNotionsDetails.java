/*
 * Reads a model.Item from the intent and shows its title and paragraphs. Copy and share get
 * NotionActionListeners of kinds 0 and 1 that share the paragraph adapter, and back uses
 * SharedClickListener type 12.
 */
package com.tortarix.radiology.Activities;

import model.Item;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import base.TextHost;

import ads.BannerUtils;

import ui.adapter.ContentItem;
import ui.listeners.SharedClickListener;

import ui.listeners.NotionActionListener;

/**
 * Shows one notion passed as "StringArrayListExtra": its title and paragraphs, with copy and share.
 */
public class ActivityNotionsDetails extends TextHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notions_details);
        // Despite the key's name, the extra is a serialized Item; the sender must use this exact
        // key, and a missing extra leaves item null for the reads below.
        Item item = (Item) getIntent().getSerializableExtra("StringArrayListExtra");

        BannerUtils.setupBanner(this, findViewById(R.id.bannerLayout));

        TextView title = findViewById(R.id.title);
        title.setText(item.title);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager());
        // The Item's items list is what this screen shows as paragraphs.
        ContentItem adapter = new ContentItem(this, item.items, 0);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.action_copy).setOnClickListener(new NotionActionListener(this, adapter, 0));
        findViewById(R.id.action_share).setOnClickListener(new NotionActionListener(this, adapter, 1));
        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this, 12));
    }
}
