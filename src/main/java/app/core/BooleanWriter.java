/*
 * Singleton value writer that casts its arguments to Boolean and ChainedWriter and hands both to
 * DefaultWriters.writeBoolean.
 */
package app.core;

import java.io.IOException;

public final class BooleanWriter implements ValueWriter {
  public static final BooleanWriter INSTANCE = new BooleanWriter();

  public static ValueWriter getInstance() {
    return INSTANCE;
  }

  @Override
  public void write(Object obj, Object writer) throws IOException {
    DefaultWriters.writeBoolean((Boolean) obj, (ChainedWriter) writer);
  }

}
