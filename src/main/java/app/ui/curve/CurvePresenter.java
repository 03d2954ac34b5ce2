/*
 * Animates a curve's drawn length and turns it into an Android Path. setProgress stores the start
 * index in range.min and moves pathState.currentLength by 0.001 toward maxLength or minLength,
 * reversing direction at each limit. rebuildPath then reads currentLength and range.min and fills
 * the shared point list with round(resolution × currentLength) mapped points, wrapping past the
 * end back to position 0. It then redraws pathState.path as separate segments between consecutive
 * points. Both methods use the same settings, pathState and point list, so the path only shows a
 * new length after a setProgress call is followed by rebuildPath.
 */
package app.ui.curve;

import android.graphics.Path;

import app.ui.curve.model.CurvePoint;
import app.ui.curve.model.CurvePointList;
import app.ui.curve.model.LineLength;
import app.ui.curve.model.PathState;
import app.ui.curve.model.ViewSize;

import app.ui.curve.range.CurveConfig;
import app.ui.curve.range.CurveRange;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Animates the path length between minLength and maxLength and rebuilds the curve path.
 */
public final class CurvePresenter implements CurveContract {

    public final CurveMapper mapper;
    public CurveConfig settings;
    public final ViewSize viewSize;
    /**
     * Only range.min is read here; setProgress overwrites it on every call.
     */
    public CurveRange range;
    public final PathState pathState;
    public final CurvePointList points;

    @Override
    public void setProgress(int startIndex) {
        range.min = startIndex;

        PathState state = pathState;
        LineLength lineLength = settings.lineLength;
        // lineLength must be set before setProgress runs, or an
        // UninitializedPropertyAccessException is thrown.
        if (lineLength == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineLength");
            throw null;
        }
        // With minLength below maxLength the length oscillates between them; otherwise it is pinned
        // at maxLength.
        if (lineLength.minLength < lineLength.maxLength) {
            // Clamp into [minLength, maxLength] first so the step below starts inside the limits.
            if (state.currentLength < lineLength.minLength) {
                state.currentLength = lineLength.minLength;
            }

            // Float steps of 0.001 can overshoot, for example to just above 0.8; clamping on the
            // next call brings the value back to exactly maxLength, so the equality test below can
            // reverse direction.
            if (state.currentLength > lineLength.maxLength) {
                state.currentLength = lineLength.maxLength;
            }

            if (state.currentLength < lineLength.maxLength && state.isIncreasing) {
                state.currentLength += 0.001F;
            } else if (state.currentLength > lineLength.minLength && !state.isIncreasing) {
                state.currentLength -= 0.001F;
            } else {
                // This branch runs only at a limit, and the call spends its step turning around.
                // For example, with limits 0.4 and 0.8 at 0.8 while increasing, the call only sets
                // isIncreasing to false, and the next call moves to 0.799.
                if (state.currentLength == lineLength.maxLength) {
                    state.isIncreasing = false;
                } else {
                    if (state.currentLength != lineLength.minLength) {
                        throw new IllegalArgumentException("currentLineLength is not inside limits");
                    }

                    state.isIncreasing = true;
                }
            }
        } else {
            // When minLength is not below maxLength the length stays at maxLength and never
            // animates.
            state.currentLength = lineLength.maxLength;
        }

        mapper.invalidate();
    }

