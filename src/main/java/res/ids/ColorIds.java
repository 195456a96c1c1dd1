/*
 * Holds one color resource id, set in a static initializer so it is not a compile-time constant.
 */
package res.ids;

public abstract class ColorIds {

    public static final int colorId;

    static {
        colorId = 2131100436;
    }
}
