/*
 * Options message with one shared default instance, which is registered with ga5 as the class
 * loads. Every generic operation goes through j, which hands out new instances, builders, the
 * default instance, a lazily built parser or the result of ga5.l over the default. Mode maps the
 * integers 0 to 2 to its constants and back.
 */
package app.core;

import app.core.ga5;
import app.core.jc5;
import app.core.na5;
import app.core.pa5;
import app.core.zb5;

public final class ImageOptions extends ga5<ImageOptions, ImageOptions.Builder> implements
    zb5 {
  private static volatile jc5<ImageOptions> PARSER;
  private static final ImageOptions DEFAULT_INSTANCE;
  private UiPreferences options;
  private int bitField0;
  private int maxFrames;
  private boolean autoFocus;
  private boolean flashEnabled;
  private int frameRate;
  private float zoom;

  @Override
  public final Object j(int method, Object arg0, Object arg1) {
    // method is 1-based and translated through TABLE; method 0 throws
    // ArrayIndexOutOfBoundsException, and a table value outside 1 to 7 throws
    // UnsupportedOperationException.
    switch (MethodToInvokeTable.TABLE[method - 1]) {
      case 1:
        return new ImageOptions();
      case 2:
        return new Builder(null);
      case 3:
        Object[] objects = {"", "", Mode.internalGetVerifier(), "", "", "", "", ""};
        return ga5.l(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        // Double-checked locking: the volatile PARSER is read without the lock and again under the
        // class lock, so racing threads publish a single parser.
        jc5 parser = PARSER;
        if (parser == null) {
          synchronized (ImageOptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ga5.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static ImageOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // DEFAULT_INSTANCE must exist before ga5.o registers it and before any Builder is made, since
    // Builder starts from getDefaultInstance.
    DEFAULT_INSTANCE = new ImageOptions();
    ga5.o(ImageOptions.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends ga5.b<ImageOptions, Builder> implements zb5 {
    public Builder() {
      super(ImageOptions.getDefaultInstance());
    }

    /**
     * The marker argument is ignored; j passes null to reach this constructor.
     */
    public Builder(MethodToInvokeTable marker) {
      this();
    }
  }

  public enum Mode implements na5 {
    MODE_UNSPECIFIED(0),
    STREAM(1),
    SINGLE_IMAGE(2);
    static {
      new Sentinel2();
    }
    Mode(int protoValue) {
      this.number = protoValue;
    }
    @Override
    public final int zzd() {
      return this.number;
    }
    /**
     * Example: forNumber(1) returns STREAM, while 3 or -1 return null rather than throwing.
     */
    public static Mode forNumber(int number) {
      if (number != 0) {
        if (number != 1) {
          if (number != 2) {
            return null;
          }
          return SINGLE_IMAGE;
        }
        return STREAM;
      }
      return MODE_UNSPECIFIED;
    }
    public static pa5 internalGetVerifier() {
      return DefaultFactory.INSTANCE;
    }
    public final int number;
    @Override
    public final String toString() {
      return "<" + Mode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }
  }
}
