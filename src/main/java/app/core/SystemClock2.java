/*
 * Clock that returns System.currentTimeMillis. A single instance is created lazily on the first
 * getInstance call and reused on later calls.
 */
package app.core;

public class SystemClock2 implements Clock {

    public static SystemClock2 instance;

    public static SystemClock2 getInstance() {
        if (instance == null) {
            instance = new SystemClock2();
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
