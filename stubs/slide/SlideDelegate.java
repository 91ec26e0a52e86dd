/* Stand-in for Material's HideViewOnScrollDelegate: how a view slides off one edge. */
package slide;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class SlideDelegate {
    public abstract int getSize(View view, ViewGroup.MarginLayoutParams params);

    public abstract int getEdge();

    public abstract ViewPropertyAnimator getAnimator(View view, int offset);
}
