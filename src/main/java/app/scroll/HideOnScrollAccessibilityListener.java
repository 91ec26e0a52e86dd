/*
 * Listens for changes in touch exploration and, when exploration turns on while the behavior's
 * state is 1, slides the view back through a Material hide-on-scroll behavior. The kind value set
 * at construction chooses which behavior class the stored behavior is cast to.
 */
package app.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnScrollAccessibilityListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Must match the real class of the behavior, or the cast fails with ClassCastException when
     * exploration changes.
     */
    public final int kind;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public HideOnScrollAccessibilityListener(CoordinatorLayout.Behavior behavior, View view, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Kind 0 expects HideBottomViewOnScrollBehavior and any other value expects
        // HideViewOnScrollBehavior. Only turning exploration on in state 1 acts; turning it
        // off does nothing.
        switch (this.kind) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.behavior;
                if (enabled) {
                    // Exploration turning on while the state is 1 is the only case that moves the
                    // view.
                    if (hideBottomViewOnScrollBehavior.currentState == 1) {
                        // slideUp is used for HideBottomViewOnScrollBehavior and slideIn for
                        // HideViewOnScrollBehavior, each applied to the stored view.
                        hideBottomViewOnScrollBehavior.slideUp(this.view);
                        return;
                    }
                    return;
                }
                hideBottomViewOnScrollBehavior.getClass();
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.behavior;
                hideViewOnScrollBehavior.getClass();
                if (enabled && hideViewOnScrollBehavior.currentState == 1) {
                    hideViewOnScrollBehavior.slideIn(this.view);
                    return;
                }
                return;
        }
    }
}
