/*
 * Stateless pa5 implementation, shared as one instance.
 */
package app.core;

import app.core.pa5;

public final class NoOpFactory implements pa5 {
   public static final pa5 instance = new NoOpFactory();
}
