/*
 * Sends crash reports through a transport and hands each send back as a Task. create first passes
 * the context to xx2.f, then gets a factory for a yb built from the interleaved name and key, and
 * asks it for a JSON-encoded transport for jm reports. That transport turns reports into bytes
 * with serialize, which runs the shared sm encoder and takes the UTF-8 bytes of its output.
 * sendReport takes the jm out of the an wrapper and gives it to the transport with a callback. The
 * callback fails the returned task with the exception, or completes it with the same wrapper.
 */
package app.core;

import android.content.Context;

import java.nio.charset.Charset;

import app.core.an;
import app.core.bx2;
import com.google.android.gms.tasks.Task;
import app.core.gx2;
import app.core.h80;
import app.core.is2;
import app.core.jm;
import app.core.jx2;
import app.core.sm;
import app.core.u80;
import app.core.xx2;
import app.core.yb;

public class CrashReportTransport {
   public static final sm jsonEncoder = new sm();
   public static final String transportName = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
   public static final String transportKey = interleave("", "");
   /**
    * A method reference to serialize, so create can pass the converter to the transport factory as
    * a value.
    */
   public static final bx2<jm, byte[]> reportSerializer = CrashReportTransport::serialize;
   public final gx2<jm> transport;

   public static CrashReportTransport create(Context context) {
      xx2.f(context);
      jx2 factory = xx2.c().g(new yb(transportName, transportKey));
      Class reportClass = jm.class;
      h80 encoding = h80.b("json");
      bx2 serializer = reportSerializer;
      gx2 reportTransport = factory.a("FIREBASE_CRASHLYTICS_REPORT", reportClass, encoding, serializer);
      return new CrashReportTransport(reportTransport, serializer);
   }

   public CrashReportTransport(gx2<jm> transport, bx2<jm, byte[]> serializer) {
      this.transport = transport;
   }

   public static byte[] serialize(jm report) {
      // The whole report is built as one JSON string in memory before it is converted to UTF-8
      // bytes.
      return jsonEncoder.E(report).getBytes(Charset.forName("UTF-8"));
   }

   // Merges two strings by alternating their characters; the first may be one longer.
   public static String interleave(String first, String second) {
      // Example: "ace" and "bd" differ by 1 and give "abcde", and equal lengths such as "ab" and
      // "cd" give "acbd". "ab" and "abc" differ by -1 and throw.
      int lengthDifference = first.length() - second.length();
      if (lengthDifference >= 0 && lengthDifference <= 1) {
         StringBuilder builder = new StringBuilder(first.length() + second.length());

         for (int index = 0; index < first.length(); ++index) {
            builder.append(first.charAt(index));
            // The second string runs out only on the last index, and only when the first string is
            // one longer.
            if (second.length() > index) {
               builder.append(second.charAt(index));
            }
         }

         return builder.toString();
      } else {
         throw new IllegalArgumentException("Invalid input received");
      }
   }

   public Task<an> sendReport(an reportData) {
      jm report = reportData.b();
      // The task source is created before the send so the callback can complete it however late
      // the transport answers.
      is2 taskSource = new is2<>();
      // Nothing waits here: the returned task stays pending until the transport calls back.
      this.transport.b(u80.f(report), exception -> completeTask(taskSource, reportData, exception));
      return taskSource.a();
   }

   public static void completeTask(is2 taskSource, an reportData, Exception exception) {
      // A non-null exception fails the task and skips the success path, so the task is completed
      // exactly once.
      if (exception != null) {
         taskSource.d(exception);
         return;
      }

      taskSource.e(reportData);
   }
}
