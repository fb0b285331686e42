/*
 * Lets a view accept a ShapeAppearanceModel that defines its shape.
 */
package app.core;

public interface ShapeAppearanceAware {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