    @Override
    public void rebuildPath() {
        // The list is reused, so it is emptied first to keep points from earlier rebuilds out of
        // this path.
        points.points.clear();
        // Example: resolution 100 and currentLength 0.8 give 80 points.
        int pointCount = (int)Math.rint(settings.resolution * pathState.currentLength);

        int index;
        boolean firstRun = true;
        while (pointCount > 0) {
            index = 0;
            // Only the first pass starts at range.min; later passes start at 0, so the run wraps.
            // With range.min 50 and 80 points, positions 50–99 are added, then 0–29.
            if (firstRun) {
                index = range.min;
                firstRun = false;
            }

            int position = index;

            for(int count = settings.resolution; position < count; ++position) {
                CurvePoint point = new CurvePoint(
                        mapper.toX(mapper.normalizedPosition(position, settings.resolution)),
                        mapper.toY(mapper.normalizedPosition(position, settings.resolution)),
                        settings.strokeWidth,
                        viewSize.width
                );
                points.points.add(point);

                --pointCount;
                // Leaving the inner loop here also ends the outer loop, because pointCount is now
                // 0.
                if (pointCount == 0) {
                    break;
                }
            }
        }

        // Iterating a snapshot means the indexed lookahead below reads a fixed sequence.
        List<CurvePoint> curvePoints = CollectionsKt.toList(points.points);
        PathState state = pathState;
        CurveConfig config = settings;
        ViewSize size = viewSize;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("curveSettings");
            throw null;
        } else if (size == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewSize");
            throw null;
        } else {
            Path path = state.path;
            // Reset clears the previous frame's segments, since every segment is re-added below.
            path.reset();
            float strokeWidth = config.strokeWidth;

            index = 0;

            for (Iterator<CurvePoint> iterator = curvePoints.iterator(); iterator.hasNext(); index += 1) {
                CurvePoint entry = iterator.next();
                CurvePoint candidate;
                // The last point has no successor, so it is handled as a lone point.
                if (curvePoints.size() > index + 1) {
                    candidate = curvePoints.get(index + 1);
                } else {
                    candidate = null;
                }

                CurvePoint nextEntry = candidate;
                boolean matches;
                if (config.hasHole) {
                    // A drop in x between neighbours marks a wrap. It is checked only when hasHole
                    // is set.
                    matches = entry != null && nextEntry != null && entry.x > nextEntry.x;

                    // Both points exist here, since a wrap needs the two of them.
                    if (matches) {
                        // Both x and y are compared against half the view width.
                        float centre = size.width / 2F;
                        // Points within the stroke width of the centre are dropped at a
                        // wrap so no segment is drawn through it.
                        if (Math.abs(entry.x - centre) < strokeWidth && Math.abs(entry.y - centre) < strokeWidth) {
                            entry = null;
                        }
                        if (Math.abs(nextEntry.x - centre) < strokeWidth && Math.abs(nextEntry.y - centre) < strokeWidth) {
                            nextEntry = null;
                        }
                    }
                }

                // Each pair becomes its own subpath. A quadratic whose control point equals its
                // start point traces a straight segment to the next point.
                if (entry != null && nextEntry != null) {
                    path.moveTo(entry.x, entry.y);
                    path.quadTo(entry.x, entry.y, nextEntry.x, nextEntry.y);
                } else if (entry != null) {
                    // A lone point becomes a zero-length segment at its own position.
                    path.moveTo(entry.x, entry.y);
                    path.lineTo(entry.x, entry.y);
                } else if (nextEntry != null) {
                    // When only the next point is left, the pen just moves there and nothing is
                    // drawn; that point is drawn when it becomes the entry on the next iteration.
                    path.moveTo(nextEntry.x, nextEntry.y);
                }
            }
        }
    }

    public CurvePresenter(
            CurveMapper mapper,
            CurveConfig settings,
            ViewSize viewSize,
            CurveRange range,
            PathState pathState,
            CurvePointList points
    ) {
        // The presenter keeps the given objects and writes to pathState, points and range through
        // them.
        this.mapper = mapper;
        this.settings = settings;
        this.viewSize = viewSize;
        this.range = range;
        this.pathState = pathState;
        this.points = points;
    }

    @Override
    public ViewSize getViewSize() {
        return viewSize;
    }

    @Override
    public void setRange(CurveRange range) {
        this.range = range;
    }

    @Override
    public PathState getPathState() {
        return pathState;
    }

    @Override
    public void setSettings(CurveConfig setting) {
        this.settings = setting;
    }

    @Override
    public CurveConfig getSettings() {
        return settings;
    }

    @Override
    public CurveRange getRange() {
        return range;
    }
}
