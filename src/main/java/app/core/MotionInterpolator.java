/*
 * Plans a piecewise-linear velocity over time that carries a value from start to end, and answers
 * position and velocity at a given time. setup turns a backward move into a forward one, configure
 * derives the segment durations and distances, and computePosition integrates the velocity that
 * velocityAt gives. getInterpolation stores its input time in lastPosition, which getSpeed reads,
 * so it has to run first. phase holds the segment count: 1 slows from the initial velocity to
 * zero, 2 runs one segment and then slows to zero, and 3 ramps to the maximum, holds it, and then
 * slows to zero.
 */
package app.core;

/**
 * A trapezoidal motion profiling interpolator.
 */
public class MotionInterpolator implements ScrollPhysics {

    public void setup(float start, float end, float velocity, float max_duration, float acceleration, float max_velocity){
        this.start = start;
        this.reversed = start > end;

        // For a backward move, the distance start - end is planned forward with negated velocity;
        // for example, start 10 and end 4 plan a distance of 6. getInterpolation then subtracts
        // the result from start.
        if (reversed){
            // reset the velocity and endPos 
            configure(-velocity, start - end, acceleration, max_velocity, max_duration);
        } else {
            configure(velocity, end - start, acceleration, max_velocity, max_duration);
        }
    }

    @Override
    public float getInterpolation(float input) {

        float pos = computePosition(input);
        // Stores the input time rather than the returned position; getSpeed evaluates velocity at
        // this time.
        this.lastPosition = input;

        if (reversed){
            return this.start - pos;
        } else {
            return this.start + pos;
        }

    }

    /**
     * Velocity is linear within each segment, and t is made relative to each later segment by
     * subtracting the durations already passed.
     */
    public float velocityAt(float t) {
        if (t <= accelDuration) {
            return initialVelocity + (peakVelocity - initialVelocity) * t / accelDuration;
        } else if (phase == 1) {
            // With one segment, velocity is zero once t is past accelDuration.
            return 0;
        } else if ((t -= accelDuration) < constantDuration) {
            return peakVelocity + (endVelocity - peakVelocity) * t / constantDuration;
        } else if (phase == 2) {
            return 0;
        } else if ((t -= constantDuration) < decelDuration) {
            return endVelocity - endVelocity * t / decelDuration;
        } else {
            return 0;
        }
    }

    /**
     * Position is the integral of velocityAt: each segment adds v*t plus the velocity change times
     * t squared over twice its duration. For example, phase 1 with v0 2, peak 0, accelDuration 4
     * and t 2 gives 4 - 2*4/8 = 3.
     */
    public final float computePosition(float t){
        if (t <= accelDuration) {
            return initialVelocity * t + (peakVelocity - initialVelocity) * t * t / (2 * accelDuration);
        } else if (phase == 1) {
            // Phase 1 sets accelDistance to the whole distance, so the position holds there.
            return accelDistance;
        } else if ((t -= accelDuration) < constantDuration) {
            return accelDistance + peakVelocity * t + (endVelocity - peakVelocity) * t * t / (2 * constantDuration);
        } else if (phase == 2) {
            // In phase 2, constantDistance equals the whole distance.
            return constantDistance;
        } else if ((t -= constantDuration) <= decelDuration) {
            return constantDistance + endVelocity * t - endVelocity * t * t / (2 * decelDuration);
        } else {
            return targetPosition;
        }
    }

