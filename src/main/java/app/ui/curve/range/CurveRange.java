/*
 * Holds a pair of integers, min and max, that defaults to 0 and 1000 and can be written to and
 * read from a Parcel. The presenter reads min as the start index for the first run of points. The
 * constructors never check that min is at most max.
 */
package app.ui.curve.range;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CurveRange implements Parcelable {

    public int min;
    public int max;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeInt(min);
            parcel.writeInt(max);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("parcel");
            throw null;
        }
    }

    public CurveRange() {
        min = 0;
        max = 1000;
    }

    // Bits of mask select the defaults: 1 for min, 2 for max
    public CurveRange(int min, int max, int mask) {
        // For example, mask 3 discards both arguments and gives 0 and 1000, while mask 0 keeps
        // both arguments.
        if ((mask & 1) != 0) {
            min = 0;
        }

        if ((mask & 2) != 0) {
            max = 1000;
        }

        this.min = min;
        this.max = max;
    }

    public static final class CurveRangeCreator implements Creator {
        public CurveRangeCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new CurveRange(parcel);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("parcel");
                throw null;
            }
        }

        @Override
        public Object[] newArray(int size) {
            return new CurveRange[size];
        }
    }

    /**
     * Values are read in the same order writeToParcel writes them, min first and then max; reading
     * them in a different order would swap the fields.
     */
    public CurveRange(Parcel parcel) {
        min = parcel.readInt();
        max = parcel.readInt();
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    public static final CurveRangeCreator CREATOR = new CurveRangeCreator(null);
}
