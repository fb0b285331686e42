/*
 * Base type for three data-free screen states, Empty, Failed and Loading, each offered as a shared
 * INSTANCE. No class here overrides equals, so states compare by identity, and a freshly
 * constructed Empty does not equal Empty.INSTANCE.
 */
package app.core;

public abstract class ScreenState {
   public ScreenState() {
   }

   public ScreenState(EmptyMarker3 marker) {
      this();
   }

   public static final class Empty extends ScreenState {
      public static final ScreenState.Empty INSTANCE = new ScreenState.Empty();

      public Empty() {
         super((EmptyMarker3) null);
      }
   }

   public static final class Failed extends ScreenState {
      public static final ScreenState.Failed INSTANCE = new ScreenState.Failed();

      public Failed() {
         super((EmptyMarker3) null);
      }
   }

   public static final class Loading extends ScreenState {
      public static final ScreenState.Loading INSTANCE = new ScreenState.Loading();

      public Loading() {
         super((EmptyMarker3) null);
      }
   }
}
