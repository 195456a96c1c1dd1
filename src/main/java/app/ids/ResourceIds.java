/*
 * Holds a single integer resource id, assigned once in a static initializer.
 */
package app.ids;

public abstract class ResourceIds {

    // Android resource id
    public static final int resourceId;

    static {
        resourceId = 2131165336;
    }
}
