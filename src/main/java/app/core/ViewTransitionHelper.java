/*
 * Forwards each ViewPropertyBase operation straight to the matching View method: matrix mapping to
 * and from global coordinates, transition alpha and visibility, bounds and the animation matrix.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransitionHelper extends ViewPropertyBase {

    @Override
    public void mapToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void mapToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public float getAlpha(View view) {
        // Transition alpha is separate from View.getAlpha, so this reads a value the view's own
        // alpha setting leaves untouched.
        return view.getTransitionAlpha();
    }

    @Override
    public void setVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        // Sets all four edges in one call rather than through four separate setters.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setAlpha(View view, float alpha) {
        // Writes transition alpha, leaving the alpha returned by View.getAlpha unchanged.
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setMatrix(View targetView, Matrix matrix) {
        targetView.setAnimationMatrix(matrix);
    }
}
