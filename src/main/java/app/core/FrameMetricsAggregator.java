/*
 * Builds per-activity histograms of frame timings on Android API 24 and later, and does nothing
 * below that. The outer class picks an implementation once in its constructor and forwards add and
 * remove to it. add attaches a window listener that runs on one shared background thread. For each
 * enabled metric, the listener rounds the frame's duration to milliseconds and adds one to the
 * count for that value. remove detaches the listener and returns the histogram slots.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class FrameMetricsAggregator {

    /**
     * Set once in the constructor and never null after that.
     */
    public BaseFrameMetricsAggregator mInstance;

    public static class Api24FrameMetricsAggregator extends BaseFrameMetricsAggregator {
        /**
         * Static, so all aggregators share one thread and handler. The first add creates them, and
         * nothing here stops the thread.
         */
        public static HandlerThread sHandlerThread = null;
        public static Handler sHandler = null;
        /**
         * Weak references keep tracking from holding on to an activity. Only remove reads this
         * list.
         */
        public ArrayList<WeakReference<Activity>> mActivities = new ArrayList<>();
        /**
         * Bit i turns on slot i of mMetrics. For example, 1 enables slot 0 only and 3 enables
         * slots 0 and 1.
         */
        public int mEnabledMetrics;
        public android.view.Window.OnFrameMetricsAvailableListener mListener = new android.view.Window.OnFrameMetricsAvailableListener() {

            // Bit to FrameMetrics mapping: 1 TOTAL_DURATION, 2 INPUT_HANDLING_DURATION, 4
            // LAYOUT_MEASURE_DURATION, 8 DRAW_DURATION, 16 SYNC_DURATION, 32
            // COMMAND_ISSUE_DURATION, 64 SWAP_BUFFERS_DURATION, 128 UNKNOWN_DELAY_DURATION, 256
            // ANIMATION_DURATION. Bits 32 and 64 are tested in the opposite order, which changes
            // nothing because each writes its own slot.
            @Override
            public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
                Api24FrameMetricsAggregator api24FrameMetricsAggregator = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator.mEnabledMetrics & 1) != 0) {
                    api24FrameMetricsAggregator.recordDuration(api24FrameMetricsAggregator.mMetrics[0], frameMetrics.getMetric(8));
                }
                Api24FrameMetricsAggregator api24FrameMetricsAggregator2 = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator2.mEnabledMetrics & 2) != 0) {
                    api24FrameMetricsAggregator2.recordDuration(api24FrameMetricsAggregator2.mMetrics[1], frameMetrics.getMetric(1));
                }
                Api24FrameMetricsAggregator api24FrameMetricsAggregator3 = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator3.mEnabledMetrics & 4) != 0) {
                    api24FrameMetricsAggregator3.recordDuration(api24FrameMetricsAggregator3.mMetrics[2], frameMetrics.getMetric(3));
                }
                Api24FrameMetricsAggregator api24FrameMetricsAggregator4 = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator4.mEnabledMetrics & 8) != 0) {
                    api24FrameMetricsAggregator4.recordDuration(api24FrameMetricsAggregator4.mMetrics[3], frameMetrics.getMetric(4));
                }
                Api24FrameMetricsAggregator api24FrameMetricsAggregator5 = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator5.mEnabledMetrics & 16) != 0) {
                    api24FrameMetricsAggregator5.recordDuration(api24FrameMetricsAggregator5.mMetrics[4], frameMetrics.getMetric(5));
                }
                Api24FrameMetricsAggregator api24FrameMetricsAggregator6 = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator6.mEnabledMetrics & 64) != 0) {
                    api24FrameMetricsAggregator6.recordDuration(api24FrameMetricsAggregator6.mMetrics[6], frameMetrics.getMetric(7));
                }
                Api24FrameMetricsAggregator api24FrameMetricsAggregator7 = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator7.mEnabledMetrics & 32) != 0) {
                    api24FrameMetricsAggregator7.recordDuration(api24FrameMetricsAggregator7.mMetrics[5], frameMetrics.getMetric(6));
                }
                Api24FrameMetricsAggregator api24FrameMetricsAggregator8 = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator8.mEnabledMetrics & 128) != 0) {
                    api24FrameMetricsAggregator8.recordDuration(api24FrameMetricsAggregator8.mMetrics[7], frameMetrics.getMetric(0));
                }
                Api24FrameMetricsAggregator api24FrameMetricsAggregator9 = Api24FrameMetricsAggregator.this;
                if ((api24FrameMetricsAggregator9.mEnabledMetrics & 256) != 0) {
                    api24FrameMetricsAggregator9.recordDuration(api24FrameMetricsAggregator9.mMetrics[8], frameMetrics.getMetric(2));
                }
            }
        };
        /**
         * Nine slots, one for each bit. A slot stays null until an add call sees its bit set, and
         * recordDuration skips null slots.
         */
        public SparseIntArray[] mMetrics = new SparseIntArray[9];

        public Api24FrameMetricsAggregator(int i) {
            this.mEnabledMetrics = i;
        }

        /**
         * Creates the thread lazily on first use and fills in only missing enabled slots, so
         * repeated calls keep the counts gathered so far. Every window gets the same listener and
         * handler, so frames from all tracked activities add to the same arrays.
         */
        @Override
        public void add(Activity activity) {
            if (sHandlerThread == null) {
                HandlerThread handlerThread = new HandlerThread("FrameMetricsAggregator");
                sHandlerThread = handlerThread;
                handlerThread.start();
                sHandler = new Handler(sHandlerThread.getLooper());
            }
            for (int i = 0; i <= 8; i++) {
                if (this.mMetrics[i] == null && (this.mEnabledMetrics & (1 << i)) != 0) {
                    this.mMetrics[i] = new SparseIntArray();
                }
            }
            activity.getWindow().addOnFrameMetricsAvailableListener(this.mListener, sHandler);
            this.mActivities.add(new WeakReference<>(activity));
        }

        // Counts the duration, rounded to whole milliseconds, into its bucket.
        public void recordDuration(SparseIntArray sparseIntArray, long j) {
            if (sparseIntArray != null) {
                // Adding 500000 ns before dividing rounds halves up: 16,400,000 ns becomes 16 ms
                // and 16,500,000 ns becomes 17 ms. The key is worked out before the sign check,
                // but a negative duration is never counted.
                int i = (int) ((500000L + j) / 1000000L);
                if (j >= 0) {
                    sparseIntArray.put(i, sparseIntArray.get(i) + 1);
                }
            }
        }

        /**
         * Removes only the first weak reference that points at this activity, then detaches the
         * listener. The returned array is the live mMetrics itself, so frames from any activity
         * still tracked keep changing it.
         */
        @Override
        public SparseIntArray[] remove(Activity activity) {
            Iterator<WeakReference<Activity>> it = this.mActivities.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                WeakReference<Activity> next = it.next();
                if (next.get() == activity) {
                    this.mActivities.remove(next);
                    break;
                }
            }
            activity.getWindow().removeOnFrameMetricsAvailableListener(this.mListener);
            return this.mMetrics;
        }
    }

    public static class BaseFrameMetricsAggregator {
        public BaseFrameMetricsAggregator() {
        }

        public void add(Activity activity) {
        }

        /**
         * Below API 24, callers get null instead of empty histograms.
         */
        public SparseIntArray[] remove(Activity activity) {
            return null;
        }
    }

    /**
     * The SDK check runs once per instance. The fallback ignores the bit mask.
     */
    public FrameMetricsAggregator(int i) {
        if (Build.VERSION.SDK_INT >= 24) {
            this.mInstance = new Api24FrameMetricsAggregator(i);
        } else {
            this.mInstance = new BaseFrameMetricsAggregator();
        }
    }

    public void add(Activity activity) {
        this.mInstance.add(activity);
    }

    public SparseIntArray[] remove(Activity activity) {
        return this.mInstance.remove(activity);
    }

    /**
     * Mask 1 records only total frame duration.
     */
    public FrameMetricsAggregator() {
        this(1);
    }
}
