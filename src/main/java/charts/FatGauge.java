/*
 * Draws a two-colour ring: the constructor adds the view to the chart container found in root,
 * setValues stores the lean and fat amounts and requests a redraw, and onDraw splits the circle by
 * their shares, fat starting at twelve o'clock.
 */
package charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.norvelio.bmicalculator.R;

/**
 * A ring in the body-fat page's chart container: the lean share in green, the fat share in orange.
 */
public class FatGauge extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final int leanColor;
    private final int fatColor;
    private double lean;
    private double fat;

    public FatGauge(Context context, View root) {
        super(context);
        leanColor = ContextCompat.getColor(context, R.color.color_range_green);
        fatColor = ContextCompat.getColor(context, R.color.color_range_orange);
        paint.setStyle(Paint.Style.STROKE);
        // root must contain this container, since addView is called on the result at once.
        ViewGroup container = root.findViewById(R.id.bodyFatchartContainer);
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setValues(double lean, double fat) {
        this.lean = lean;
        this.fat = fat;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke one eighth of the shorter side; shrinking the oval by one stroke keeps the
        // outer half of the stroke inside the view: 400 by 300 gives stroke 37.5, oval 262.5 wide,
        // top edge at 18.75.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStrokeWidth(stroke);
        double total = lean + fat;
        // Lean 75 and fat 25 give 90 degrees; a zero total draws the whole ring in the lean
        // colour.
        float fatSweep = total > 0 ? (float) (360 * fat / total) : 0;
        paint.setColor(leanColor);
        // The lean arc starts where the fat arc ends, so together they close the circle.
        canvas.drawArc(bounds, -90 + fatSweep, 360 - fatSweep, false, paint);
        paint.setColor(fatColor);
        canvas.drawArc(bounds, -90, fatSweep, false, paint);
    }
}
