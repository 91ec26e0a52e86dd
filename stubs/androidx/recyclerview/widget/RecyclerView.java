/*
 * Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): a plain vertical list
 * that creates and binds one holder for every position and shows them all, with no recycling.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The list lays its rows out itself. */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    /** Every row is laid out, so scrolling only asks the parent to show the row. */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /** Scrolls to a position. */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < holders.size()) {
            View row = holders.get(position).itemView;
            requestChildFocus(row, row);
        }
    }

    /** The holder of a row view, or null for a view that is not a row. */
    public static ViewHolder getChildViewHolderInt(View view) {
        if (view == null || !(view.getParent() instanceof RecyclerView)) {
            return null;
        }
        for (ViewHolder holder : ((RecyclerView) view.getParent()).holders) {
            if (holder.itemView == view) {
                return holder;
            }
        }
        return null;
    }

    /** As a real list on its next layout, the rows follow the adapter's item count. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adapter != null && adapter.getItemCount() != holders.size()) {
            rebuild();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        holders.clear();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int start, int count) {
        for (int i = start; i < start + count && i < holders.size(); i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /** Lays the rows out; one made for a list reads its edges and rows. */
    public abstract static class LayoutManager {
        public RecyclerView recyclerView;

        public LayoutManager() {
        }

        public LayoutManager(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public int getWidth() {
            return recyclerView.getWidth();
        }

        public int getPaddingLeft() {
            return recyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return recyclerView.getPaddingRight();
        }

        public View getChildAt(int index) {
            return recyclerView.getChildAt(index);
        }
    }

    /** A row's margins and the insets its decorations take. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public final Rect decorInsets = new Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Tells the list that rows changed. */
    public static final class AdapterDataObservable {
        private final Adapter<?> adapter;

        AdapterDataObservable(Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void notifyChanged(int positionStart, int itemCount) {
            if (adapter.recyclerView != null) {
                adapter.recyclerView.rebind(positionStart, itemCount);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable notifier = new AdapterDataObservable(this);
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }
    }
}
