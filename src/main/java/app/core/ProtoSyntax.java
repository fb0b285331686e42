package app.core;

/**
 * The syntax of the message.
 */
public enum ProtoSyntax {
  /** Proto2 syntax. */
  PROTO2,

  /** Proto3 syntax. */
  PROTO3;
}
