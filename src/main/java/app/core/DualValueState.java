/*
 * Holds a pair of int values that come from defaults or from limits, with Integer.MIN_VALUE
 * meaning no value throughout. A swapped flag crosses the limits into the current pair, so
 * setLimits and setSwapped both recompute currentFirst and currentSecond, while setDefaultValues
 * drops the limits.
 */
package app.core;

public class DualValueState {
    public int currentFirst = 0;
    public int currentSecond = 0;
    public int limitFirst = Integer.MIN_VALUE;
    public int limitSecond = Integer.MIN_VALUE;
    public int defaultFirst = 0;
    public int defaultSecond = 0;
    public boolean swapped = false;
    public boolean hasLimits = false;

    public DualValueState() {
    }

    /**
     * Returns currentFirst when swapped and currentSecond otherwise. For example, after
     * setLimits(10, 20) and then setSwapped(true), currentFirst is 20 and this returns 20.
     */
    public int getCurrent() {
        return swapped ? currentFirst : currentSecond;
    }

    public int getFirst() {
        return currentFirst;
    }

    public int getSecond() {
        return currentSecond;
    }

    public int getSwapped() {
        return swapped ? currentSecond : currentFirst;
    }

    public void setDefaultValues(int first, int second) {
        hasLimits = false;
        if (first != Integer.MIN_VALUE) {
            defaultFirst = first;
            currentFirst = first;
        }
        if (second != Integer.MIN_VALUE) {
            defaultSecond = second;
            currentSecond = second;
        }
    }

    public void setSwapped(boolean swapped) {
        // Returning on an unchanged flag keeps any current values that setLimits or
        // setDefaultValues have just set.
        if (swapped == this.swapped) return;
        this.swapped = swapped;
        // Each current value takes its crossed or straight limit, and falls back to the matching
        // default when that limit is Integer.MIN_VALUE.
        if (hasLimits) {
            if (swapped) {
                currentFirst = limitSecond != Integer.MIN_VALUE ? limitSecond : defaultFirst;
                currentSecond = limitFirst != Integer.MIN_VALUE ? limitFirst : defaultSecond;
            } else {
                currentFirst = limitFirst != Integer.MIN_VALUE ? limitFirst : defaultFirst;
                currentSecond = limitSecond != Integer.MIN_VALUE ? limitSecond : defaultSecond;
            }
        } else {
            currentFirst = defaultFirst;
            currentSecond = defaultSecond;
        }
    }

    public void setLimits(int first, int second) {
        limitFirst = first;
        limitSecond = second;
        hasLimits = true;
        if (swapped) {
            if (second != Integer.MIN_VALUE) {
                currentFirst = second;
            }
            if (first != Integer.MIN_VALUE) {
                currentSecond = first;
            }
        } else {
            if (first != Integer.MIN_VALUE) {
                currentFirst = first;
            }
            if (second != Integer.MIN_VALUE) {
                currentSecond = second;
            }
        }
    }
}
