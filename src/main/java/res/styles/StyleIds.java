/*
 * Holds one style resource id, set in a static initializer so it is not a compile-time constant.
 */
package res.styles;

public abstract class StyleIds {

    public static final int styleId;

    static {
        styleId = 2131886109;
    }
}
