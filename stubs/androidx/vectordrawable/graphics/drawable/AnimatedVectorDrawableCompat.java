/* Stand-in for AndroidX's AnimatedVectorDrawableCompat: a drawable its animations
 * invalidate on every frame. */
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Drawable;

public abstract class AnimatedVectorDrawableCompat extends Drawable {
}
