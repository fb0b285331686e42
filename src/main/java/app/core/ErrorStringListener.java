/*
 * Forwards a registration state's auth token to the emitter when the state is registered,
 * unregistered or in error, and reports exceptions as unhandled.
 */
package app.core;

public class ErrorStringListener implements ResultHandler {
   public final Emitter<String> sink;

   public ErrorStringListener(Emitter<String> sink) {
      this.sink = sink;
   }

   @Override
   public boolean handleError(Exception e) {
      return false;
   }

   @Override
   public boolean handleResult(RegistrationState state) {
      boolean handled;
      // Any other state emits nothing and returns false.
      if (!state.isUnregistered() && !state.isRegistered() && !state.isRegisterError()) {
         handled = false;
      } else {
         this.sink.emit(state.getAuthToken());
         handled = true;
      }

      return handled;
   }
}
