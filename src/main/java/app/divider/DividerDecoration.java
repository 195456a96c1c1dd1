/*
 * Draws a thin line beside each RecyclerView item: getItemOffsets reserves a strip after the item
 * and onDraw paints a rectangle into that same strip. Both go through isDecorated, so the last
 * item can be left with neither gap nor line. Orientation and thickness are fixed at construction;
 * colour and the last-item choice may change later.
 */
package app.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin line after each row (orientation 1, vertical) or after each column (0, horizontal).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int thickness;
    /**
     * By default the last item gets a line too.
     */
    private boolean lastItemDecorated = true;

    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // One dp rounded to whole pixels, at least 1: density 2.625 gives 3, and density 0.4
        // rounds to 0 and is raised to 1.
        this.thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setLastItemDecorated(boolean lastItemDecorated) {
        this.lastItemDecorated = lastItemDecorated;
    }

    private boolean isDecorated(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // Only the item at position count minus one is skipped, and only with last-item decoration
        // off; with no adapter every item is decorated.
        return lastItemDecorated || adapter == null || position != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!isDecorated(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == 1) {
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isDecorated(child, parent)) continue;
            if (orientation == 1) {
                // Fills the thickness-high strip under the child's bottom edge, the space the
                // bottom offset reserved.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + thickness, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + thickness, child.getBottom(), paint);
            }
        }
    }
}
