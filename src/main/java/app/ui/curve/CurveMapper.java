package app.ui.curve;

/**
 * Maps curve positions into view coordinates for CurvePresenter.
 */
public interface CurveMapper {

    void invalidate();

    float toX(float f);

    float toY(float f);

    /**
     * Returns the position within a run of count entries that toX and toY take.
     */
    float normalizedPosition(int position, int count);

}
