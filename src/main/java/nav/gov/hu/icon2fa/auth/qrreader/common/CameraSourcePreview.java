/*
 * Lays out a SurfaceView that shows the camera preview, and starts the camera source once two
 * conditions hold: a source has been set and the surface exists. setCameraSource records the start
 * request and the surface callback records that the surface is available. startIfReady is called
 * from both places and from onLayout, and starts the source only when both flags are true.
 */
package nav.gov.hu.icon2fa.auth.qrreader.common;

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

  public SurfaceView surfaceView;
  /**
   * True while a start has been requested but not yet done; startIfReady clears it after starting,
   * so later layouts or surface events do not start the source again.
   */
  public boolean started = false;
  public boolean surfaceAvailable = false;

  public CameraSource cameraSource;

  public CameraSourcePreview(Context context, AttributeSet attrs) {
    super(context, attrs);

    surfaceView = new SurfaceView(context);
    surfaceView.getHolder().addCallback(new SurfaceCallback());

    addView(surfaceView);
  }

  public void setCameraSource(CameraSource cameraSource) throws IOException {

    // A null source stops the current one before the field is cleared, because stop needs the old
    // reference.
    if (cameraSource == null) {
      stop();
    }

    this.cameraSource = cameraSource;

    if (this.cameraSource != null) {
      started = true;
      startIfReady();
    }
  }

  @SuppressLint("MissingPermission")
  public final void startIfReady() throws IOException {
    if (started && surfaceAvailable) {
      cameraSource.start(surfaceView.getHolder());
      started = false;
    }
  }

  public void stop() {
    if (cameraSource != null) {
      cameraSource.stop();
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {

    int width = getWidth();
    int height = getHeight();
    int cameraWidth = right - left;
    int cameraHeight = bottom - top;

    // Fits the view's own width-to-height ratio inside the new bounds. With a 1000x500 view and
    // 800x600 bounds, the target height is 400, giving 800x400; with 800x300 bounds, 400 exceeds
    // 300, so the width shrinks to 600, giving 600x300.
    int targetHeight = (int) ((float)cameraWidth / width * height);

    if (targetHeight > cameraHeight) {
      cameraWidth = (int) ((float)cameraHeight / height * width);
    } else {
      cameraHeight = targetHeight;
    }

    int surfaceLayoutWidth = cameraWidth;
    int surfaceLayoutHeight = cameraHeight;

    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).layout(0, 0, surfaceLayoutWidth, surfaceLayoutHeight);
    }

    try {
      startIfReady();
    } catch (SecurityException se) {
      Log.e("MIDemoApp:Preview", "Do not have permission to start the camera", se);
    } catch (IOException e) {
      Log.e("MIDemoApp:Preview", "Could not start camera source.", e);
    }
  }

  public class SurfaceCallback implements SurfaceHolder.Callback {

    @Override
    public void surfaceCreated(SurfaceHolder surface) {
      surfaceAvailable = true;
      try {
        startIfReady();
      } catch (IOException e) {
        Log.e("MIDemoApp:Preview", "Could not start camera source.", e);
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surface) {
      // Only the flag is cleared; the camera source is not stopped here.
      surfaceAvailable = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
  }

}
