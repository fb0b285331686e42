/*
 * Protocol-buffer lite message with a bit field, two int fields and a string field, all handled by
 * the GeneratedMessageLite runtime through dynamicMethod. The static block registers
 * DEFAULT_INSTANCE so the runtime can find it by class, and the Builder starts from that instance.
 */
package app.core;

public final class SettingsProto extends GeneratedMessageLite<SettingsProto, SettingsProto.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser<SettingsProto> PARSER;
   private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
   private int bitField;
   private int firstValue;
   private int secondValue;
   private String stringValue = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
   }

   public static SettingsProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The runtime's method code is turned into a case number through ProtoMethodSwitch.ordinals,
      // indexed from 1, so a code below 1 fails on the array index.
      switch (ProtoMethodSwitch.ordinals[method - 1]) {
      case 1:
         return new SettingsProto();
      case 2:
         return new SettingsProto.Builder((ProtoMethodSwitch) null);
      case 3: {
         // The two verifiers let the runtime check the values of the enum-typed fields.
         Object[] objects = {"", "", FirstValueKind.internalGetVerifier(), "", SecondValueKind.internalGetVerifier(), ""};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         // Lazily creates the shared parser with double-checked locking.
         Object parser = PARSER;
         if (parser == null) {
            synchronized (SettingsProto.class) {
               // PARSER is read again inside the lock so that only the first thread to enter
               // creates the parser.
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = (Parser<SettingsProto>) parser;
               }
            }
         }
         return parser;
      }
      case 6:
         // Returned as a byte holding 1; case 7 ignores its arguments and returns null.
         return (byte) 1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<SettingsProto, SettingsProto.Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(SettingsProto.getDefaultInstance());
      }

      /**
       * Takes an unused ProtoMethodSwitch argument; case 2 calls it with null.
       */
      public Builder(ProtoMethodSwitch methodSwitch) {
         this();
      }
   }
}
