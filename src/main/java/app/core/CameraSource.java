package app.core;

import android.view.SurfaceHolder;
import java.io.IOException;
import stubs.camera.FrameSource;

/**
 * The camera behind a preview (CameraSourcePreview): start opens it and passes what it sees to
 * {@link #onFrame}; stop ends that. The camera is the stand-in stubs.camera.FrameSource, which
 * sees one still image, so start passes one frame, or none when no image is set.
 */
public abstract class CameraSource {
    /**
     * Opens the camera. The stand-in draws nothing on {@code holder}; it reads its frame and passes
     * it to {@link #onFrame} before returning. Throws IOException when the camera cannot be opened.
     */
    public void start(SurfaceHolder holder) throws IOException {
        FrameSource.Frame frame = FrameSource.capture();
        if (frame != null) {
            onFrame(frame);
        }
    }

    public void stop() {}

    /** Called with each frame the camera takes. */
    protected abstract void onFrame(FrameSource.Frame frame);
}
