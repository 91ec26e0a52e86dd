/* Stand-in for Material's TextDrawableHelper: the drawable it measures text for; widthDirty asks for a new
 * measure (after a font change). */
package textdraw;

import java.lang.ref.WeakReference;

public class TextMeasureHelper {
    public final WeakReference<TextHelperDelegate> delegateRef;
    public boolean widthDirty = true;

    public TextMeasureHelper(TextHelperDelegate delegate) {
        delegateRef = new WeakReference<>(delegate);
    }
}
