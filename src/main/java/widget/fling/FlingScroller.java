/*
 * Computes scroll and fling parameters from the platform scroll friction and screen density.
 * startScroll records a linear move (mode 0) with a given duration. fling (mode 1) derives
 * duration and travel from the velocity through a logarithmic deceleration model, then clamps the
 * end point to the given bounds. A static block fills 101-point spline tables, and
 * ViscousInterpolator is the default interpolator. With flywheel on, a later fling reads the mode,
 * finished flag, start time and last endpoints.
 */
package widget.fling;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller
{
    /**
     * Set by startScroll; a zero duration makes it infinite, since float division does not throw.
     */
    public float durationReciprocal;
    public float deltaY;
    public float deltaX;
    public final float ppi;
    public float physicalCoeff;
    public int mode;
    public int finalY;
    public int finalX;
    public boolean finished;
    public int duration;
    public int startY;
    public int startX;
    public int distance;
    public long startTime;
    public int currX;
    public int currY;
    public float friction;
    public final Interpolator interpolator;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public float deceleration;
    public boolean flywheel;
    public float startVelocity;
    /**
     * About 2.358; fling divides by DECELERATION_RATE - 1, about 1.358.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    public float initialVelocity;
    /**
     * Entry i samples the fraction i/100; entries 0 to 99 come from bisection, and entry 100 is
     * set to 1.
     */
    public static final float[] SPLINE_POSITION = new float[101];
    public static final float[] SPLINE_TIME = new float[101];
    // Precomputes the spline position and time tables by bisection.
    static {
        // xMin and yMin are not reset per sample: alpha grows with i and both curves rise from 0
        // to 1, so the previous lower bound still lies below the next root.
        float xMin = 0.0F;
        float yMin = 0.0F;
        for(int i = 0; i < 100; i++) {
            float alpha = i / 100.0F;
            float xMax = 1.0F;
            for(;;) {
                float x = (xMax - xMin) / 2.0F + xMin;
                float oneMinusX = 1.0F - x;
                float coef = x * 3.0F * oneMinusX;
                float cube = x * x * x;
                // tx is a cubic time curve with control values 0, 0.175, 0.35, 1; bisection
                // narrows x until tx is within 1e-5 of alpha.
                float tx = (x * 0.35000002F + oneMinusX * 0.175F) * coef + cube;
                if(Math.abs(tx - alpha) < 1.0E-5D) {
                    // The position curve at that x, so SPLINE_POSITION holds position at time
                    // fraction alpha.
                    SPLINE_POSITION[i] = (oneMinusX * 0.5F + x) * coef + cube;
                    float yMax = 1.0F;
                    do {
                        float y = (yMax - yMin) / 2.0F + yMin;
                        float oneMinusY = 1.0F - y;
                        float coefY = y * 3.0F * oneMinusY;
                        float cubeY = y * y * y;
                        float dy = (oneMinusY * 0.5F + y) * coefY + cubeY;
                        if(Math.abs(dy - alpha) < 1.0E-5D) {
                            // The inverse search: y is where position equals alpha, and the time
                            // curve there is stored.
                            SPLINE_TIME[i] = (y * 0.35000002F + oneMinusY * 0.175F) * coefY + cubeY;
                            break;
                        }
                        if(dy > alpha) {
                            yMax = y;
                        } else {
                            yMin = y;
                        }
                    } while(true);
                    break;
                }
                if(tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
        }
        SPLINE_TIME[100] = 1.0F;
        SPLINE_POSITION[100] = 1.0F;
    }

    public FlingScroller(final Context context, final Interpolator interpolator, final boolean flywheel) {
        // Starting as finished makes the first fling skip the flywheel branch.
        finished = true;
        this.interpolator = interpolator == null ? new FlingScroller.ViscousInterpolator() : interpolator;
        // With density 2.0, ppi is 320 and physicalCoeff is 386.0878 * 320 * 0.84, about 103780.
        this.ppi = context.getResources().getDisplayMetrics().density * 160.0F;
        this.friction = ViewConfiguration.getScrollFriction();
        this.deceleration = this.friction * (386.0878F * this.ppi);
        this.flywheel = flywheel;
        this.physicalCoeff = 386.0878F * this.ppi * 0.84F;
    }

    // Logarithm of the spline deceleration for the given velocity.
    public final double getSplineDeceleration(final float velocity) {
        // Zero velocity gives log(0), negative infinity, which fling turns into zero duration and
        // zero distance.
        return Math.log(Math.abs(velocity) * 0.35F / (this.friction * this.physicalCoeff));
    }

    public void startScroll(final int startX, final int startY, final int xDelta, final int yDelta, final int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = startX + xDelta;
        this.finalY = startY + yDelta;
        this.deltaX = xDelta;
        this.deltaY = yDelta;
        this.durationReciprocal = 1.0F / this.duration;
    }

    // With flywheel on, a fling in the same direction as a running one adds to its velocity.
    public void fling(final int startX, final int startY, int velocityX, int velocityY, final int minX, final int maxX, final int minY, final int maxY) {
        if(this.flywheel && !this.finished) {
            float oldVelocity = this.mode == 1 ? this.startVelocity
                    : this.initialVelocity - this.deceleration * (int)(AnimationUtils.currentAnimationTimeMillis() - this.startTime) / 2000.0F;
            // If the previous run had no displacement, length is 0, the components become NaN, the
            // signum tests fail and no velocity is added.
            float dx = this.finalX - this.startX;
            float dy = this.finalY - this.startY;
            float length = (float)Math.hypot(dx, dy);
            float oldVelocityX = dx / length * oldVelocity;
            float oldVelocityY = dy / length * oldVelocity;
            // Both axes must match in sign, zero included: a purely horizontal fling boosts only
            // an old run whose vertical component is also zero.
            if(Math.signum(velocityX) == Math.signum(oldVelocityX) && Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int)(velocityX + oldVelocityX);
                velocityY = (int)(velocityY + oldVelocityY);
            }
        }

        this.mode = 1;
        this.finished = false;
        // A non-negative magnitude, so the sign of distance is 0 or 1, and direction comes only
        // from coeffX and coeffY.
        float velocity = (float)Math.hypot(velocityX, velocityY);
        this.initialVelocity = velocity;
        this.startVelocity = velocity;
        // Duration in milliseconds: 1000 * exp(ln-term / (DECELERATION_RATE - 1)).
        this.duration = (int)(1000.0D * Math.exp(this.getSplineDeceleration(velocity) / (FlingScroller.DECELERATION_RATE - 1.0D)));
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // Zero velocity uses 1 to avoid 0/0; the distance is then 0, so the end point equals the
        // start.
        float coeffX = velocity == 0.0F?1.0F:velocityX / velocity;
        float coeffY = velocity == 0.0F?1.0F:velocityY / velocity;
        double splineDeceleration = this.getSplineDeceleration(velocity);
        // Same example: 1000 * exp(1.736 * 0.336) ≈ 1794 px along the fling, split between the
        // axes by coeffX and coeffY.
        double totalDistance = this.friction * this.physicalCoeff * Math.exp(FlingScroller.DECELERATION_RATE / (FlingScroller.DECELERATION_RATE - 1.0D) * splineDeceleration);
        this.distance = (int)(Math.signum(velocity) * totalDistance);
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.finalX = startX + (int)Math.round(totalDistance * coeffX);
        // Applying min then max means that if minX exceeds maxX the result is minX; the Y bounds
        // behave the same.
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        this.finalY = startY + (int)Math.round(totalDistance * coeffY);
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);
    }

    public static class ViscousInterpolator
    implements Interpolator
    {
        /**
         * viscousFluid(1) is about 0.99942, so normalization maps input 1 to 1, and offset is zero
         * up to float rounding.
         */
        public static final float normalization = 1.0F / viscousFluid(1.0F);
        public static final float offset = 1.0F - viscousFluid(1.0F) * normalization;

        public static float viscousFluid(float x) {
            x *= 8.0F;
            // Inputs under 0.125 use x - (1 - e^-x); start equals that branch's value at 1, so the
            // two pieces meet.
            if(x < 1.0F) {
                x -= 1.0F - (float)Math.exp(-x);
            } else {
                float start = 0.36787945F;
                x = 1.0F - (float)Math.exp(1.0F - x);
                x = start + 0.63212055F * x;
            }

            return x;
        }

        @Override
        public float getInterpolation(float input) {
            input = viscousFluid(input) * normalization;
            // Input 0 yields 0 and gets no offset, so the curve starts exactly at 0.
            if(input > 0.0F) {
                input += offset;
            }

            return input;
        }

        public ViscousInterpolator() {
        }
    }
}
