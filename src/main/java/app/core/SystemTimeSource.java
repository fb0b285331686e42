/*
 * Clock3 implementation that reads wall-clock time from System.currentTimeMillis.
 */
package app.core;

public class SystemTimeSource implements Clock3 {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
