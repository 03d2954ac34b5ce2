package app.ui.curve.model;

/**
 * A point whose coordinates are smoothed once at construction and then fixed.
 */
public final class CurvePoint {
    public final float x;
    public final float y;

    /**
     * Maps value into the measure shrunk by adjustment on both sides; with measure 100 and
     * adjustment 10, 0 maps to about 50.
     */
    public final float smooth(float value, float adjustment, float measure) {
        float parts = measure / (float)(adjustment * 2 + measure);
        float epsilon = adjustment * parts;
        return epsilon + (value + measure / (float)2) * parts;
    }


    public CurvePoint(float x, float y, float adjustment, float measure) {
        this.x = this.smooth(x, adjustment, measure);
        this.y = this.smooth(y, adjustment, measure);
    }

}
