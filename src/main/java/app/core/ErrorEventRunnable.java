/*
 * Runnable that builds an event from the stored name and parameters through the owner's service
 * utilities, tagged "_err" and "auto". It then logs that event through the service under the same
 * name.
 */
package app.core;

import android.os.Bundle;

public final class ErrorEventRunnable implements Runnable {
   public final ErrorReportingContext owner;
   public final String eventName;
   public final Bundle params;

   public ErrorEventRunnable(ErrorReportingContext owner, String eventName, Bundle params) {
      this.owner = owner;
      this.eventName = eventName;
      this.params = params;
   }

   @Override
   public final void run() {
      // The time comes from the service clock when run executes, not when the runnable is created.
      QueryRequest request = this.owner.service.getUtils().createEvent(this.eventName, "_err", this.params, "auto", this.owner.service.getClock().currentTimeMillis(), false, false, false);
      this.owner.service.logEvent(request, this.eventName);
   }
}
