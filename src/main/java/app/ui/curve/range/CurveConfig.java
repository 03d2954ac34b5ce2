package app.ui.curve.range;

import app.ui.curve.model.CurveSettings;

/**
 * What CurvePresenter draws with: the length limits, the number of points in a full curve, the
 * stroke tolerance that insets the points, and whether points at a self-crossing are dropped.
 */
public final class CurveConfig {
    public CurveSettings curveSettings = new CurveSettings();
    public int resolution = 200;
    public float tolerance;
    public boolean clipEdges;
}
