/*
 * One list adapter with two modes chosen by kind. Kind 0 shows quiz answer strings as lettered
 * rows and marks a row selected when its text is in the list held in checkedItem. Kind 1 flattens
 * a MenuPresenterConfig's menu into header, padding, subheader and entry rows, then styles each
 * row from the presenter when it is bound. The fields updating and checkedItem change meaning with
 * kind. The kind 1 constructor runs updateItems, so rows exist before the first bind.
 */
package app.quiz;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.tortarix.radiology.R;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

import app.chat.ChoiceClickListener;

import menu.MenuItemImpl;
import menu.SubMenuImpl;

import ui.AdapterItem;
import ui.ItemViewHolder;

import navigation.MenuEntryItem;
import navigation.MenuHolderBase;
import navigation.MenuItemClickListener;
import navigation.MenuListItem;
import navigation.MenuPresenterConfig;
import navigation.NavItemHolder;
import navigation.PaddingItem;
import navigation.SeparatorHolder;
import navigation.SeparatorItem;

/**
 * In kind 0, item ids and view types come from the superclass.
 */
public final class MenuAdapter extends AdapterItem {

    // 0: quiz suggestion list, 1: navigation menu
    public final int kind;
    /**
     * Holds a copy of the answer strings in kind 0, and the MenuListItem rows rebuilt by
     * updateItems in kind 1.
     */
    public final ArrayList items;
    /**
     * Only the kind 1 constructor sets this, always to a MenuPresenterConfig.
     */
    public Object menuPresenter;

    /**
     * Copying the list means later edits to the caller's list do not change the rows. The
     * selection starts as an empty list.
     */
    public MenuAdapter(ArrayList list) {
        kind = 0;
        checkedItem = new ArrayList<>();
        updating = false;
        items = new ArrayList<>(list);
    }

    /**
     * checkedItem starts null here, so the first checked menu item found is recorded without
     * unchecking anything.
     */
    public MenuAdapter(MenuPresenterConfig menuPresenter) {
        kind = 1;
        this.menuPresenter = menuPresenter;
        this.items = new ArrayList<>();
        updateItems();
    }

    /**
     * Rebuilds the rows from scratch. The header row comes first. Each submenu with visible
     * children adds padding (skipped when it is the first menu item), a subheading and its visible
     * children. Plain items are grouped by groupId, with padding before each new group except at
     * the first menu item.
     */
    public void updateItems() {
        // A call made while a rebuild is running returns at once, so items is not cleared
        // mid-loop.
        if (updating) return;
        updating = true;
        items.clear();
        // This row becomes view type 3 and is shown with the presenter's headerLayout.
        items.add(new SeparatorItem());

        MenuPresenterConfig presenter = (MenuPresenterConfig) menuPresenter;
        // Starting at -1 makes the first plain item open a group, unless its groupId is itself -1.
        int preGroupId = -1;
        int subMenuSize = presenter.menu.getItemList().size();
        boolean preghasIcon = false;
        int start = 0;
        for (int i = 0; i < subMenuSize; i++) {
            MenuItemImpl item = (MenuItemImpl) presenter.menu.getItemList().get(i);

            // setCheckedItem ignores non-checkable items and unchecks the previously recorded one.
            if (item.isChecked()) {
                setCheckedItem(item);
            }

            if (item.isCheckable()) {
                item.setExclusiveCheckable(false);
            }

            if (item.hasSubMenu()) {
                SubMenuImpl subMenu = item.subMenu;
                if (subMenu.hasVisibleItems()) {
                    // The first menu item gets no padding. Submenu padding has a top of
                    // dividerPadding and a bottom of 0.
                    if (i != 0) {
                        items.add(new PaddingItem(presenter.dividerPadding, 0));
                    }
                    // The submenu's own item becomes the subheading row, because hasSubMenu makes
                    // its view type 1.
                    items.add(new MenuEntryItem(item));

                    boolean subhasIcon = false;
                    // Marks where the children begin, so the icon pass below touches only child
                    // rows and not the subheading.
                    int subStart = items.size();
                    int subCount = subMenu.items.size();
                    for (int j = 0; j < subCount; j++) {
                        MenuItemImpl subMenuItem = (MenuItemImpl) subMenu.getItem(j);
                        if (subMenuItem.isVisible()) {

                            if (subhasIcon == false && subMenuItem.getIcon() != null) {
                                subhasIcon = true;
                            }

                            if (subMenuItem.isCheckable()) {
                                subMenuItem.setExclusiveCheckable(false);
                            }

                            if (subMenuItem.isChecked()) {
                                setCheckedItem(subMenuItem);
                            }

                            items.add(new MenuEntryItem(subMenuItem));
                        }
                    }

                    // If any visible child has an icon, every visible child reserves icon space.
                    // For example, with children A (no icon) and B (icon), both get needsEmptyIcon
                    // so their text lines up.
                    if (subhasIcon == true) {
                        int count = items.size();
                        for (int k = subStart; k < count; ++k) {
                            ((MenuEntryItem) items.get(k)).needsEmptyIcon = true;
                        }
                    }
                }
            }
            else {
                int id = item.groupId;
                if (id != preGroupId) {
                    // start points at the group's first entry row. When padding is added it is
                    // bumped past the padding row, so the backfill below casts only
                    // MenuEntryItems. For example, with 5 rows the padding lands at index 5 and
                    // start becomes 6.
                    start = items.size();
                    preghasIcon = (item.getIcon() != null);
                    if (i != 0) {
                        start++;
                        items.add(new PaddingItem(presenter.dividerPadding, presenter.dividerPadding));
                    }
                }
                else if (preghasIcon == false && item.getIcon() != null) {
                    // The group began without an icon and one has now appeared, so earlier entries
                    // in the group are switched to reserve icon space. For example, with X (no
                    // icon) then Y (icon), X is set here, Y gets true at 210, and so does every
                    // later entry in the group.
                    int count = items.size();
                    for (int k = start; k < count; ++k) {
                        ((MenuEntryItem) items.get(k)).needsEmptyIcon = true;
                    }
                    preghasIcon = true;
                }

                MenuEntryItem entry = new MenuEntryItem(item);
                entry.needsEmptyIcon = preghasIcon;
                items.add(entry);

                preGroupId = id;
            }
        }
        // Cleared only after a complete pass.
        updating = false;
    }

