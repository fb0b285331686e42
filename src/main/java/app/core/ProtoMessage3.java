/*
 * Protobuf-lite message class with three object fields and an int field. Its j method answers
 * runtime requests for a new instance, a builder, message info, the default instance, a parser and
 * the memoized initialization flag. One default instance is created and registered in the static
 * block, and the builder starts from it.
 */
package app.core;

import app.core.cz4;
import app.core.dz4;
import app.core.ga5;
import app.core.jc5;
import app.core.o05;
import app.core.wy4;
import app.core.zb5;

public final class ProtoMessage3 extends ga5<ProtoMessage3, ProtoMessage3.ProtoMessageBuilder> implements zb5 {
   private static final ProtoMessage3 DEFAULT_INSTANCE;
   // The message info names these fields, so their names must stay as they are.
   private cz4 zzana;
   private dz4 zzaoq;
   private o05 zzaoy;
   private int zzj;
   private static volatile jc5<ProtoMessage3> PARSER;

   public static ProtoMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Answers the protobuf runtime's requests by their index.
   @Override
   public final Object j(int method, Object arg0, Object arg1) {
      // The method index is looked up in wy4.a, so the case numbers are values from that table,
      // not the raw argument.
      switch (wy4.a[method - 1]) {
         case 1:
            return new ProtoMessage3();
         case 2:
            return new ProtoMessage3.ProtoMessageBuilder(null);
         case 3: {
            Object[] objects = new Object[]{"", "", "", ""};
            // The message info is built from the default instance, a format string and the object
            // array, all through ga5.l.
            return ga5.l(DEFAULT_INSTANCE, "", objects);
         }
         case 4:
            return DEFAULT_INSTANCE;
         case 5: {
            // Double-checked locking: the volatile read skips the lock once the parser is set, and
            // the second read inside the lock stops two threads from each creating a parser.
            jc5 parser = PARSER;
            if (parser == null) {
               synchronized (ProtoMessage3.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ga5.a<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         case 6:
            // Always reports the message as initialized. Case 7 stores nothing and returns null.
            return (byte) 1;
         case 7:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ProtoMessage3 defaultInstance = new ProtoMessage3();
      DEFAULT_INSTANCE = defaultInstance;
      // Runs once, at class load, and passes the class and its default instance to ga5.o.
      ga5.o(ProtoMessage3.class, defaultInstance);
   }

   public static final class ProtoMessageBuilder extends ga5.b<ProtoMessage3, ProtoMessage3.ProtoMessageBuilder> implements zb5 {
      public ProtoMessageBuilder() {
         super(ProtoMessage3.getDefaultInstance());
      }

      /**
       * The wy4 argument is ignored and only selects this constructor.
       */
      public ProtoMessageBuilder(wy4 marker) {
         this();
      }
   }
}
