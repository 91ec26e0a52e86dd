/*
 * Lists the steps of a technique in a grid. The steps come from a Category passed in the intent
 * or, when none is passed, from one of two fixed ContentRepository lists chosen by the type
 * string. Only the first item drives the header: its third part and path set the two titles, Glide
 * loads its imageResId into the preview, and the list size sets the step count text. A null or
 * empty list hides the secondary headers and shows the empty view in place of the grid. The type
 * extra is required even when a Category is supplied, because the activity finishes without it.
 */
package com.tortarix.radiology.Activities.Modules;

import model.Category;
import model.Item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortarix.radiology.R;

import holder.ActivityHolder;

import base.TextHost;

import ads.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.SectionAdapter;
import ui.listeners.SharedClickListener;

import data.ContentRepository;

public class ActivityTechnics extends TextHost {

    public String categoryType;
    /**
     * A non-null category takes precedence over categoryType when choosing the list.
     */
    public Category category;
    public ImageView previewImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_technic);

        categoryType = getIntent().getStringExtra("stringExtraType");
        category = (Category) getIntent().getSerializableExtra("SerializableExtraCategory");
        // This check runs after both extras are read, so a Category sent without a type string
        // still closes the screen.
        if (TextUtils.isEmpty(categoryType)) {
            finish();
            return;
        }

        RelativeLayout layout_ads = findViewById(R.id.bannerLayout);
        BannerUtils.setupBanner(this, layout_ads);


        TextView title_main = findViewById(R.id.title);
        TextView Textcategory_title = findViewById(R.id.category_title);
        TextView Textcategory_steps = findViewById(R.id.category_steps);
        String category_step = getResources().getString(R.string.title_technics);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayout empty = findViewById(R.id.empty);
        previewImage = findViewById(R.id.previewBar);

        List<Item> dataList = new ArrayList<>();
        if (category!= null){
            // category.items may be null; the null check below then routes to the empty view.
            dataList = category.items;
        }else {

            // Only "Crane" and "Mammography" are matched; any other type keeps the empty list
            // created above and ends in the empty view.
            switch (categoryType) {
                case "Crane":
                    dataList = ContentRepository.craneItems;
                    break;
                case "Mammography":
                    dataList = ContentRepository.mammographyItems;
                    break;
            }
        }

        if (dataList != null && !dataList.isEmpty()) {
            // Only the first item is consulted for the header, so the titles and image reflect
            // that item even if later ones differ.
            Item item = dataList.get(0);
            if (item!=null){
                String[] dataParts = item.parts;
                String categoryName = "";
                if (dataParts != null && dataParts.length > 2) {
                    categoryName = dataParts[2];
                }
                String pathTitle = item.getPath();
                // With no category name, the path becomes the main title and the subtitle is
                // hidden; otherwise the name is the main title and the path moves to the subtitle.
                if (categoryName == null || categoryName.isEmpty()) {
                    title_main.setText(pathTitle);
                    Textcategory_title.setVisibility(View.GONE);
                } else {
                    // This equals categoryName here, since a non-empty name can only have come
                    // from dataParts[2].
                    title_main.setText(dataParts != null && dataParts.length > 2 ? dataParts[2] : "");
                    Textcategory_title.setText(pathTitle);
                }

                // Loading through the application context ties the Glide request to the
                // application's lifecycle, not this activity's.
                Glide.with(getApplicationContext()).load(item.imageResId).diskCacheStrategy(DiskCacheStrategy.ALL).into(previewImage);
                // Counts every item in the list, so 5 items give "5 " followed by the
                // title_technics string.
                Textcategory_steps.setText(dataList.size() +" "+ category_step);
            }else {
                // A null first item hides all three header texts, but the grid is still shown with
                // the full list.
                title_main.setVisibility(View.GONE);
                Textcategory_title.setVisibility(View.GONE);
                Textcategory_steps.setVisibility(View.GONE);
            }

            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            recyclerView.setLayoutManager(new GridLayoutManager());
            SectionAdapter adapter = new SectionAdapter(dataList,1);
            recyclerView.setAdapter(adapter);
            adapter.tag = new ActivityHolder(this,15);

        } else {
            // title_main stays visible here, showing whatever text the layout gives it.
            Textcategory_title.setVisibility(View.GONE);
            Textcategory_steps.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }


        findViewById(R.id.back).setOnClickListener(new SharedClickListener(this,13));
    }
}