    /**
     * v0 is the initial velocity, x the distance, a the acceleration, m the maximum velocity and d
     * the duration limit. Durations divide by a, so a must be nonzero.
     */
    public final void configure(float v0, float x, float a, float m, float d){
        // A zero velocity is nudged to 0.0001 so that divisions such as x*2/v0 stay finite.
        if (v0 == 0) v0 = 0.0001f;
        initialVelocity = v0;

        // t0 and x0 are the time and distance needed to brake from v0 to zero at rate a; for
        // example, v0 4 and a 2 give t0 2 and x0 4.
        float t0 = v0 / a;
        float x0 = v0 * t0 / 2;

        // Move back 
        if (v0 < 0) {
            // v1 is the peak of a ramp-up followed by a ramp-down that covers x, from v1² = a*x +
            // v0²/2. For example, a 2, x 8 and v0 -2 give v1 = sqrt(18), about 4.24.
            float v1 = (float) Math.sqrt(a * (x - -v0 / a * v0 / 2));
            
            // A peak below m needs two segments; otherwise velocity is capped at m with a cruise
            // between the ramps.
            if (v1 < m) {
                // move back!
                phase = 2;
                initialVelocity = v0;
                peakVelocity = v1;
                endVelocity = 0.0f;
                accelDuration = (peakVelocity - initialVelocity) / a;
                constantDuration = peakVelocity / a;
                accelDistance = (initialVelocity + peakVelocity) * accelDuration / 2;
                constantDistance = x;
                targetPosition = x;
            } else {
                // trap check
                phase = 3;
                initialVelocity = v0;
                peakVelocity = m;
                endVelocity = m;
                accelDuration = (peakVelocity - initialVelocity) / a;
                decelDuration = peakVelocity / a;
                accelDistance = (initialVelocity + peakVelocity) * accelDuration / 2;
                float decelDistance = decelDuration * peakVelocity / 2;
                // The cruise time is the distance left after both ramps, divided by m.
                constantDuration = (x - accelDistance - decelDistance) / peakVelocity;

                constantDistance = x - decelDistance;
                targetPosition = x;
            }
            return;
        } else {
            targetPosition = x;
            // Braking alone covers x, so one slowing segment is used, lasting x*2/v0 so that the
            // average speed v0/2 covers exactly x; for example, x 3 and v0 4 give 1.5.
            if (x0 >= x) {
                // no trapezoid check
                // deaccelerate -> 0
                phase = 1;
                initialVelocity = v0;
                peakVelocity = 0;
                accelDistance = x;
                accelDuration = x * 2/v0;
                return;
            }

            // find where this would stop
            float t1 = (x - x0) / v0;
            // t1 is the time to cruise at v0 over the distance left after braking. If cruising and
            // then braking fits within d, that profile is kept.
            if (t0 + t1 < d) {
                // deaccelerate -> 0
                phase = 2;
                initialVelocity = v0;
                peakVelocity = v0;
                endVelocity = 0.0f;

                accelDistance = x - x0;
                constantDistance = x;

                accelDuration = t1;
                constantDuration = t0;
            } else {
                // Too slow to fit d, so the move speeds up to a triangular peak v1, capped at m
                // below.
                float v1 = (float) Math.sqrt(a * x + v0 * v0 / 2);
                accelDuration = (v1-v0) / a;
                constantDuration = v1/a;
                if (v1 < m) {
                    // accelerate -> 0
                    phase = 2;
                    initialVelocity = v0;
                    peakVelocity = v1;
                    endVelocity = 0.0f;


                    accelDuration = (peakVelocity - initialVelocity) / a;
                    constantDuration = peakVelocity / a;
                    accelDistance = (initialVelocity + peakVelocity) * accelDuration / 2;
                    constantDistance = x;
                } else {
                    // trap check
                    phase = 3;
                    initialVelocity = v0;
                    peakVelocity = m;
                    endVelocity = m;
                    accelDuration = (peakVelocity - initialVelocity) / a;
                    decelDuration = peakVelocity / a;
                    accelDistance = (initialVelocity + peakVelocity) * accelDuration / 2;
                    float decelDistance = decelDuration * peakVelocity / 2;
                    constantDuration = (x - accelDistance - decelDistance) / peakVelocity;

                    constantDistance = x - decelDistance;
                    targetPosition = x;


                }
            }
        }

    }

    /**
     * The sign is flipped back for a backward move so the speed matches the real direction.
     */
    @Override
    public float getSpeed(){
        if (reversed){
            return -velocityAt(this.lastPosition);
        } else {
            return velocityAt(this.lastPosition);
        }
    }

    @Override
    public boolean isEnabled(){
        return getSpeed() < 0.00001f && Math.abs(this.targetPosition - this.lastPosition) < 0.00001f;
    }

    public float start;
    public float lastPosition;
    public float targetPosition;

    public boolean reversed = false;

    /**
     * Segment count from 1 to 3, set by configure and read by velocityAt and computePosition.
     */
    public int phase;
    public float initialVelocity;
    public float endVelocity;
    public float peakVelocity;
    /**
     * Durations of the first, third and second segments. The second is constantDuration, which
     * also serves as the final slowdown in phase 2.
     */
    public float accelDuration, decelDuration, constantDuration;
    /**
     * Positions reached at the end of the first and second segments.
     */
    public float accelDistance, constantDistance;

}
