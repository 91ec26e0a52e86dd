/*
 * Holds the query field, clear button and result list that a QueryTextWatcher and
 * SearchClickListeners work on through this activity's public fields. Results go into one list
 * that backs an AnswerAdapter in mode 1; clear and back use SearchClickListener types 0 and 1.
 */
package com.tortarix.radiology.Activities;

import model.SearchResult;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import base.TextHost;

import ads.BannerUtils;

import java.util.ArrayList;

import ui.adapter.AnswerAdapter;

import ui.listeners.QueryTextWatcher;
import ui.listeners.SearchClickListener;

/**
 * Searches the modules' categories and items as the query is typed.
 */
public class ActivitySearch extends TextHost {

    public EditText searchInput;
    public ImageView clearButton;
    /**
     * Final, so the adapter built over it keeps seeing the same instance; contents must be changed
     * in place, not replaced.
     */
    public final ArrayList<SearchResult> results = new ArrayList<>();
    public AnswerAdapter searchAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        BannerUtils.setupBanner(this, findViewById(R.id.bannerLayout));

        searchInput = findViewById(R.id.editText);
        clearButton = findViewById(R.id.btn_clear_search);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager());
        searchAdapter = new AnswerAdapter(this, results, 1);
        recyclerView.setAdapter(searchAdapter);

        // The fields above are assigned before these listeners, which are handed this activity,
        // are attached.
        searchInput.addTextChangedListener(new QueryTextWatcher(this, 0));
        clearButton.setOnClickListener(new SearchClickListener(this, 0));
        // Back here goes through SearchClickListener type 1 rather than the SharedClickListener
        // the other screens use.
        findViewById(R.id.back).setOnClickListener(new SearchClickListener(this, 1));
    }
}
