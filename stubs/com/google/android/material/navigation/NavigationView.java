/*
 * Stand-in for Material's NavigationView: reads its menu resource, lists the rows through
 * MenuAdapter kind 1 and hands a row's click to DelegateHost.onMenuItemSelected.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;


import java.io.IOException;
import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.quiz.MenuAdapter;
import menu.MenuItemImpl;
import menu.SubMenuImpl;
import navigation.MenuPresenterConfig;
import navigation.MenuRowClickListener;
import ui.DelegateHost;

public class NavigationView extends FrameLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** The item-selected listener that DelegateHost.onMenuItemSelected reads. */
    public Object listener;
    public final MenuBuilder menu = new MenuBuilder();
    public final MenuPresenterConfig presenter = new MenuPresenterConfig();

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the items, groups and submenus of a menu resource and lists them. */
    public void inflateMenu(int resId) {
        XmlResourceParser parser = getResources().getXml(resId);
        // The menu being filled is on top: this view's menu, then the submenu of an item.
        ArrayDeque<MenuBuilder> menus = new ArrayDeque<>();
        MenuItemImpl item = null;
        int groupId = 0;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String tag = parser.getName();
                if (event == XmlPullParser.START_TAG && tag.equals("menu")) {
                    menus.push(menus.isEmpty() ? menu : (item.subMenu = new SubMenuImpl()));
                } else if (event == XmlPullParser.START_TAG && tag.equals("group")) {
                    groupId = parser.getAttributeResourceValue(ANDROID, "id", 0);
                } else if (event == XmlPullParser.START_TAG && tag.equals("item")) {
                    // Only the group, id and title are read here; the library's menu inflater also
                    // reads icons, checkable and visible states and the other item attributes.
                    item = new MenuItemImpl(groupId, parser.getAttributeResourceValue(ANDROID, "id", 0),
                            getResources().getText(parser.getAttributeResourceValue(ANDROID, "title", 0)));
                    menus.peek().items.add(item);
                } else if (event == XmlPullParser.END_TAG && tag.equals("menu")) {
                    menus.pop();
                } else if (event == XmlPullParser.END_TAG && tag.equals("group")) {
                    groupId = 0;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e);
        } finally {
            parser.close();
        }
        presenter.menu = menu;
        presenter.layoutInflater = LayoutInflater.from(getContext());
        presenter.headerLayout = new LinearLayout(getContext());
        presenter.onClickListener = new MenuRowClickListener(this);
        // Fixed paddings and text appearances, where the library's view takes them from its theme
        // and attributes.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        presenter.dividerPadding = padding / 2;
        presenter.itemHorizontalPadding = padding;
        presenter.itemVerticalPadding = padding / 2;
        presenter.itemIconPadding = padding;
        presenter.subheaderInsetStart = padding;
        presenter.textAppearance = android.R.style.TextAppearance_Material_Body1;
        presenter.subheaderTextAppearance = android.R.style.TextAppearance_Material_Body2;
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(new MenuAdapter(presenter));
        addView(list);
    }

    /** A row was clicked: its item goes to the drawer's actions. */
    public void onItemClick(MenuItemImpl item) {
        new DelegateHost(this).onMenuItemSelected(menu, item);
    }
}
