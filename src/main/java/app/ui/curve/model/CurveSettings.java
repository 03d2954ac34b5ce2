package app.ui.curve.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable pair of length limits, both kept in the range (0, 1].
 */
public final class CurveSettings implements Parcelable {
    public float threshold;
    public float density;

    /**
     * NaN, zero, negatives and values above 1 are rejected.
     */
    public final void setThreshold(float value) {
        if (!(value > 0) || !(value <= 1)) {
            throw new IllegalArgumentException();
        }

        threshold = value;
    }

    public final void setDensity(float value) {
        if (!(value > 0) || !(value <= 1)) {
            throw new IllegalArgumentException();
        }

        density = value;
    }

    /**
     * Reads density before threshold, matching the order writeToParcel writes them.
     */
    public CurveSettings(Parcel in) {
        density = 0.4F;
        threshold = 0.8F;
        // Out-of-range values in the parcel throw instead of being stored.
        setDensity(in.readFloat());
        setThreshold(in.readFloat());
    }

    public static final CurveSettingsCreator CREATOR = new CurveSettingsCreator(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeFloat(density);
            dest.writeFloat(threshold);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dest");
            throw null;
        }
    }

    /**
     * Defaults keep density below threshold, so setProgress oscillates between 0.4 and 0.8.
     */
    public CurveSettings() {
        density = 0.4F;
        threshold = 0.8F;
    }

    public static final class CurveSettingsCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new CurveSettings(parcel);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("parcel");
                throw null;
            }
        }

        @Override
        public Object[] newArray(int size) {
            return new CurveSettings[size];
        }

        public CurveSettingsCreator(DefaultConstructorMarker marker) {}

    }

}
