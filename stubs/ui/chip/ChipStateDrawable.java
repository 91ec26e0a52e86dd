/* Stand-in for Material's ChipDrawable: holds a chip's text, its close icon and whether that icon
 * shows, and the TextMeasureHelper of its text. */
package ui.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import textdraw.TextHelperDelegate;
import textdraw.TextMeasureHelper;

public class ChipStateDrawable extends Drawable implements TextHelperDelegate {
    public static final int[] DEFAULT_STATE = {android.R.attr.state_enabled};
    public final TextMeasureHelper textHelper = new TextMeasureHelper(this);
    public CharSequence text;
    /** The chip shows the drawable's text rather than its own. */
    public boolean drawText;
    public Drawable closeIcon;
    public boolean closeIconVisible;

    /** Gives the close icon a new state; true when that changed its look. */
    public boolean setCloseIconState(int[] state) {
        return closeIcon.setState(state);
    }

    /** The size may have changed: the chip lays out again. */
    public void onSizeChanged() {
        if (getCallback() instanceof View) {
            ((View) getCallback()).requestLayout();
        }
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
