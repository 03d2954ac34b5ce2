/*
 * Wraps one mutable point list that rebuildPath clears and refills.
 */
package app.ui.curve.model;

import java.util.ArrayList;

public final class CurvePointList {
    public final ArrayList<CurvePoint> points;

    {
        points = new ArrayList<>();
    }
}
