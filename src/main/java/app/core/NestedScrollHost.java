/*
 * Lets callers ask whether nested scrolling is on and stop an active nested scroll.
 */
package app.core;

public interface NestedScrollHost
{
    boolean isNestedScrollingEnabled();
    
    void stopNestedScroll();
}
