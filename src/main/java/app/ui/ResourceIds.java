/*
 * Exposes one shared static array holding eight integer attribute resource ids.
 */
package app.ui;

public final class ResourceIds {

    // Attribute resource ids
    public static final int[] ids = new int[] {
        2130903343,
        2130903432,
        2130903573,
        2130903645,
        2130903653,
        2130903759,
        2130903827,
        2130903856
    };

}