    /**
     * Kind 1 uses this as the rebuild guard. Kind 0 records in it whether the last toggle added
     * an answer; a row looks selected when checkedItem holds its answer.
     */
    public boolean updating;

    /**
     * In kind 0 this holds an ArrayList of the selected answer strings. In kind 1 it holds the
     * recorded MenuItemImpl, or null.
     */
    public Object checkedItem;

    /**
     * Does nothing for the already-recorded item or a non-checkable one. Otherwise it unchecks the
     * previous item before checking the new one, so at most one item is checked through this
     * method.
     */
    public void setCheckedItem(MenuItemImpl item) {
        if (checkedItem != item && item.isCheckable()) {
            MenuItemImpl previous = (MenuItemImpl) checkedItem;
            if (previous != null) {
                previous.setChecked(false);
            }
            checkedItem = item;
            item.setChecked(true);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // In kind 1 the id is the position itself, so ids follow row order and change when
        // updateItems moves rows.
        switch (kind) {
            case 1:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (kind) {
            case 1: {
                MenuListItem item = (MenuListItem) this.items.get(position);
                if (item instanceof PaddingItem) {
                    return 2;
                }
                if (item instanceof SeparatorItem) {
                    return 3;
                }
                if (!(item instanceof MenuEntryItem)) {
                    throw new RuntimeException("Unknown item type.");
                }
                return ((MenuEntryItem) item).menuItem.hasSubMenu() ? 1 : 0;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                // Each row's child views are looked up once here and kept in the holder for every
                // later bind.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_quiz_suggestion, parent, false);
                SuggestionHolder suggestionHolder = new SuggestionHolder(view);
                suggestionHolder.counter = view.findViewById(R.id.item_counter);
                suggestionHolder.suggestion = view.findViewById(R.id.item_suggestion);
                suggestionHolder.radio = view.findViewById(R.id.item_radio);
                suggestionHolder.layout = view.findViewById(R.id.item_layout);
                return suggestionHolder;
            }
            default: {
                MenuHolderBase holder = null;
                MenuPresenterConfig p = (MenuPresenterConfig) this.menuPresenter;
                // A viewType outside 0 to 3 leaves the holder null.
                if (viewType == 0) {
                    // Only plain entries get the presenter's click listener. Headings, padding and
                    // the header do not.
                    View.OnClickListener listener = p.onClickListener;
                    View v = p.layoutInflater.inflate(R.layout.design_navigation_item, parent, false);
                    holder = new NavItemHolder(v);
                    v.setOnClickListener(listener);
                } else if (viewType == 1) {
                    View v = p.layoutInflater.inflate(R.layout.design_navigation_item_subheader, parent, false);
                    holder = new SeparatorHolder(v);
                } else if (viewType == 2) {
                    View v = p.layoutInflater.inflate(R.layout.design_navigation_item_separator, parent, false);
                    holder = new SeparatorHolder(v);
                } else if (viewType == 3) {
                    // The header row reuses the presenter's headerLayout instead of inflating a
                    // layout.
                    LinearLayout layout = p.headerLayout;
                    holder = new SeparatorHolder(layout);
                }
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        switch (kind) {
            case 0: {
                SuggestionHolder suggestionHolder = (SuggestionHolder) viewHolder;
                String suggestion = (String) this.items.get(position);
                suggestionHolder.suggestion.setText(suggestion);
                TextView counter = suggestionHolder.counter;
                // Positions 0..25 are labelled A..Z
                if (position >= 0 && position < 26) {
                    // ASCII 65 is 'A', so position 2 gives 67, which is 'C'.
                    counter.setText(String.valueOf((char) (position + 65)));
                } else {
                    counter.setText("?");
                }
                ChoiceClickListener clickListener = new ChoiceClickListener(this, suggestion, position, 1);
                suggestionHolder.itemView.setOnClickListener(clickListener);
                // Selection is matched by string equality, so two identical answer strings show as
                // selected together.
                boolean selected = ((ArrayList) this.checkedItem).contains(suggestion);
                ImageView radio = suggestionHolder.radio;
                View layout = suggestionHolder.layout;
                if (selected) {
                    layout.setBackgroundResource(R.drawable.sp_quiz_select);
                    radio.setImageResource(R.drawable.ic_radio_checked);
                } else {
                    layout.setBackgroundResource(R.drawable.sp_quiz_unselect);
                    radio.setImageResource(R.drawable.ic_radio_unchecked);
                }
                return;
            }
            default: {
                MenuHolderBase holder = (MenuHolderBase) viewHolder;
                // The type is recomputed from the row itself, so the branch below matches the
                // casts it makes.
                int type = getItemViewType(position);
                ArrayList items = this.items;
                MenuPresenterConfig p = (MenuPresenterConfig) this.menuPresenter;
                View itemView = holder.itemView;
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            PaddingItem item = (PaddingItem) items.get(position);
                            // Horizontal insets come from the presenter and vertical padding from
                            // the item, so submenu padding has no bottom.
                            itemView.setPaddingRelative(p.dividerInsetStart, item.paddingTop, p.dividerInsetEnd, item.paddingBottom);
                        }
                    } else {
                        TextView textview = (TextView) itemView;
                        MenuEntryItem menuItem = (MenuEntryItem) items.get(position);
                        textview.setText(menuItem.menuItem.title);
                        textview.setTextAppearance(p.subheaderTextAppearance);
                        textview.setPaddingRelative(p.subheaderInsetStart, textview.getPaddingTop(), p.subheaderInsetEnd, textview.getPaddingBottom());
                        ColorStateList textColor = p.subheaderColor;
                        // Without a subheader color, the text keeps the color from the text
                        // appearance just applied.
                        if (textColor != null) {
                            textview.setTextColor(textColor);
                        }
                        ViewCompat.setAccessibilityDelegate(textview, new MenuItemClickListener(this, position, true));
                    }
                } else {
                    NavigationMenuItemView view = (NavigationMenuItemView) itemView;
                    view.setIconTintList(p.iconTintList);
                    view.setTextAppearance(p.textAppearance);
                    ColorStateList textColor = p.textColor;
                    if (textColor != null) {
                        view.setTextColor(textColor);
                    }
                    Drawable background = p.itemBackground;
                    // newDrawable gives each row its own drawable instance, so state such as
                    // pressed or checked is not shared between rows.
                    view.setBackground(background != null ? background.getConstantState().newDrawable() : null);
                    RippleDrawable foreground = p.itemForeground;
                    if (foreground != null) {
                        view.setForeground(foreground.getConstantState().newDrawable());
                    }
                    MenuEntryItem menuItem = (MenuEntryItem) items.get(position);
                    // Uses the flag computed by updateItems, which keeps text aligned within a
                    // group or submenu.
                    view.setNeedsEmptyIcon(menuItem.needsEmptyIcon);
                    int padding = p.itemHorizontalPadding;
                    int vPadding = p.itemVerticalPadding;
                    view.setPadding(padding, vPadding, padding, vPadding);
                    view.setIconPadding(p.itemIconPadding);
                    // Without a custom icon size, the view keeps its own default icon size.
                    if (p.hasCustomIconSize) {
                        view.setIconSize(p.itemIconSize);
                    }
                    view.setMaxLines(p.itemMaxLines);
                    view.L = p.itemOption;
                    view.c(menuItem.menuItem);
                    ViewCompat.setAccessibilityDelegate(view, new MenuItemClickListener(this, position, false));
                }
                return;
            }
        }
    }

    @Override
    public void onViewRecycled(ItemViewHolder viewHolder) {
        switch (kind) {
            case 1: {
                MenuHolderBase holder = (MenuHolderBase) viewHolder;
                if (holder instanceof NavItemHolder) {
                    NavigationMenuItemView navView = (NavigationMenuItemView) holder.itemView;
                    ViewGroup actionGroup = navView.actionArea;
                    if (actionGroup != null) {
                        actionGroup.removeAllViews();
                    }
                    navView.textView.setCompoundDrawables(null, null, null, null);
                }
                return;
            }
            default:
                return;
        }
    }
}
