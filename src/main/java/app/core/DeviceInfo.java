package app.core;

import android.os.Build;

public final class DeviceInfo {
   /**
    * Built once at class load, e.g. manufacturer, a space, then model.
    */
   public static final String deviceName = Build.MANUFACTURER + ' ' + Build.MODEL;
   public static final IntPair limits;

   static {
      // Fixed at class load. Every caller shares this one instance.
      limits = new IntPair(6, 8);
   }

   public static final String getDeviceName() {
      return deviceName;
   }

   public static final IntPair getLimits() {
      return limits;
   }

   /**
    * A new id for each request's context, so the backend can tell requests apart.
    */
   public static final String getRequestId() {
      return java.util.UUID.randomUUID().toString();
   }

   /**
    * A new reference number, which ties a correction's modified line to the line that reverses its original.
    */
   public static final int currentDevice() {
      return java.util.UUID.randomUUID().hashCode() & Integer.MAX_VALUE;
   }
}
