/*
 * Writes protocol buffer fields to a ProtoOutput, one method per field type, serving as the
 * ProtoWriter that message codecs call. Scalar writes pass straight through to the output. List
 * writes either emit one tagged value per element or, when packed, a single length-delimited
 * record whose byte count is summed first and then followed by the bare values. Groups hand their
 * body to a MessageCodec, which writes through the writer bound to the output. The constructor
 * binds itself into output.writer and getOrCreate reads that field, so an output normally keeps
 * one writer.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class ProtoFieldWriter implements ProtoWriter {
   /**
    * Every write goes to this stream, and the stream points back to this writer through its writer
    * field.
    */
   public final ProtoOutput output;

   public ProtoFieldWriter(ProtoOutput output) {
      this.output = ProtoChecks.checkNotNull(output, "output");
      // Binding into output.writer replaces any writer bound earlier, so later getOrCreate calls
      // on this output return this instance and writeGroup hands this binding to the schema.
      this.output.writer = this;
   }

   // Reuses the writer already bound to the output, if any.
   public static ProtoFieldWriter getOrCreate(ProtoOutput output) {
      ProtoFieldWriter writer = output.writer;
      // A new writer is built only when none is bound yet, and its constructor binds it, so two
      // calls on the same output yield the same instance.
      if (writer != null) {
         return writer;
      }
      return new ProtoFieldWriter(output);
   }

   @Override
   public final void writeBool(int fieldNumber, boolean value) throws ProtoOutput.WriteException {
      this.output.writeBool(fieldNumber, value);
   }

   /**
    * Packed mode puts all values into one field: a tag with wire type 2, the total byte count,
    * then the bare values. Unpacked mode repeats the field tag before every value. An empty list
    * writes nothing when unpacked but a tag and a zero length when packed, and a null element
    * throws on unboxing.
    */
   @Override
   public final void writeBoolList(int fieldNumber, List<Boolean> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         // wire type 2: length-delimited packed values
         this.output.writeTag(fieldNumber, 2);
         // The length prefix must be written before any value, so sizes are summed in a first
         // pass. Each size function must agree with the matching NoTag writer, or a reader splits
         // the record wrongly. Each bool is one byte on the wire, so [true, false, true] gives a
         // length of 3.
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            dataSize += ProtoOutput.computeBoolSizeNoTag(list.get(i).booleanValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeBoolNoTag(list.get(index).booleanValue());
         }
         return;
      }
      // Unpacked, each element becomes its own tagged field through the scalar writer.
      for (; index < list.size(); index++) {
         this.output.writeBool(fieldNumber, list.get(index).booleanValue());
      }
   }

   @Override
   public final void writeBytes(int fieldNumber, ByteSequence value) throws ProtoOutput.WriteException {
      this.output.writeBytes(fieldNumber, value);
   }

   /**
    * This method has no packed mode; each element is written as its own length-delimited field
    * under the same number.
    */
   @Override
   public final void writeBytesList(int fieldNumber, List<ByteSequence> list) throws ProtoOutput.WriteException {
      for (int index = 0; index < list.size(); index++) {
         this.output.writeBytes(fieldNumber, list.get(index));
      }
   }

   @Override
   public final void writeDouble(int fieldNumber, double value) throws ProtoOutput.WriteException {
      this.output.writeDouble(fieldNumber, value);
   }

   @Override
   public final void writeDoubleList(int fieldNumber, List<Double> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // Each double takes eight bytes on the wire, so four values give a length of 32.
            dataSize += ProtoOutput.computeDoubleSizeNoTag(list.get(i).doubleValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeDoubleNoTag(list.get(index).doubleValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeDouble(fieldNumber, list.get(index).doubleValue());
      }
   }

   /**
    * Must close a writeStartGroup with the same field number; a group carries no length, so this
    * tag is the only thing that ends it.
    */
   @Override
   public final void writeEndGroup(int fieldNumber) throws ProtoOutput.WriteException {
      // wire type 4: end group
      this.output.writeTag(fieldNumber, 4);
   }

   /**
    * Enums use the int32 encoding, so a negative enum number is sign-extended and takes ten bytes,
    * like any negative int32.
    */
   @Override
   public final void writeEnum(int fieldNumber, int value) throws ProtoOutput.WriteException {
      this.output.writeInt32(fieldNumber, value);
   }

   @Override
   public final void writeEnumList(int fieldNumber, List<Integer> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // The sizes come from the enum sizing but the values go through the int32 writer, so
            // the two must agree in byte count for the prefix to hold.
            dataSize += ProtoOutput.computeEnumSizeNoTag(list.get(i).intValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeInt32NoTag(list.get(index).intValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeInt32(fieldNumber, list.get(index).intValue());
      }
   }

   @Override
   public final void writeFixed32(int fieldNumber, int value) throws ProtoOutput.WriteException {
      this.output.writeFixed32(fieldNumber, value);
   }

   @Override
   public final void writeFixed32List(int fieldNumber, List<Integer> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // Each fixed32 is four bytes, so five values give a length of 20.
            dataSize += ProtoOutput.computeFixed32SizeNoTag(list.get(i).intValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeFixed32NoTag(list.get(index).intValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeFixed32(fieldNumber, list.get(index).intValue());
      }
   }

   @Override
   public final void writeFixed64(int fieldNumber, long value) throws ProtoOutput.WriteException {
      this.output.writeFixed64(fieldNumber, value);
   }

   @Override
   public final void writeFixed64List(int fieldNumber, List<Long> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // Each fixed64 is eight bytes, so three values give a length of 24.
            dataSize += ProtoOutput.computeFixed64SizeNoTag(list.get(i).longValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeFixed64NoTag(list.get(index).longValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeFixed64(fieldNumber, list.get(index).longValue());
      }
   }

   @Override
   public final void writeFloat(int fieldNumber, float value) throws ProtoOutput.WriteException {
      this.output.writeFloat(fieldNumber, value);
   }

   @Override
   public final void writeFloatList(int fieldNumber, List<Float> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // Each float is four bytes, the same as fixed32.
            dataSize += ProtoOutput.computeFloatSizeNoTag(list.get(i).floatValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeFloatNoTag(list.get(index).floatValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeFloat(fieldNumber, list.get(index).floatValue());
      }
   }

   /**
    * Writes a group inline: a start tag with wire type 3, the body written by the schema, then an
    * end tag with wire type 4 and the same field number. The order matters because there is no
    * length prefix, and a reader finds the end only by the matching end tag. A value that is not a
    * ProtoMessage makes the cast throw ClassCastException.
    */
   @Override
   public final void writeGroup(int fieldNumber, Object value, MessageCodec schema) throws ProtoOutput.WriteException {
      ProtoOutput output = this.output;
      ProtoMessage message = (ProtoMessage) value;
      output.writeTag(fieldNumber, 3);
      // The body goes through output.writer, the writer currently bound to the output, which is
      // this instance unless another writer was later constructed for the same output.
      schema.writeTo(message, output.writer);
      output.writeTag(fieldNumber, 4);
   }

   /**
    * Each element becomes its own complete group with start and end tags, in list order.
    */
   @Override
   public final void writeGroupList(int fieldNumber, List<?> list, MessageCodec schema) throws ProtoOutput.WriteException {
      for (int index = 0; index < list.size(); index++) {
         this.writeGroup(fieldNumber, list.get(index), schema);
      }
   }

   /**
    * Returns the shared constant from WriterDefaults, not any state of this writer.
    */
   @Override
   public final int getFieldNumber() {
      return WriterDefaults.FIELD_NUMBER;
   }

   /**
    * A negative int32 is sign-extended to 64 bits on the wire, so -1 takes ten bytes.
    */
   @Override
   public final void writeInt32(int fieldNumber, int value) throws ProtoOutput.WriteException {
      this.output.writeInt32(fieldNumber, value);
   }

   @Override
   public final void writeInt32List(int fieldNumber, List<Integer> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // The sizing has to count the ten-byte form for negative values so that the prefix
            // matches what writeInt32NoTag emits.
            dataSize += ProtoOutput.computeInt32SizeNoTag(list.get(i).intValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeInt32NoTag(list.get(index).intValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeInt32(fieldNumber, list.get(index).intValue());
      }
   }

   /**
    * int64 goes through the uint64 writer because a long's varint bytes are the same whether read
    * as signed or unsigned, so negative values still take the full ten bytes.
    */
   @Override
   public final void writeInt64(int fieldNumber, long value) throws ProtoOutput.WriteException {
      this.output.writeUInt64(fieldNumber, value);
   }

   @Override
   public final void writeInt64List(int fieldNumber, List<Long> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // The int64 sizing pairs with the uint64 writer, and they match because both encode
            // the same 64 bits as a varint.
            dataSize += ProtoOutput.computeInt64SizeNoTag(list.get(i).longValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeUInt64NoTag(list.get(index).longValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeUInt64(fieldNumber, list.get(index).longValue());
      }
   }

   /**
    * Each entry becomes a separate length-delimited field under the map's field number, holding
    * the key and value as described by metadata. An empty map writes nothing, and entries follow
    * the map's own iteration order.
    */
   @Override
   public final <K, V> void writeMap(int fieldNumber, TypedHolder<K, V> metadata, Map<K, V> map) throws ProtoOutput.WriteException {
      for (Map.Entry<K, V> entry : map.entrySet()) {
         this.output.writeTag(fieldNumber, 2);
         // The entry size must precede the entry bytes, so it is computed from the same metadata,
         // key and value that writeEntry then writes. If the two disagree, the record boundary
         // lands in the wrong place.
         this.output.writeUInt32NoTag(MapEntryCodec.computeEntrySize(metadata, entry.getKey(), entry.getValue()));
         MapEntryCodec.writeEntry(this.output, metadata, entry.getKey(), entry.getValue());
      }
   }

   /**
    * The cast throws ClassCastException for anything that is not a ProtoMessage; framing and body
    * are left to output.writeMessage with the given schema.
    */
   @Override
   public final void writeMessage(int fieldNumber, Object value, MessageCodec schema) throws ProtoOutput.WriteException {
      this.output.writeMessage(fieldNumber, (ProtoMessage) value, schema);
   }

   /**
    * Each element becomes a separate message field, in list order, with no packed form.
    */
   @Override
   public final void writeMessageList(int fieldNumber, List<?> list, MessageCodec schema) throws ProtoOutput.WriteException {
      for (int index = 0; index < list.size(); index++) {
         this.writeMessage(fieldNumber, list.get(index), schema);
      }
   }

   /**
    * Accepts either raw bytes or a message: a ByteSequence is written as lazy bytes, and anything
    * else is cast to ProtoMessage and written without a schema, so other types throw
    * ClassCastException.
    */
   @Override
   public final void writeObject(int fieldNumber, Object value) throws ProtoOutput.WriteException {
      if (value instanceof ByteSequence) {
         this.output.writeLazyBytes(fieldNumber, (ByteSequence) value);
         return;
      }
      this.output.writeMessageSimple(fieldNumber, (ProtoMessage) value);
   }

   /**
    * sfixed32 and fixed32 share the same four-byte little-endian layout, so the fixed32 writer is
    * reused and negative values keep their two's-complement bits.
    */
   @Override
   public final void writeSFixed32(int fieldNumber, int value) throws ProtoOutput.WriteException {
      this.output.writeFixed32(fieldNumber, value);
   }

   @Override
   public final void writeSFixed32List(int fieldNumber, List<Integer> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // The sfixed32 sizing with the fixed32 writer still matches at four bytes each, so
            // three values give 12.
            dataSize += ProtoOutput.computeSFixed32SizeNoTag(list.get(i).intValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeFixed32NoTag(list.get(index).intValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeFixed32(fieldNumber, list.get(index).intValue());
      }
   }

   /**
    * Has the same eight-byte layout as fixed64, so the fixed64 writer is reused.
    */
   @Override
   public final void writeSFixed64(int fieldNumber, long value) throws ProtoOutput.WriteException {
      this.output.writeFixed64(fieldNumber, value);
   }

   @Override
   public final void writeSFixed64List(int fieldNumber, List<Long> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            dataSize += ProtoOutput.computeSFixed64SizeNoTag(list.get(i).longValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeFixed64NoTag(list.get(index).longValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeFixed64(fieldNumber, list.get(index).longValue());
      }
   }

   @Override
   public final void writeSInt32(int fieldNumber, int value) throws ProtoOutput.WriteException {
      this.output.writeSInt32(fieldNumber, value);
   }

   @Override
   public final void writeSInt32List(int fieldNumber, List<Integer> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // Sizes must come from the sint32 sizing, not the int32 one. Under the zigzag encoding
            // of sint fields, -1 fits in one byte here but would take ten as int32.
            dataSize += ProtoOutput.computeSInt32SizeNoTag(list.get(i).intValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeSInt32NoTag(list.get(index).intValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeSInt32(fieldNumber, list.get(index).intValue());
      }
   }

   @Override
   public final void writeSInt64(int fieldNumber, long value) throws ProtoOutput.WriteException {
      this.output.writeSInt64(fieldNumber, value);
   }

   @Override
   public final void writeSInt64List(int fieldNumber, List<Long> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // The same pairing rule holds for 64 bits: the sint64 sizing must go with the sint64
            // writer.
            dataSize += ProtoOutput.computeSInt64SizeNoTag(list.get(i).longValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeSInt64NoTag(list.get(index).longValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeSInt64(fieldNumber, list.get(index).longValue());
      }
   }

   /**
    * Opens a group; the caller must then write the body and call writeEndGroup with the same field
    * number.
    */
   @Override
   public final void writeStartGroup(int fieldNumber) throws ProtoOutput.WriteException {
      // wire type 3: start group
      this.output.writeTag(fieldNumber, 3);
   }

   @Override
   public final void writeString(int fieldNumber, String value) throws ProtoOutput.WriteException {
      this.output.writeString(fieldNumber, value);
   }

   @Override
   public final void writeStringList(int fieldNumber, List<String> list) throws ProtoOutput.WriteException {
      boolean isRawList = list instanceof RawStringList;
      int index = 0;
      if (isRawList) {
         RawStringList rawList = (RawStringList) list;
         for (; index < list.size(); index++) {
            // A RawStringList can store each element as a String or as bytes, and getRaw returns
            // the stored form. Byte elements are written with writeBytes without first becoming a
            // String, and any other stored type throws ClassCastException.
            Object raw = rawList.getRaw(index);
            if (raw instanceof String) {
               this.output.writeString(fieldNumber, (String) raw);
            } else {
               this.output.writeBytes(fieldNumber, (ByteSequence) raw);
            }
         }
         return;
      }
      // Plain lists go element by element through writeString, one tagged field each, with no
      // packed form.
      for (; index < list.size(); index++) {
         this.output.writeString(fieldNumber, list.get(index));
      }
   }

   /**
    * uint32 treats the int as unsigned, so -1 is written as the 32-bit value 4294967295 in five
    * bytes rather than ten.
    */
   @Override
   public final void writeUInt32(int fieldNumber, int value) throws ProtoOutput.WriteException {
      this.output.writeUInt32(fieldNumber, value);
   }

   @Override
   public final void writeUInt32List(int fieldNumber, List<Integer> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // Values below 128 take one byte and 300 takes two, so [1, 300] gives a length of 3.
            dataSize += ProtoOutput.computeUInt32SizeNoTag(list.get(i).intValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeUInt32NoTag(list.get(index).intValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeUInt32(fieldNumber, list.get(index).intValue());
      }
   }

   @Override
   public final void writeUInt64(int fieldNumber, long value) throws ProtoOutput.WriteException {
      this.output.writeUInt64(fieldNumber, value);
   }

   @Override
   public final void writeUInt64List(int fieldNumber, List<Long> list, boolean packed) throws ProtoOutput.WriteException {
      int index = 0;
      if (packed) {
         this.output.writeTag(fieldNumber, 2);
         int dataSize = 0;
         for (int i = 0; i < list.size(); i++) {
            // A long that is negative in Java stands for 2^63 or more as uint64 and takes ten
            // bytes, while 127 takes one.
            dataSize += ProtoOutput.computeUInt64SizeNoTag(list.get(i).longValue());
         }
         this.output.writeUInt32NoTag(dataSize);
         for (; index < list.size(); index++) {
            this.output.writeUInt64NoTag(list.get(index).longValue());
         }
         return;
      }
      for (; index < list.size(); index++) {
         this.output.writeUInt64(fieldNumber, list.get(index).longValue());
      }
   }
}
