/*
 * Robolectric tests of CurvePresenter with a straight-line mapper. They check that setProgress
 * grows the current length up to the maximum and then shrinks it, and that settings can pin the
 * length. rebuildPath emits resolution × length points starting at the range minimum and wrapping
 * to 0. Line lengths and ranges must come back from a Parcel, and out-of-range lengths must be
 * rejected.
 */
package app.ui.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;

import app.ui.curve.model.CurvePointList;
import app.ui.curve.model.LineLength;
import app.ui.curve.model.PathState;
import app.ui.curve.model.ViewSize;
import app.ui.curve.range.CurveConfig;
import app.ui.curve.range.CurveRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric is needed because Path, RectF and Parcel are Android classes.
 */
@RunWith(RobolectricTestRunner.class)
public class CurvePresenterTest {

    /** A straight line across the view: entry i of n lies at x = i / n - 0.5 of the width. */
    static final class LineMapper implements CurveMapper {
        /**
         * Counts invalidate() calls so a test can check that the presenter asks for redraws.
         */
        int invalidations;
        final float width;
        LineMapper(float width) { this.width = width; }
        public void invalidate() { invalidations++; }
        /**
         * With width 100, f = 0.25 gives (0.25 − 0.5) × 100 = −25, so x grows with f and the line
         * is centered on 0.
         */
        public float toX(float f) { return (f - 0.5F) * width; }
        public float toY(float f) { return 0; }
        public float normalizedPosition(int position, int count) { return position / (float) count; }
    }

    private CurvePresenter presenter(LineMapper mapper, CurveConfig config) {
        ViewSize size = new ViewSize();
        size.width = mapper.width;
        // Each presenter gets a fresh range, path state and point list, so tests share no state.
        return new CurvePresenter(mapper, config, size, new CurveRange(), new PathState(new Path()), new CurvePointList());
    }

    @Test
    public void lengthSweepsBetweenMinAndMaxLengthAndBack() {
        LineMapper mapper = new LineMapper(100);
        CurvePresenter presenter = presenter(mapper, new CurveConfig());
        PathState state = presenter.getPathState();
        presenter.setProgress(0);
        // Progress 0 is expected to set the length to 0.401.
        assertEquals(0.401F, state.currentLength, 1e-4);
        float highest = 0;
        // At most 2000 calls; the loop stops when the length turns and starts falling, and the
        // highest length seen is kept.
        for (int i = 0; i < 2000 && state.isIncreasing; i++) {
            presenter.setProgress(i);
            highest = Math.max(highest, state.currentLength);
        }
        assertFalse(state.isIncreasing);
        assertEquals(0.8F, highest, 1e-3);
        presenter.setProgress(0);
        // After the turn, the next call must lower the length below the 0.8 maximum.
        assertTrue(state.currentLength < 0.8F);
        // The sweep is expected to request more than 400 redraws.
        assertTrue(mapper.invalidations > 400);

        CurveConfig pinned = new CurveConfig();
        // A minimum of 0.9 is above the default maximum of 0.8, and the test expects the length to
        // stay at exactly 0.8.
        pinned.lineLength.setMinLength(0.9F);
        presenter.setSettings(pinned);
        presenter.setProgress(0);
        assertEquals(0.8F, state.currentLength, 0);
    }

    @Test
    public void rebuildEmitsResolutionTimesLengthPointsFromRangeMin() {
        LineMapper mapper = new LineMapper(100);
        CurveConfig config = new CurveConfig();
        config.resolution = 10;
        CurvePresenter presenter = presenter(mapper, config);
        // The length is set directly so the point count is known: resolution 10 × 0.5 = 5 points.
        presenter.getPathState().currentLength = 0.5F;
        presenter.getRange().min = 8;
        presenter.rebuildPath();
        // Two points from index 8, then the run restarts at 0 for the remaining three.
        assertEquals(5, presenter.points.points.size());
        // In this mapper higher indexes lie further right, so index 8 is right of the wrapped
        // index 0 at position 2.
        assertTrue(presenter.points.points.get(0).x > presenter.points.points.get(2).x);
        // A progress at the resolution gives nothing from there, then the whole count from 0.
        presenter.setProgress(10);
        // setProgress may change the length, so it is reset to 0.5 to keep five points.
        presenter.getPathState().currentLength = 0.5F;
        presenter.rebuildPath();
        assertEquals(5, presenter.points.points.size());
        assertEquals(0, presenter.points.points.get(0).x, 0);
        RectF bounds = new RectF();
        presenter.getPathState().path.computeBounds(bounds, true);
        // A positive bounds width shows the points were joined into a path that spreads across the
        // view.
        assertTrue(bounds.width() > 0);
    }

    @Test
    public void settingsAndRangeSurviveParcelsAndRejectOutOfRangeLengths() {
        LineLength settings = new LineLength();
        settings.setMinLength(0.25F);
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        // Both objects go into one parcel and are read back in the same order from position 0.
        new CurveRange(3, 7, 0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LineLength readSettings = (LineLength) LineLength.CREATOR.createFromParcel(parcel);
        CurveRange readRange = (CurveRange) CurveRange.CREATOR.createFromParcel(parcel);
        assertEquals(0.25F, readSettings.minLength, 0);
        // Only the minimum was set, so the maximum keeps its default of 0.8.
        assertEquals(0.8F, readSettings.maxLength, 0);
        assertEquals(3, readRange.min);
        assertEquals(7, readRange.max);
        // The test expects a third argument of 3 to give 0 and 1000 instead of the given 3 and 7.
        CurveRange defaults = new CurveRange(3, 7, 3);
        assertEquals(0, defaults.min);
        assertEquals(1000, defaults.max);

        // A maximum of 0, a minimum of 1.5 and NaN are each rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> settings.setMaxLength(0));
        assertThrows(IllegalArgumentException.class, () -> settings.setMinLength(1.5F));
        assertThrows(IllegalArgumentException.class, () -> settings.setMinLength(Float.NaN));
        Parcel bad = Parcel.obtain();
        bad.writeFloat(2F);
        bad.writeFloat(0.5F);
        bad.setDataPosition(0);
        // Reading the floats 2 and 0.5 from a parcel must also fail, so parceled data is checked
        // like the setters.
        assertThrows(IllegalArgumentException.class, () -> LineLength.CREATOR.createFromParcel(bad));
    }
}
