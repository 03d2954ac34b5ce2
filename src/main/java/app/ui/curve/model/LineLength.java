/*
 * Holds the lower and upper fractions of the curve length that setProgress oscillates between, and
 * can be written to and read from a Parcel. The setters accept only values in (0, 1]. The
 * constructor that reads from a Parcel goes through the setters, so bad parcel data throws. The
 * setters never compare the two values, and direct field writes bypass the range check entirely.
 */
package app.ui.curve.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LineLength implements Parcelable {
    public float maxLength;
    public float minLength;

    public final void setMaxLength(float value) {
        // The negated comparisons also reject NaN, because every comparison with NaN is false. For
        // example, 0, -0.5 and 1.2 all throw, while 1 is accepted.
        if (!(value > 0) || !(value <= 1)) {
            throw new IllegalArgumentException();
        }

        maxLength = value;
    }

    public final void setMinLength(float value) {
        if (!(value > 0) || !(value <= 1)) {
            throw new IllegalArgumentException();
        }

        minLength = value;
    }

    /**
     * Reads minLength before maxLength, matching the order writeToParcel writes them.
     */
    public LineLength(Parcel in) {
        // Defaults are set first so that the fields hold sane values before the validated reads.
        minLength = 0.4F;
        maxLength = 0.8F;
        setMinLength(in.readFloat());
        setMaxLength(in.readFloat());
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    public static final LineLengthCreator CREATOR = new LineLengthCreator(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination throws instead of writing anything.
        if (dest != null) {
            dest.writeFloat(minLength);
            dest.writeFloat(maxLength);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dest");
            throw null;
        }
    }

    /**
     * Defaults keep minLength below maxLength, so setProgress oscillates between 0.4 and 0.8.
     */
    public LineLength() {
        minLength = 0.4F;
        maxLength = 0.8F;
    }

    public static final class LineLengthCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new LineLength(parcel);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("parcel");
                throw null;
            }
        }

        @Override
        public Object[] newArray(int size) {
            return new LineLength[size];
        }

        public LineLengthCreator(DefaultConstructorMarker marker) {}

    }

}
