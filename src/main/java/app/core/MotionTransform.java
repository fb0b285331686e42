/*
 * Holds the current scale, translation and rotation offsets of a motion and applies them to a
 * point. The setters sample curves at a progress value, and a null curve leaves its field
 * unchanged, so values from earlier calls carry over. reset zeroes everything except pivotAngle.
 * mapPoint then shifts a point by these offsets, relative to a pivot given in 0..1 coordinates.
 */
package app.core;

public class MotionTransform {
    public float pivotAngle;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;

    public void mapPoint(float pivotX, float pivotY, int width, int height, float[] point) {
        // Maps the pivot from 0..1 to -1..1: 0.5 gives 0 and 1.0 gives 1, so a centred pivot gets
        // no scale or rotation shift.
        float dx = (pivotX - 0.5f) * 2.0f;
        float dy = (pivotY - 0.5f) * 2.0f;
        float tx = point[0] + translateX + (scaleX * dx);
        float ty = point[1] + translateY + (scaleY * dy);
        float angleRad = (float) java.lang.Math.toRadians(pivotAngle);
        float rotRad = (float) java.lang.Math.toRadians(rotation);
        double angle = angleRad;
        double rotatedX = -width * dx * java.lang.Math.sin(angle);
        double scaledHeight = height * dy;
        // Adds rotRad times the derivative, at pivotAngle, of the rotated pivot offset (width*dx,
        // height*dy), giving a linear shift rather than a full rotation. For example, pivotAngle
        // 0, dx 1, dy 0 and width 100 leave x alone and add rotRad*100 to y.
        tx += (float) (rotatedX - java.lang.Math.cos(angle) * scaledHeight) * rotRad;
        ty += rotRad * (float) (width * dx * java.lang.Math.cos(angle) - scaledHeight * java.lang.Math.sin(angle));
        point[0] = tx;
        point[1] = ty;
    }

    public void reset() {
        scaleX = 0.0f;
        translateX = 0.0f;
        scaleY = 0.0f;
        translateY = 0.0f;
        rotation = 0.0f;
    }

    public void setRotation(FloatCurve rotationCurve, float progress) {
        if (rotationCurve != null) {
            rotation = rotationCurve.valueAt(progress);
        }
    }

    /**
     * Unlike the FloatCurve variant, this also takes pivotAngle from the spline's angleAt at the
     * same progress.
     */
    public void setRotationFromSpline(SplineCurve rotationCurve, float progress) {
        if (rotationCurve != null) {
            rotation = rotationCurve.valueAt(progress);
            pivotAngle = rotationCurve.angleAt(progress);
        }
    }

    public void setScale(FloatCurve scaleXCurve, FloatCurve scaleYCurve, float progress) {
        if (scaleXCurve != null) {
            scaleX = scaleXCurve.valueAt(progress);
        }
        if (scaleYCurve != null) {
            scaleY = scaleYCurve.valueAt(progress);
        }
    }

    public void setScaleFromSpline(SplineCurve scaleXCurve, SplineCurve scaleYCurve, float progress) {
        if (scaleXCurve != null) {
            scaleX = scaleXCurve.valueAt(progress);
        }
        if (scaleYCurve != null) {
            scaleY = scaleYCurve.valueAt(progress);
        }
    }

    public void setTranslation(FloatCurve translateXCurve, FloatCurve translateYCurve, float progress) {
        if (translateXCurve != null) {
            translateX = translateXCurve.valueAt(progress);
        }
        if (translateYCurve != null) {
            translateY = translateYCurve.valueAt(progress);
        }
    }

    public void setTranslationFromSpline(SplineCurve translateXCurve, SplineCurve translateYCurve, float progress) {
        if (translateXCurve != null) {
            translateX = translateXCurve.valueAt(progress);
        }
        if (translateYCurve != null) {
            translateY = translateYCurve.valueAt(progress);
        }
    }
}
