/*
 * Holds the view size; width starts at 0 and height at 1.
 */
package app.ui.curve.model;

public final class ViewSize {
    public float width;
    public float height;

    {
        height = 1;
    }
}
