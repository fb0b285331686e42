/*
 * configure() replaces the static ShapeStyle.painter with one that draws rounded rectangles using
 * the same radius on both axes, so the change is global to ShapeStyle.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectShapeDrawer extends ShapeDrawer {

    @Override
    public void configure() {
        ShapeStyle.painter = new ShapeStyle.Painter() {
            @Override
            public void paint(Canvas canvas, RectF bounds, float radius, Paint paint) {
                canvas.drawRoundRect(bounds, radius, radius, paint);
            }
        };
    }
}
