package app.core;

/**
 * 获取时钟
 */
public abstract class Clock {
    /**
     * 返回当前时间
     */
    public abstract long now();
}
