/*
 * Reads an Article from the intent, then fills the title, the optional image and a paragraph list.
 * The copy and share buttons get ArticleActionListeners of kinds 0 and 1 that share the paragraph
 * adapter, and back uses SharedClickListener type 12.
 */
package com.tortarix.radiology.Activities;

import model.Article;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortarix.radiology.R;

import base.TextHost;

import ads.BannerUtils;

import ui.adapter.ContentItem;
import ui.listeners.SharedClickListener;

import ui.listeners.ArticleActionListener;

/**
 * Shows one Article passed as "SerializableExtra": its title, image and paragraphs, with copy and
 * share.
 */
public class ActivityArticlesDetails extends TextHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles_details);
        // The intent must carry an Article under this key; the cast and the title, imageUrl and
        // paragraphs reads below all assume it is present.
        Article article = (Article) getIntent().getSerializableExtra("SerializableExtra");

        BannerUtils.setupBanner(this, findViewById(R.id.bannerLayout));

        TextView title = findViewById(R.id.title);
        title.setText(article.title);

        // As in the article list, an article without image hides the image view.
        ImageView image = findViewById(R.id.item_preview);
        // imageUrl must be non-null, since only the empty string is checked as the no-image case.
        if (!article.imageUrl.isEmpty()) {
            // Glide caches the image on disk in all forms (ALL) and shows holder_bg until the
            // image is ready.
            Glide.with(this).load(article.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.holder_bg).into(image);
        } else {
            image.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager());
        // The same adapter instance is passed to both action listeners below, so they see the
        // paragraphs this list shows.
        ContentItem adapter = new ContentItem(this, article.paragraphs, 0);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.action_copy).setOnClickListener(new ArticleActionListener(this, adapter, 0));
        findViewById(R.id.action_share).setOnClickListener(new ArticleActionListener(this, adapter, 1));
        // Type 12 is the back type the detail screens use, where the list screens use 11.
        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this, 12));
    }
}
