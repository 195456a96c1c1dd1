package app.bmi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

/*
    A helper class for tinting drawables with theme colors
 */

public abstract class ThemeUtils {

    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        // mutate() gives the drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        DrawableCompat.setTint(wrappedDrawable.mutate(), color);
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }

    /*
        Tints the input imageView with the color specified in the input theme
     */
    public static void tintImageView(Context context, ImageView imageView, int themeAttrId) {
        Drawable tintedDrawable = tintDrawable(imageView.getDrawable(), getThemeColor(context, themeAttrId));
        if (tintedDrawable != null)
            imageView.setImageDrawable(tintedDrawable);
    }

    public static int getThemeColor(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{attrRes});
        // Returns 0 when the attribute has no color value. The array is read before recycle()
        // returns it to the pool, and it must not be used after that.
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    /*
        Returns a Drawable tinted with the color specified in the input theme.
     */
    public static Drawable getTintedDrawable(Context context, int drawableId, int themeAttrId) {
        return tintDrawable(context.getResources().getDrawable(drawableId), getThemeColor(context, themeAttrId));
    }
}
