/* Stand-in for AndroidX's AnimatedVectorDrawableCompat (obfuscated v2.d_2): a drawable its animations
 * invalidate on every frame. */
package v2;

import android.graphics.drawable.Drawable;

public abstract class d_2 extends Drawable {
}
