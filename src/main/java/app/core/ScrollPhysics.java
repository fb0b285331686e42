/*
 * Contract for scroll behaviour: an interpolation of a delta, an enabled switch and a speed value.
 */
package app.core;

public interface ScrollPhysics {
  float getInterpolation(float delta);

  boolean isEnabled();

  float getSpeed();
}
