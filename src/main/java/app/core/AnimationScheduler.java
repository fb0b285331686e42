/*
 * Runs registered FrameListener callbacks once per frame on the current thread, holding each
 * listener back until its optional start time has passed. postCallback adds a listener and starts
 * the frame timer when the list is empty. The timer calls FrameCallbackRunner.tick, which stamps
 * lastFrameTime, runs doFrame2 and re-arms itself while any slot remains. Removal nulls a slot and
 * sets cleanupNeeded so that cleanUpCallbacks can compact the list after the loop. On API 16 and
 * above, frames come from Choreographer; on older versions they come from a Handler.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Per-thread dispatcher of frame callbacks, optionally delayed by a start time.
 */
public class AnimationScheduler {
   /**
    * One scheduler per thread; getInstance creates it lazily on the first call from that thread.
    */
   public static final ThreadLocal<AnimationScheduler> sInstance = new ThreadLocal<>();
   public FrameTimer timer;
   /**
    * Start times in uptime milliseconds, present only for listeners posted with a positive delay;
    * isReady deletes an entry once its time has passed.
    */
   public final CompactHashMap<FrameListener, Long> startTimes = new CompactHashMap<>();
   /**
    * May hold null slots left by removeCallback until cleanUpCallbacks runs, and those slots still
    * count toward size().
    */
   public final ArrayList<FrameListener> callbacks = new ArrayList<>();
   public final AnimationScheduler.FrameCallbackRunner callbackFrame = new AnimationScheduler.FrameCallbackRunner();
   public long lastFrameTime = 0L;
   public boolean cleanupNeeded = false;

   public static AnimationScheduler getInstance() {
      if (sInstance.get() == null) {
         sInstance.set(new AnimationScheduler());
      }

      return sInstance.get();
   }

   public void postCallback(FrameListener listener, long delay) {
      // size() counts null slots too, so the timer is started here only when nothing is pending at
      // all; any non-empty list means tick has already re-armed the timer.
      if (this.callbacks.size() == 0) {
         this.getTimer().schedule();
      }

      // Duplicates are ignored, but a repeated post with a positive delay still replaces the
      // listener's start time.
      if (!this.callbacks.contains(listener)) {
         this.callbacks.add(listener);
      }

      // A zero or negative delay leaves any earlier start time in place. Example: posting at
      // uptime 1000 with delay 100 stores start 1100.
      if (delay > 0L) {
         Long startTime = SystemClock.uptimeMillis() + delay;
         this.startTimes.put(listener, startTime);
      }
   }

   public void removeCallback(FrameListener listener) {
      this.startTimes.remove(listener);
      int index = this.callbacks.indexOf(listener);
      if (index >= 0) {
         // Cleared slots are removed later so an ongoing frame loop is not disturbed.
         this.callbacks.set(index, null);
         this.cleanupNeeded = true;
      }
   }

   public final void cleanUpCallbacks() {
      if (this.cleanupNeeded) {
         // Walks backwards so that removing an entry does not shift the indices still to be
         // checked.
         for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            if (this.callbacks.get(i) == null) {
               this.callbacks.remove(i);
            }
         }
         this.cleanupNeeded = false;
      }
   }

   public void doFrame2(long frameTime) {
      long now = SystemClock.uptimeMillis();

      // size() is read on every pass, so listeners posted during a frame are appended and can run
      // in the same frame, while slots nulled mid-loop are skipped.
      for (int i = 0; i < this.callbacks.size(); i++) {
         FrameListener listener = this.callbacks.get(i);
         if (listener != null && this.isReady(listener, now)) {
            listener.onFrame(frameTime);
         }
      }

      // Compaction waits until after the loop so indices stay stable while listeners run.
      this.cleanUpCallbacks();
   }

   public FrameTimer getTimer() {
      if (this.timer == null) {
         if (Build.VERSION.SDK_INT >= 16) {
            this.timer = new AnimationScheduler.ChoreographerFrameTimer(this.callbackFrame);
         } else {
            this.timer = new AnimationScheduler.HandlerFrameTimer(this.callbackFrame);
         }
      }

      return this.timer;
   }

   public final boolean isReady(FrameListener listener, long now) {
      Long startTime = this.startTimes.get(listener);
      boolean ready;
      // The comparison is strict: with start 1100, a frame at 1100 still waits and one at 1101
      // runs, which also drops the entry so later frames skip the lookup.
      if (startTime == null) {
         ready = true;
      } else if (startTime < now) {
         this.startTimes.remove(listener);
         ready = true;
      } else {
         ready = false;
      }

      return ready;
   }

   public class FrameCallbackRunner {
      public void tick() {
         // Listeners receive this uptime reading as frameTime, not the Choreographer's
         // frameTimeNanos.
         AnimationScheduler.this.lastFrameTime = SystemClock.uptimeMillis();
         AnimationScheduler.this.doFrame2(AnimationScheduler.this.lastFrameTime);
         // Checked after doFrame2 has compacted the list, so the loop stops once every listener
         // has been removed.
         if (AnimationScheduler.this.callbacks.size() > 0) {
            AnimationScheduler.this.getTimer().schedule();
         }
      }
   }

   public static class ChoreographerFrameTimer extends FrameTimer {
      public final Choreographer.FrameCallback frameCallback;
      /**
       * Choreographer.getInstance requires the constructing thread to have a Looper.
       */
      public final Choreographer choreographer = Choreographer.getInstance();

      public ChoreographerFrameTimer(AnimationScheduler.FrameCallbackRunner runner) {
         super(runner);
         this.frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
               ChoreographerFrameTimer.this.callback.tick();
            }
         };
      }

      @Override
      public void schedule() {
         this.choreographer.postFrameCallback(this.frameCallback);
      }
   }

   public static class HandlerFrameTimer extends FrameTimer {
      public final Runnable tickRunnable = new Runnable() {
         @Override
         public void run() {
            HandlerFrameTimer.this.lastTickTime = SystemClock.uptimeMillis();
            HandlerFrameTimer.this.callback.tick();
         }
      };
      /**
       * Starts at -1 so that the first schedule computes a negative delay, which is clamped to 0
       * and ticks at once.
       */
      public long lastTickTime = -1L;
      public final Handler handler;

      public HandlerFrameTimer(AnimationScheduler.FrameCallbackRunner runner) {
         super(runner);
         this.handler = new Handler(Looper.myLooper());
      }

      @Override
      public void schedule() {
         // Keeps at least 10 ms between ticks.
         long delay = 10L - (SystemClock.uptimeMillis() - this.lastTickTime);
         // Example: last tick at 500 and schedule at 504 gives 10 - 4 = 6 ms; scheduling at 520
         // gives -10, which becomes 0.
         delay = Math.max(delay, 0L);
         this.handler.postDelayed(this.tickRunnable, delay);
      }
   }

   public abstract static class FrameTimer {
      public final AnimationScheduler.FrameCallbackRunner callback;

      public FrameTimer(AnimationScheduler.FrameCallbackRunner runner) {
         this.callback = runner;
      }

      public abstract void schedule();
   }

   public interface FrameListener {
      boolean onFrame(long frameTime);
   }
}
