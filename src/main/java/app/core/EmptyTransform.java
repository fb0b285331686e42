/*
 * Singleton container whose only content is null.
 */
package app.core;

public final class EmptyTransform extends BaseContainer {
  public static final EmptyTransform INSTANCE = new EmptyTransform();
  
  public EmptyTransform() {
    // Passes null to the base container, so it never holds a value.
    super(null);
  }
}
