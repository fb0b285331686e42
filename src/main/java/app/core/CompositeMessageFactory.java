/*
 * Combines several MessageFactory instances by asking each in array order; the first factory that
 * supports a type answers both isSupported and messageInfoFor, so earlier factories take
 * precedence.
 */
package app.core;

/** Composite message facory for multiple messages factories */
public final class CompositeMessageFactory implements MessageFactory {

  public MessageFactory[] factories;

  public CompositeMessageFactory(MessageFactory... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isSupported(Class<?> messageType) {
    for (MessageFactory factory : factories) {
      if (factory.isSupported(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final ConnectionState messageInfoFor(Class<?> messageType) {
    for (MessageFactory factory : factories) {
      if (factory.isSupported(messageType)) {
        return factory.messageInfoFor(messageType);
      }
    }
    // Reached only when no factory supports the type, which includes an empty array.
    throw new UnsupportedOperationException(
        "No factory is available for message type: " + messageType.getName());
  }

}
