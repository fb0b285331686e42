package app.core;

public final class NoOpRegistry implements TypeResolver2 {
  @Override
  public final boolean isSupported(Class<?> clazz) {
    return false;
  }

  @Override
  public final TypeInfo resolve(Class<?> clazz) {
    throw new IllegalStateException("This should never be called.");
  }
}
