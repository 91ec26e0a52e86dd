/* Stand-in for Material's TextInputLayout: a vertical box that takes its EditText child, watches it
 * with LineCountWatcher, moves the hint through AnimatorUpdater, and shows a counter and a placeholder. */
package com.google.android.material.textfield;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import textinput.AnimatorUpdater;
import textinput.LineCountWatcher;

public class TextInputLayout extends LinearLayout {
    /** Draws the hint; its expansion is 1 inside the empty field, 0 collapsed above it. */
    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper();
    public EditText editText;
    /** While a saved state is restored, label changes are not animated. */
    public boolean restoringSavedState, counterEnabled, placeholderEnabled;
    public int originalEditTextMinimumHeight;
    public final TextView counterView, placeholderView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        counterView = new TextView(context);
        placeholderView = new TextView(context);
        placeholderView.setVisibility(GONE);
        addView(placeholderView);
        addView(counterView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            editText = (EditText) child;
            originalEditTextMinimumHeight = editText.getMinimumHeight();
            editText.addTextChangedListener(new LineCountWatcher(this, editText));
        }
    }

    /** Collapses the hint when the field has text or focus, expands it otherwise. */
    public void updateLabelState(boolean animate, boolean force) {
        float target = editText != null && (editText.length() > 0 || editText.hasFocus()) ? 0f : 1f;
        if (!force && target == collapsingTextHelper.expansionFraction) {
            return;
        }
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(collapsingTextHelper.expansionFraction, target);
            animator.addUpdateListener(new AnimatorUpdater(this, 0));
            animator.start();
        } else {
            collapsingTextHelper.setExpansionFraction(target);
        }
    }

    public void updateCounter(Editable text) {
        counterView.setText(String.valueOf(text == null ? 0 : text.length()));
    }

    public void updatePlaceholderText(Editable text) {
        placeholderView.setVisibility(text == null || text.length() == 0 ? VISIBLE : GONE);
    }

    /** The start icon or prefix changed: lay out again. */
    public void updateDummyDrawables() {
        requestLayout();
    }

    public final class CollapsingTextHelper {
        public float expansionFraction = 1f;

        public void setExpansionFraction(float fraction) {
            this.expansionFraction = fraction;
            invalidate();
        }
    }
}
