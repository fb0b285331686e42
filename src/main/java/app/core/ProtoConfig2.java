/*
 * Defines a message type with a long, two ConfigEntry fields, an int and a list field set from
 * ga5.s(). The static block registers DEFAULT_INSTANCE with ga5.o when the class loads. j maps its
 * method code through ProtoMethodMap.ordinals and, for each case, returns a new instance, a new
 * Builder, the schema, the default instance, the shared parser, the byte 1 or null.
 */
package app.core;

import app.core.ga5;
import app.core.jc5;
import app.core.qa5;
import app.core.ra5;
import app.core.zb5;

public final class ProtoConfig2 extends ga5<ProtoConfig2, ProtoConfig2.Builder>
    implements zb5 {
  private static volatile jc5<ProtoConfig2> parser;
  private static final ra5<Integer, Element> ELEMENT_CONVERTER = new ElementConverter();
  private static final ProtoConfig2 DEFAULT_INSTANCE = new ProtoConfig2();
  private long zzaor;
  private ConfigEntry zzaot;
  private ConfigEntry zzaou;
  private int zzj;
  private qa5 zzaov = ga5.s();

  static {
    ga5.o(ProtoConfig2.class, DEFAULT_INSTANCE);
  }

  public static ProtoConfig2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Dispatches the generated-message operations: new instance, builder, schema, default instance,
  // parser, initialization state.
  @Override
  public final Object j(int method, Object arg0, Object arg1) {
    // method is 1-based; any mapped value outside 1 to 7 throws UnsupportedOperationException.
    switch (ProtoMethodMap.ordinals[method - 1]) {
      case 1:
        return new ProtoConfig2();
      case 2:
        return new Builder(null);
      case 3: {
        Object[] objects = {"", "", "", "", Element.verifier(), ""};
        return ga5.l(DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 4:
        return DEFAULT_INSTANCE;
      case 5: {
        // Double-checked locking: the volatile field is read without a lock, then checked again
        // under the class lock, so only one parser is created and other threads see it once it is
        // published.
        jc5<ProtoConfig2> parser = ProtoConfig2.parser;
        if (parser == null) {
          synchronized (ProtoConfig2.class) {
            parser = ProtoConfig2.parser;
            if (parser == null) {
              parser = new ga5.a<>(DEFAULT_INSTANCE);
              ProtoConfig2.parser = parser;
            }
          }
        }
        return parser;
      }
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends ga5.b<ProtoConfig2, ProtoConfig2.Builder>
      implements zb5 {
    public Builder() {
      super(ProtoConfig2.getDefaultInstance());
    }

    /**
     * The marker argument is ignored; case 2 passes null here.
     */
    public Builder(ProtoMethodMap marker) {
      this();
    }
  }
}
