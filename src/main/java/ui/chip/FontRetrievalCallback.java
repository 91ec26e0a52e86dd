/*
 * Reacts to the outcome of a font load for one of two targets, chosen by kind. For a Chip, a
 * retrieved font sets the chip's text again and requests layout and a redraw; a failure is
 * ignored. For a TextMeasureHelper, a failure or a non-immediate retrieval marks the measured
 * width dirty. Then, if the helper's delegate reference still yields a delegate, it is treated as
 * a ChipStateDrawable, told its size changed and invalidated.
 */
package ui.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import resources.FontLoadCallback;

import textdraw.TextHelperDelegate;
import textdraw.TextMeasureHelper;

public final class FontRetrievalCallback extends FontLoadCallback {
    // 0: target is a Chip, otherwise a TextMeasureHelper
    public final int kind;
    public final Object target;

    public FontRetrievalCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // resources.FontLoadCallback
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                // The flag is set even when the delegate is gone, so the width is still marked
                // dirty for the helper.
                helper.widthDirty = true;
                TextHelperDelegate delegate = (TextHelperDelegate) helper.delegateRef.get();
                if (delegate != null) {
                    // The delegate must be a ChipStateDrawable; any other TextHelperDelegate
                    // throws ClassCastException.
                    ChipStateDrawable drawable = (ChipStateDrawable) delegate;
                    drawable.onSizeChanged();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override // resources.FontLoadCallback
    public final void onFontRetrieved(Typeface typeface, boolean immediate) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipStateDrawable chipDrawable = chip.chipDrawable;
                // The text comes from the chip drawable when drawText is set, otherwise from the
                // chip's current text.
                chip.setText(chipDrawable.drawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Only a font that arrives later invalidates the width. An immediate one leaves
                // the helper and drawable untouched.
                if (immediate) {
                    return;
                }
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                helper.widthDirty = true;
                TextHelperDelegate delegate = (TextHelperDelegate) helper.delegateRef.get();
                if (delegate != null) {
                    ChipStateDrawable drawable = (ChipStateDrawable) delegate;
                    drawable.onSizeChanged();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
