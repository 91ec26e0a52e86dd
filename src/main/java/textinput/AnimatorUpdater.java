/*
 * Applies each frame of a ValueAnimator to one of several UI targets, chosen by the integer type
 * given at construction. The caller must pair the type with a matching target, because
 * onAnimationUpdate casts the target per type and a mismatch throws ClassCastException. Types 0 to
 * 2 read the animated value as a float. Any other type ignores the value and only invalidates an
 * animated vector drawable.
 */
package textinput;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.FastScroller;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    @NonNull
    public final Object target;

    public AnimatorUpdater(@NonNull Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        switch (type) {
            case 0:
                TextInputLayout layout = (TextInputLayout) target;
                layout.collapsingTextHelper.setExpansionFraction((Float) animation.getAnimatedValue());
                break;

            case 1:
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                float elevation = (Float) animation.getAnimatedValue();
                f6.i drawable = behavior.v;
                if (drawable != null) {
                    f6.g_2 state = drawable.d;
                    // Skips the write and the invalidation when the value is unchanged, so
                    // repeated equal frames cause no redraw; a null drawable is skipped entirely.
                    if (state.j != elevation) {
                        state.j = elevation;
                        drawable.j = true;
                        drawable.o = true;
                        drawable.invalidateSelf();
                    }
                }
                break;

            case 2:
                FastScroller fastScroller = (FastScroller) target;
                // Maps a 0 to 1 fraction to a 0 to 255 alpha with truncation, so 0.5 gives 127.
                // The thumb and the track share this alpha, and the list is then invalidated so it
                // redraws.
                int alpha = (int) (255f * ((float) animation.getAnimatedValue()));
                fastScroller.verticalThumbDrawable.setAlpha(alpha);
                fastScroller.verticalTrackDrawable.setAlpha(alpha);
                fastScroller.recyclerView.invalidate();
                break;

            default:
                AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) target;
                animatedDrawable.invalidateSelf();
                break;
        }
    }
}
