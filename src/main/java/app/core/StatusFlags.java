/*
 * Read-only set of four boolean states: enabled, expired, cached and verified.
 */
package app.core;

public interface StatusFlags {
   boolean isEnabled();

   boolean isExpired();

   boolean isCached();

   boolean isVerified();
}
