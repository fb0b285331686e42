// Stand-in for the device camera: instead of a camera's picture it hands over the pixels of the
// image file that the system property camera.image names (see stubs/camera/README.md).
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The picture the camera sees: one still frame read from the file named by {@link #IMAGE_PROPERTY}. */
public final class FrameSource {
    /** System property naming the image file (PNG, JPEG...) the camera is pointed at. */
    public static final String IMAGE_PROPERTY = "camera.image";

    /** One frame: ARGB pixels row by row, {@code width * height} of them. */
    public static final class Frame {
        public final int width;
        public final int height;
        public final int[] argb;

        public Frame(int width, int height, int[] argb) {
            this.width = width;
            this.height = height;
            this.argb = argb;
        }
    }

    private FrameSource() {}

    /**
     * The frame the camera sees now, or null when the property is unset or empty (nothing in
     * front of the camera). A named file that is missing or is no image fails like a camera that
     * cannot be opened, with an IOException (under Robolectric's legacy graphics mode a non-image
     * file gives a blank frame instead).
     */
    public static Frame capture() throws IOException {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        // Decoded from bytes, not with decodeFile: under Robolectric's native graphics decodeFile
        // needs java.io opened to reflection, decodeByteArray does not.
        byte[] bytes = readFile(new File(path));
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("camera image is not a readable image: " + path);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        bitmap.recycle();
        return new Frame(width, height, argb);
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
