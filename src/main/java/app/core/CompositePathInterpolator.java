/*
 * Delegates speed, completion and interpolation to whichever curve was configured last: setPathA
 * selects the deceleration curve, which exists from construction and is active at start, while
 * setPathB creates the spring curve on first use and then selects it.
 */
package app.core;

/**
 * An interpolator that switches between two curves.
 */
public class CompositePathInterpolator extends VelocityInterpolator {
    public DecelerationCurve pathA = new DecelerationCurve();
    public SpringCurve pathB;
    /**
     * Field initializers run in order, so pathA is already built here and active is non-null
     * before either setter runs.
     */
    public ProgressCurve active = pathA;

    @Override
    public float getProgress() {
        return active.getSpeed();
    }

    public void setPathA(float start, float v, float end, float k, float v1, float max) {
        active = pathA;
        pathA.configure(start, v, end, k, v1, max);
    }

    public boolean isDone() {
        return active.isEnabled();
    }

    public void setPathB(float v, float vel, float start, float omega, float timeLastTouchDown, float pos, float end, int maxLimit) {
        if (pathB == null) {
            pathB = new SpringCurve();
        }
        active = pathB;
        pathB.configure(v, vel, start, omega, timeLastTouchDown, pos, end, maxLimit);

    }

    @Override
    public float getInterpolation(float v) {
        return active.getInterpolation(v);
    }
}
