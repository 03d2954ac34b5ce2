package app.ui.curve.model;

/**
 * A point whose coordinates are mapped into the view once at construction and then fixed.
 */
public final class CurvePoint {
    public final float x;
    public final float y;

    /**
     * Maps value into the size shrunk by the stroke width on both sides; with size 100 and
     * stroke width 10, 0 maps to about 50.
     */
    public final float toView(float value, float strokeWidth, float size) {
        float scale = size / (strokeWidth * 2 + size);
        float inset = strokeWidth * scale;
        return inset + (value + size / 2F) * scale;
    }


    public CurvePoint(float x, float y, float strokeWidth, float size) {
        this.x = this.toView(x, strokeWidth, size);
        this.y = this.toView(y, strokeWidth, size);
    }

}
