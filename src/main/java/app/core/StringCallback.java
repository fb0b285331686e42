package app.core;

/** Callback that receives a string. */
public interface StringCallback {

  /** Runs this callback with the given string. */
  void accept(String string);
}
