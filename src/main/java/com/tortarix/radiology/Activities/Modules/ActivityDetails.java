/*
 * Displays one Item received as a serialized intent extra: its title, a breadcrumb built from the
 * item's path and third part, and its content entries in a grid. Copy and share buttons sit above
 * the grid. Both buttons get an ActionClickListener over the same adapter and the same two title
 * views, differing only by mode 0 or 1. When the extra is missing, only the back button is wired
 * and the rest of the screen keeps its layout defaults.
 */
package com.tortarix.radiology.Activities.Modules;

import model.Item;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import base.TextHost;

import ads.BannerUtils;

import actions.ActionClickListener;

import ui.adapter.ContentItem;
import ui.listeners.SharedClickListener;

public class ActivityDetails extends TextHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_details);
        Item item = (Item) getIntent().getSerializableExtra("SerializableExtra");
        // Everything except the back button depends on the item, so a null extra leaves the screen
        // unpopulated.
        if (item!=null){

            RelativeLayout layout_ads = findViewById(R.id.bannerLayout);
            BannerUtils.setupBanner(this, layout_ads);

            TextView title = findViewById(R.id.title_details);
            TextView title_path = findViewById(R.id.title_details_path);

            String title_text = item.title;
            // A null or empty title hides the whole title block, so title_path is never set in
            // that case.
            if (title_text == null || title_text.isEmpty()) {
                findViewById(R.id.layout_title).setVisibility(View.GONE);
            } else {
                title.setText(title_text);
                String[] dataParts = item.parts;
                String categoryName = "";
                // The category name is the third element of parts and is used only when parts has
                // at least three entries; parts of length 2 leaves it "".
                if (dataParts != null && dataParts.length > 2) {
                    categoryName = dataParts[2];
                }

                // An empty name shows the bare path; otherwise it is appended, so path "Rachis"
                // and name "Lombaire" give "Rachis > Lombaire".
                if (categoryName != null && categoryName.isEmpty()) {
                    title_path.setText(item.getPath());
                } else {
                    title_path.setText(item.getPath() + " > " + categoryName);
                }
            }

            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager());

            ContentItem adapter = new ContentItem(this,item.items,17);
            recyclerView.setAdapter(adapter);

            // Both listeners share the adapter and both title views, so each acts on whatever the
            // grid and headers currently show.
            findViewById(R.id.action_copy).setOnClickListener(new ActionClickListener(this,adapter, title_path, title,0));
            findViewById(R.id.action_share).setOnClickListener(new ActionClickListener(this,adapter, title_path, title,1));



        }

        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this,12));

    }
}
