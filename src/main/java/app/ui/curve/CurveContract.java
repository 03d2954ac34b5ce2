package app.ui.curve;

import app.ui.curve.model.PathState;
import app.ui.curve.model.ViewSize;

import app.ui.curve.range.CurveConfig;
import app.ui.curve.range.CurveRange;

/**
 * Operations CurvePresenter exposes for driving and reading the curve state.
 */
public interface CurveContract {

    /**
     * Sets the start index of the first run of points.
     */
    void setProgress(int startIndex);

    void rebuildPath();

    void setSettings(CurveConfig settings);

    void setRange(CurveRange range);

    CurveConfig getSettings();

    PathState getPathState();

    ViewSize getViewSize();

    CurveRange getRange();

}
