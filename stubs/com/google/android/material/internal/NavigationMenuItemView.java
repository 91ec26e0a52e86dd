/* Stand-in for Material's NavigationMenuItemView: a navigation menu row showing its item's icon and title. */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import menu.MenuItemImpl;

public class NavigationMenuItemView extends LinearLayout {
    /** The title text, with the icon as its start drawable. */
    public final TextView textView;
    /** The action view area; this stand-in shows no action views. */
    public ViewGroup actionArea;
    public int L;
    public MenuItemImpl itemData;
    private ColorStateList iconTintList;
    private boolean needsEmptyIcon;
    private int iconSize;

    public NavigationMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain TextView, where the library's row uses a CheckedTextView, so this row never
        // shows a checked state.
        textView = new TextView(context);
        addView(textView);
        iconSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    /** Shows the item. */
    public void c(MenuItemImpl item) {
        // Unlike the library's row, this takes no checkable, checked or enabled state, content
        // description, tooltip or action view from the item.
        itemData = item;
        setVisibility(item.isVisible() ? VISIBLE : GONE);
        textView.setText(item.title);
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon = icon.mutate();
            icon.setTintList(iconTintList);
        } else if (needsEmptyIcon) {
            icon = new ColorDrawable(0);
        }
        if (icon != null) {
            icon.setBounds(0, 0, iconSize, iconSize);
        }
        textView.setCompoundDrawablesRelative(icon, null, null, null);
    }

    public void setIconTintList(ColorStateList tint) {
        iconTintList = tint;
    }

    public void setNeedsEmptyIcon(boolean needsEmptyIcon) {
        this.needsEmptyIcon = needsEmptyIcon;
    }

    public void setIconSize(int size) {
        iconSize = size;
    }

    public void setIconPadding(int padding) {
        textView.setCompoundDrawablePadding(padding);
    }

    public void setTextAppearance(int resId) {
        textView.setTextAppearance(resId);
    }

    public void setTextColor(ColorStateList colors) {
        textView.setTextColor(colors);
    }

    public void setMaxLines(int maxLines) {
        textView.setMaxLines(maxLines);
    }
}
