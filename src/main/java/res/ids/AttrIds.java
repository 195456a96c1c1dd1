/*
 * Holds four attribute resource ids, set in a static initializer, so other classes read them at
 * run time and don't inline them as compile-time constants.
 */
package res.ids;

public abstract class AttrIds {

    public static final int firstAttrId;
    public static final int secondAttrId;
    public static final int thirdAttrId;

    public static final int fourthAttrId;

    static {
        firstAttrId = 2130903967;
        secondAttrId = 2130904076;
        thirdAttrId = 2130904344;
        fourthAttrId = 2130904346;
    }
}
