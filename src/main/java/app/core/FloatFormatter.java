package app.core;

/** An interface that defines the common method for converting float to String. */
public interface FloatFormatter {

  /** A method for converting float to String. */
  public String formatFloat(float f);
}
