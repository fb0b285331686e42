/*
 * Collects AnimatorItem objects and starts them together, first pushing the shared duration,
 * interpolator and listener adapter onto each item in list order. A single adapter listener is
 * attached to every item, but only when a ViewListener was set. It forwards the first start
 * callback to onViewClicked(null) and, once end callbacks match the item count, calls
 * onViewHidden(null) and clears started. While started is true, add and the setters change nothing
 * and start returns at once; cancel or completion clears it.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * A thin wrapper around {@link AnimatorItem} that allows for ease of writing animations.
 *
 */
public class AnimationSet {

    /**
     * Start iterates these in insertion order, and the adapter compares its end count against this
     * list's size.
     */
    public final ArrayList<AnimatorItem> animators = new ArrayList<>();

    /**
     * The value -1 means no shared duration; start applies any value of 0 or more, so 0 is pushed
     * to every item.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public ViewListener listener;
    public boolean started;

    /**
     * One instance is shared by all items, so its counters cover the whole set rather than a
     * single animation.
     */
    public final AnimatorListener listenerAdapter = new AnimatorListener() {
        public int endCount = 0;
        public boolean startNotified = false;

        @Override
        public void onAnimationStart(View view) {
            // Only the first item to start is forwarded; later start callbacks from other items
            // are swallowed until reset.
            if (startNotified) {
                return;
            }
            startNotified = true;
            if (listener != null) {
                listener.onViewClicked(null);
            }
        }

        @Override
        public void onAnimationEnd(View view) {
            endCount++;
            // With three items, the listener is told at the third end callback and not before;
            // reset then lets the set start again.
            if (endCount == animators.size()) {
                if (listener != null) {
                    listener.onViewHidden(null);
                }
                reset();
            }
        }

        public void reset() {
            endCount = 0;
            startNotified = false;
            resetStarted();
        }
    };

    public void cancel() {
        // Items are only cancelled once start has run; before that the call does nothing.
        if (!started) {
            return;
        }
        for (AnimatorItem item : animators) {
            item.cancel();
        }
        started = false;
    }

    public void resetStarted() {
        started = false;
    }

    /**
     * Items added after start are ignored, so the running set and the adapter's item count stay in
     * step.
     */
    public AnimationSet add(AnimatorItem animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    public AnimationSet playSequentially(AnimatorItem first, AnimatorItem second) {
        animators.add(first);
        // The second item waits for the first item's animator; unlike add, this method does not
        // check started.
        second.setStartAfter(first.getAnimator());
        animators.add(second);
        return this;
    }

    public AnimationSet setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimationSet setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimationSet setListener(ViewListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        // started stays true until cancel, resetStarted or the adapter's completion, so a second
        // start meanwhile does nothing.
        if (started) {
            return;
        }
        for (AnimatorItem item : animators) {
            if (duration >= 0) {
                item.setDuration(duration);
            }
            if (interpolator != null) {
                item.setInterpolator(interpolator);
            }
            if (listener != null) {
                // Without a listener no adapter is attached, so completion never clears started on
                // its own.
                item.setListener(listenerAdapter);
            }
            item.start();
        }

        started = true;
    }
}
