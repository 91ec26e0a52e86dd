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
    /** The hint's expansion: 1 inside the empty field, 0 collapsed above it. */
    public final Hint J0 = new Hint();
    public EditText i_2;
    /** O0: label changes are not animated; y: counter enabled; G: placeholder enabled. */
    public boolean O0, y, G;
    /** The edit text's minimum height. */
    public int H0;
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
            i_2 = (EditText) child;
            H0 = i_2.getMinimumHeight();
            i_2.addTextChangedListener(new LineCountWatcher(this, i_2));
        }
    }

    /** Collapses the hint when the field has text or focus, expands it otherwise. */
    public void w(boolean animate, boolean force) {
        float target = i_2 != null && (i_2.length() > 0 || i_2.hasFocus()) ? 0f : 1f;
        if (!force && target == J0.fraction) {
            return;
        }
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(J0.fraction, target);
            animator.addUpdateListener(new AnimatorUpdater(this, 0));
            animator.start();
        } else {
            J0.m(target);
        }
    }

    public void p(Editable text) {
        counterView.setText(String.valueOf(text == null ? 0 : text.length()));
    }

    public void x(Editable text) {
        placeholderView.setVisibility(text == null || text.length() == 0 ? VISIBLE : GONE);
    }

    /** The start icon or prefix changed: lay out again. */
    public void s() {
        requestLayout();
    }

    public final class Hint {
        public float fraction = 1f;

        public void m(float fraction) {
            this.fraction = fraction;
            invalidate();
        }
    }
}
