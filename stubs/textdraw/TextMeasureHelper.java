/* Stand-in for Material's TextDrawableHelper: measures a drawable's text; widthDirty asks for a new
 * measure (after a font change). */
package textdraw;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextMeasureHelper {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final WeakReference<TextHelperDelegate> delegateRef;
    public boolean widthDirty = true;
    public float width;

    public TextMeasureHelper(TextHelperDelegate delegate) {
        delegateRef = new WeakReference<>(delegate);
    }

    public float getTextWidth(CharSequence text) {
        if (widthDirty) {
            width = text == null ? 0f : paint.measureText(text, 0, text.length());
            widthDirty = false;
        }
        return width;
    }
}
