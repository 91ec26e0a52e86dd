/*
 * Shows the quiz levels from ContentRepository.quizLevels in a grid through SectionAdapter mode 2,
 * or the empty placeholder when that list is null or empty. The adapter gets an ActivityHolder tag
 * with code 16, and the back button gets a SharedClickListener with code 15.
 */
package com.tortarix.radiology.Activities.Quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import holder.ActivityHolder;

import base.TextHost;

import java.util.ArrayList;

import ui.adapter.SectionAdapter;
import ui.listeners.SharedClickListener;

import data.ContentRepository;

public class ActivityQuizLevel extends TextHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_level);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayout empty = findViewById(R.id.empty);
        // The layout manager is set before the emptiness check, so it is in place whether or not
        // the grid is shown.
        recyclerView.setLayoutManager(new GridLayoutManager());
        ArrayList levelList = ContentRepository.quizLevels;
        // Null and empty both lead to the placeholder, so a level list that was never filled shows
        // the empty view instead of failing.
        if (levelList != null && !levelList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            SectionAdapter adapter = new SectionAdapter(levelList, 2);
            recyclerView.setAdapter(adapter);
            adapter.tag = new ActivityHolder(this,16);
        } else {
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this,15));
    }
}
