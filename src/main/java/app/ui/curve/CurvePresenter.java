package app.ui.curve;

import android.graphics.Path;

import app.ui.curve.model.CurvePoint;
import app.ui.curve.model.CurvePointList;
import app.ui.curve.model.CurveSettings;
import app.ui.curve.model.PathState;
import app.ui.curve.model.ViewSize;

import app.ui.curve.range.CurveConfig;
import app.ui.curve.range.CurveRange;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Animates the path length between density and threshold and rebuilds the curve path.
 */
public final class CurvePresenter implements CurveContract {

    public final CurveMapper mapper;
    public CurveConfig settings;
    public final ViewSize viewSize;
    public CurveRange range;
    public final PathState pathState;
    public final CurvePointList points;

    @Override
    public void setProgress(int percentage) {
        // Stored as the start index that rebuildPath uses for its first run.
        range.min = percentage;

        PathState state = pathState;
        CurveSettings density = settings.curveSettings;
        if (density == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineLength");
            throw null;
        }
        // With density below threshold the length oscillates between them; otherwise it is pinned
        // at threshold.
        if (density.density < density.threshold) {
            float current = state.currentLength;
            float limit = density.density;
            // Clamp into [density, threshold] first so the step below starts inside the limits.
            if (current < limit) {
                state.currentLength = limit;
            }

            current = state.currentLength;
            limit = density.threshold;
            if (current > limit) {
                state.currentLength = limit;
            }

            current = state.currentLength;
            limit = density.threshold;
            // Steps by 0.001 per call; for 0.4 to 0.8 that is about 400 calls per sweep.
            if (current < limit && state.isIncreasing) {
                current = state.currentLength;
                state.currentLength = current + 0.001F;
            } else if (state.currentLength > density.density && !state.isIncreasing) {
                current = state.currentLength;
                state.currentLength = current - 0.001F;
            } else {
                float length = state.currentLength;
                float threshold = density.threshold;
                // Direction flips only on exact equality with a limit; any other value throws
                // below.
                if (length == threshold) {
                    state.isIncreasing = false;
                } else {
                    length = state.currentLength;
                    threshold = density.density;
                    if (length != threshold) {
                        throw new IllegalArgumentException("currentLineLength is not inside limits");
                    }

                    state.isIncreasing = true;
                }
            }
        } else {
            state.currentLength = density.threshold;
        }

        // Asks the mapper to redraw after every length change.
        mapper.invalidate();
    }

    @Override
    public void rebuildPath() {
        // Points are rebuilt from scratch on every call.
        points.points.clear();
        // Number of points to emit, for example resolution 100 at length 0.8 gives 80.
        int line = (int)(float)Math.rint(settings.resolution * pathState.currentLength);

        int entryList;
        boolean firstRun = true;
        // Only the first run starts at range.min; later runs restart at 0 until the count is used
        // up.
        while (line > 0) {
            entryList = 0;
            if (firstRun) {
                entryList = range.min;
                firstRun = false;
            }

            int entry = entryList;

            // If range.min is at or above resolution, the first run adds nothing and the next run
            // starts from 0.
            for(int count = settings.resolution; entry < count; ++entry) {
                CurvePointList target = points;
                ArrayList<CurvePoint> targetPoints = target.points;
                CurvePoint point = new CurvePoint(
                        mapper.toX(mapper.normalizedPosition(entry, settings.resolution)),
                        mapper.toY(mapper.normalizedPosition(entry, settings.resolution)),
                        settings.tolerance,
                        viewSize.width
                );
                targetPoints.add(point);

                --line;
                if (line == 0) {
                    break;
                }
            }
        }

        // Path segments are built from this list rather than the live points list.
        List<CurvePoint> entryList1 = CollectionsKt.toList(points.points);
        PathState state = pathState;
        CurveConfig setting = settings;
        ViewSize variable = viewSize;
        if (setting == null) {
            Intrinsics.throwUninitializedPropertyAccessException("curveSettings");
            throw null;
        } else if (variable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewSize");
            throw null;
        } else {
            Path path = state.path;
            // Cleared so the path holds only segments from this rebuild.
            path.reset();
            float tolerance = setting.tolerance;

            entryList = 0;

            for (Iterator iterator = entryList1.iterator(); iterator.hasNext(); entryList += 1) {
                Object next = iterator.next();
                CurvePoint entry = (CurvePoint)next;
                CurvePoint candidate;
                // The last point has no successor, so it becomes a single dot.
                if (entryList1.size() > entryList + 1) {
                    candidate = entryList1.get(entryList + 1);
                } else {
                    candidate = null;
                }

                CurvePoint nextEntry = candidate;
                boolean matches;
                if (setting.clipEdges) {
                    clipping: {
                        // A backward step in x marks a wrap where the curve would cross itself.
                        if (entry != null && nextEntry != null && entry.x > nextEntry.x) {
                            matches = true;
                        } else {
                            matches = false;
                        }

                        if (matches) {
                            // Half the view width is used as the centre on both axes.
                            float diff = variable.width / (float)2;
                            candidate = null;
                            if (entry != null) {
                                nearCenter: {
                                    // Points within tolerance of the centre are dropped at a wrap
                                    // so no segment is drawn through it.
                                    if (Math.abs(entry.x - diff) < tolerance) {
                                        if (Math.abs(entry.y - diff) < tolerance) {
                                            matches = true;
                                            break nearCenter;
                                        }
                                    }

                                    matches = false;
                                }

                                if (matches) {
                                    candidate = null;
                                } else {
                                    candidate = entry;
                                }
                            }

                            entry = candidate;
                            diff = variable.width / (float)2;
                            candidate = null;
                            if (nextEntry != null) {
                                if (Math.abs(nextEntry.x - diff) < tolerance && Math.abs(nextEntry.y - diff) < tolerance) {
                                    matches = true;
                                } else {
                                    matches = false;
                                }

                                if (matches) {
                                    candidate = null;
                                } else {
                                    candidate = nextEntry;
                                }
                            }

                            nextEntry = candidate;
                            break clipping;
                        }
                    }

                    candidate = entry;
                } else {
                    candidate = entry;
                }

                entry = candidate;
                // Each pair gets its own moveTo, so segments are not joined into one stroke.
                if (entry != null && nextEntry != null) {
                    path.moveTo(entry.x, entry.y);
                    // The control point equals the start point, so each segment is drawn straight.
                    path.quadTo(entry.x, entry.y, nextEntry.x, nextEntry.y);
                } else if (entry != null) {
                    path.moveTo(entry.x, entry.y);
                    // A zero-length line keeps a lone point visible.
                    path.lineTo(entry.x, entry.y);
                } else if (nextEntry != null) {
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
