package app.ui.curve.range;

import app.ui.curve.model.LineLength;

/**
 * What CurvePresenter draws with: the length limits, the number of points in a full curve, the
 * stroke width that insets the points, and whether points at a self-crossing are dropped.
 */
public final class CurveConfig {
    public LineLength lineLength = new LineLength();
    public int resolution = 200;
    /**
     * Starts at 0, so points are not inset until a width is set.
     */
    public float strokeWidth;
    public boolean hasHole;
}
