/*
 * Self-typed, comparable descriptor of a numbered field, with its type details and hooks to merge
 * values and parse a message into a builder.
 */
package app.core;

public interface NumberedEnum<T extends NumberedEnum<T>> extends Comparable<T> {
   boolean isPacked();

   FieldKind getSyntax();

   JavaFieldType getJavaType();

   boolean isRequired();

   ProtoValue merge(ProtoValue localizedText, ProtoValue otherText);

   MessageBuilder parseFrom(MessageBuilder builder, ProtoMessage message);

   int getNumber();
}
