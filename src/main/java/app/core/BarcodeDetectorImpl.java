/*
 * Wraps a barcode engine behind a service stub. The constructor fixes the recognition options,
 * start and stop create and close one shared engine, and detect runs that engine on a frame and
 * returns a wrapped list of results. detect creates the engine itself when start was not called,
 * so stop is still needed afterwards to close it. Before each barcode is wrapped, its corner
 * points are moved through the frame's rotation matrix.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Point;
import android.util.Log;

import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.BarhopperV2;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeDetectorImpl extends BarcodeDetectorService.Stub {
  /**
   * Built once in the constructor and passed unchanged to every engine call in detect.
   */
  public final RecognitionOptions options = new RecognitionOptions();
  public BarhopperV2 engine;

  public BarcodeDetectorImpl(BarcodeDetectorOptions barcodeDetectorOptions) {
    // The format list from the detector options is handed to options.a here, so later changes to
    // barcodeDetectorOptions do not reach this instance.
    options.a(barcodeDetectorOptions.barcodeFormats);
  }

  @Override
  public final void start() {
    // A second start keeps the running engine and only logs, so the engine is never created twice.
    if (engine != null) {
      Log.w("BarcodeDetectorImpl", "Barcode engine has been started already.");
      return;
    }
    engine = new BarhopperV2();
    engine.a();
  }

  @Override
  public final void stop() {
    if (engine == null) {
      return;
    }
    // Setting the field to null after close lets a later start or detect build a fresh engine
    // instead of reusing a closed one.
    engine.close();
    engine = null;
  }

  // Maps the corner points through the rotation matrix and shifts their order by the frame rotation.
  private static void adjustQuadrilateralAfterRotation(Barcode barcode, int frameRotation, Matrix rotationMatrix) {
    // Barcodes without corner points, or frames without a rotation matrix, keep their corners
    // unchanged.
    if (barcode.cornerPoints == null || rotationMatrix == null) {
      return;
    }
    // Every coordinate is copied out before any point is rewritten, because the second loop writes
    // into the Point objects in a shifted order and would otherwise read values it has already
    // moved.
    float[] coordinates = new float[8];
    for (int i = 0; i < barcode.cornerPoints.length; i++) {
      coordinates[2 * i] = barcode.cornerPoints[i].x;
      coordinates[2 * i + 1] = barcode.cornerPoints[i].y;
    }
    rotationMatrix.mapPoints(coordinates);
    for (int i = 0; i < barcode.cornerPoints.length; i++) {
      // Mapped point i is stored in slot (i + frameRotation) modulo the corner count. With four
      // corners and a rotation of 1, the first mapped point goes to slot 1 and the fourth wraps
      // round to slot 0.
      Point cornerPoint = barcode.cornerPoints[(i + frameRotation) % (barcode.cornerPoints.length)];
      cornerPoint.x = (int) coordinates[2 * i];
      cornerPoint.y = (int) coordinates[2 * i + 1];
    }
  }

  @Override
  public final RemoteObject detect(RemoteObject resource, FrameMetadata metadata) {
    if (engine == null) {
      Log.w("BarcodeDetectorImpl", "Start method should be called first before detection.");
      engine = new BarhopperV2();
      engine.a();
    }
    FrameData frameData = (FrameData) RemoteObjects.unwrap(resource);
    // A frame that carries an image is passed to engine.c. Otherwise the raw buffer bytes go to
    // engine.b, together with the width and height from the metadata.
    Barcode[] barcodes =
        frameData.getImage() != null
            ? engine.c(frameData.getImage(), options)
            : engine.b(metadata.width, metadata.height, frameData.getBuffer().array(), options);
    List<BarcodeResult> result = new ArrayList<>();
    Matrix rotationMatrix = metadata.getRotationMatrix();
    for (Barcode barcode : barcodes) {
      adjustQuadrilateralAfterRotation(barcode, metadata.rotation, rotationMatrix);
      result.add(new BarcodeResult(barcode));
    }
    return RemoteObjects.wrap(result);
  }
}
