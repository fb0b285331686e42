/*
 * Hosts a single SurfaceView and starts a CameraSource on its holder once two things are true: a
 * start has been requested and the surface exists. setCameraSource raises the request flag,
 * SurfaceCallback tracks the surface flag, and setCameraSource, surfaceCreated and onLayout all
 * call startIfReady. Whichever condition is met last triggers the start. onLayout also sizes the
 * children to the largest rectangle that fits the bounds at the view's width-to-height ratio.
 */
package nav.gov.hu.icon.qrreader.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

import app.core.CameraSource;

/**
 * Preview the camera image in the screen.
 */
public class CameraSourcePreview extends ViewGroup {
    /**
     * Log tag used for every error this view writes.
     */
    private static final String TAG = "MIDemoApp:Preview";

    /**
     * The only child added by this view; its holder is what cameraSource.start receives.
     */
    public SurfaceView surfaceView;
    /**
     * Set only by setCameraSource with a non-null source and cleared only after a start that did
     * not throw, so a failed start stays pending and is retried.
     */
    public boolean startRequested = false;
    /**
     * Written only by SurfaceCallback, so it mirrors the SurfaceView surface's create/destroy
     * lifecycle.
     */
    public boolean surfaceAvailable = false;

    /**
     * Stays null until setCameraSource is called; stop tolerates null.
     */
    public CameraSource cameraSource = null;

    /**
     * The callback is registered before the view is added, so surfaceCreated cannot fire
     * unobserved.
     */
    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * A null source stops the current one and then clears the field. A non-null source requests a
     * start and tries at once; if the surface is not yet created, the start waits for
     * surfaceCreated or the next layout.
     */
    public void setCameraSource(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            stop();
        }

        this.cameraSource = cameraSource;

        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    /**
     * Starts only when both flags are set. If cameraSource.start throws, the flag reset is skipped
     * and the request remains pending for the next surfaceCreated or onLayout.
     */
    @SuppressLint("MissingPermission")
    public final void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
        }
    }

    /**
     * Leaves cameraSource and startRequested as they are, so a pending request still stands.
     */
    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * Inner class so its callbacks can update the outer view's surface flag and start the camera.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // Must be set before startIfReady, whose check needs both flags.
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Later startIfReady calls wait for a new surface; the camera itself is not stopped
            // here.
            surfaceAvailable = false;
        }

        /**
         * Size changes need no action because layout is handled in onLayout.
         */
        @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
    }

    /**
     * Fits the children to the bounds at the ratio of getWidth to getHeight, then retries a
     * pending start.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth();
        int height = getHeight();
        int distWidth = right - left;
        int distHeight = bottom - top;

        // Keep the view's aspect ratio while fitting the children into the given bounds
        int heightByWidth = (int) (distWidth / (float) width * height);
        if (heightByWidth > distHeight) {
            distWidth = (int) (distHeight / (float) height * width);
        } else {
            distHeight = heightByWidth;
        }
        // Every child gets the same rectangle anchored at the top-left corner.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(0, 0, distWidth, distHeight);
        }

        // The permission lint check is suppressed on startIfReady, so a SecurityException is
        // caught and logged here.
        try {
            startIfReady();
        } catch (SecurityException se) {
            Log.e(TAG,"Do not have permission to start the camera", se);
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }
}
