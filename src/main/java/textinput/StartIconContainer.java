/*
 * Horizontal row placed at the start of a text input layout, holding an optional start icon
 * followed by optional prefix text. The constructor inflates the icon and reads styled attributes
 * for its drawable, tint, size and scale. It then configures the prefix view and adds both
 * children. Visibility flows one way: setStartIconDrawable drives setStartIconVisible, which
 * reruns updatePrefixPadding and updatePrefixVisibility. The latter shows the whole row whenever
 * either child is visible and asks the input layout to refresh its dummy drawables, while
 * getStartOffset reports the horizontal space the row takes before the text.
 */
package textinput;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.IconHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.tortarix.radiology.R;

public final class StartIconContainer extends LinearLayout {
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatTextView prefixTextView;

    /**
     * Null when the attribute text is empty, which keeps the prefix hidden.
     */
    @Nullable
    public CharSequence prefixText;

    @NonNull
    public final CheckableImageButton startIconView;

    @Nullable
    public ColorStateList startIconTintList;

    @Nullable
    public PorterDuff.Mode startIconTintMode;

    @Nullable
    public View.OnLongClickListener startIconLongClickListener;
    /**
     * When true, hides the prefix even if prefixText is set.
     */
    public boolean prefixHidden;
    /**
     * Starts at 0, and the constructor sets the icon's minimum width and height only when the size
     * it reads differs from this field.
     */
    public int startIconSize;

    @Nullable
    public ImageView.ScaleType startIconScaleType;

    public StartIconContainer(TextInputLayout inputLayout, p8.c_2 attributes) {
        super(inputLayout.getContext());
        this.inputLayout = inputLayout;

        // Starts GONE and horizontal. updatePrefixVisibility sets the real visibility once the
        // attributes are read.
        setVisibility(View.GONE);
        setOrientation(HORIZONTAL);
        // Wraps the content width and fills the parent height. Gravity.START keeps the row at the
        // leading edge in right-to-left layouts.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        startIconView = (CheckableImageButton) LayoutInflater
                .from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);

        prefixTextView = new AppCompatTextView(getContext(), null);
        // At a font scale of 1.3 or more the icon loses its end margin, which also removes that
        // margin from getStartOffset.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams();
            params.setMarginEnd(0);
        }

        // Clear click and long click listeners
        View.OnLongClickListener l = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        IconHelper.setIconClickable(startIconView, l);
        startIconLongClickListener = null;

        startIconView.setOnLongClickListener(null);
        IconHelper.setIconClickable(startIconView, null);

        // Each optional attribute is read only when present, so an absent one leaves its field or
        // view at the default.
        TypedArray a = (TypedArray) attributes.f;
        if (a.hasValue(70)) {
            startIconTintList = MaterialResources.getColorStateList(getContext(), attributes, 70);
        }

        if (a.hasValue(71)) {
            startIconTintMode = ViewUtils.parseTintMode(a.getInt(71, -1), null);
        }

        if (a.hasValue(67)) {
            // Setting the drawable makes the icon visible before its content description and
            // checkable state are applied. Without a drawable attribute the icon stays hidden and
            // neither of these is read.
            setStartIconDrawable(attributes.i(67));
            if (a.hasValue(66)) {
                CharSequence contentDescription = a.getText(66);
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            startIconView.setCheckable(a.getBoolean(65, true));
        }

        // Falls back to the minimum touch target size when the attribute is absent; a negative
        // size is rejected.
        int startIconSize = a.getDimensionPixelSize(68, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (startIconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (startIconSize != this.startIconSize) {
            this.startIconSize = startIconSize;
            startIconView.setMinimumWidth(startIconSize);
            startIconView.setMinimumHeight(startIconSize);
        }

        if (a.hasValue(69)) {
            startIconScaleType = IconHelper.convertScaleType(a.getInt(69, -1));
            startIconView.setScaleType(startIconScaleType);
        }

        prefixTextView.setVisibility(View.GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        prefixTextView.setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE);
        prefixTextView.setTextAppearance(a.getResourceId(61, 0));

        if (a.hasValue(62)) {
            prefixTextView.setTextColor(attributes.h(62));
        }

        CharSequence prefixText = a.getText(60);
        // An empty string is stored as null so that updatePrefixVisibility hides the prefix, while
        // the view still receives the raw text.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        // Runs before the children are added, so the row's visibility is settled from the icon and
        // prefix state read above.
        updatePrefixVisibility();

        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Sums the visible icon's measured width and end margin, the row's start padding and the
     * prefix's start padding, so it needs a prior measure pass. Example: a visible 48 px icon with
     * an 8 px margin and no row padding gives 56, because the prefix start padding is then 0. With
     * the icon hidden, the prefix copies the edit text's start padding, say 12, which gives 12.
     */
    public final int getStartOffset() {
        int offset = 0;
        if (startIconView.getVisibility() == View.VISIBLE) {
            offset += startIconView.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd();
        }
        offset += getPaddingStart();
        offset += prefixTextView.getPaddingStart();
        return offset;
    }

    public final void setStartIconDrawable(@Nullable Drawable drawable) {
        CheckableImageButton icon = startIconView;
        icon.setImageDrawable(drawable);
        // The tint is applied before the icon is shown, and the drawable state is then refreshed
        // so the tint matches the current state.
        if (drawable != null) {
            ColorStateList list = startIconTintList;
            PorterDuff.Mode mode = startIconTintMode;

            IconHelper.applyIconTint(inputLayout, icon, list, mode);
            setStartIconVisible(true);

            IconHelper.refreshIconDrawableState(inputLayout, icon, startIconTintList);
        } else {
            // A null drawable hides the icon and clears its click listener, its long click
            // listener and its content description.
            setStartIconVisible(false);

            View.OnLongClickListener l = startIconLongClickListener;
            icon.setOnClickListener(null);
            IconHelper.setIconClickable(icon, l);
            startIconLongClickListener = null;

            icon.setOnLongClickListener(null);
            IconHelper.setIconClickable(icon, null);
            if (icon.getContentDescription() != null) {
                icon.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        CheckableImageButton icon = startIconView;
        // Acts only on a real change, so padding, visibility and updateDummyDrawables() run once
        // per transition.
        if (icon.getVisibility() == View.VISIBLE != visible) {
            icon.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updatePrefixVisibility();
        }
    }

    /**
     * Returns early while the input layout has no edit text. The prefix matches the edit text's
     * vertical padding, and it takes the edit text's start padding only when no icon precedes it.
     */
    public final void updatePrefixPadding() {
        EditText ed = inputLayout.editText;
        if (ed == null) {
            return;
        }
        int startPadding = startIconView.getVisibility() == View.VISIBLE ? 0 : ed.getPaddingStart();
        int topPadding = ed.getCompoundPaddingTop();
        int endPadding = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int bottomPadding = ed.getCompoundPaddingBottom();

        prefixTextView.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding);
    }

    public final void updatePrefixVisibility() {
        // Example: no icon and a prefix of "$" make both the prefix and the row visible; no icon
        // and no prefix hide both.
        int visibility = (prefixText != null && !prefixHidden) ? View.VISIBLE : View.GONE;
        setVisibility(startIconView.getVisibility() == View.VISIBLE || visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        prefixTextView.setVisibility(visibility);
        inputLayout.updateDummyDrawables();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The padding is refreshed after every measure so it follows changes in the edit text's
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
