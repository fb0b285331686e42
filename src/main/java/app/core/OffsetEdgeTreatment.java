/*
 * Wraps another edge treatment and forwards every call to it, but shifts the second getEdgePath
 * argument down by a fixed offset.
 */
package app.core;

public final class OffsetEdgeTreatment extends EdgeTreatment {
    public final EdgeTreatment delegate;
    public final float offset;
    
    public OffsetEdgeTreatment(final EdgeTreatment delegate, final float offset) {
        this.delegate = delegate;
        this.offset = offset;
    }
    
    @Override
    public boolean forceIntersection() {
        return this.delegate.forceIntersection();
    }
    
    @Override
    public void getEdgePath(final float n, final float n2, final float n3, final ShapePath shapePath) {
        // For example, an offset of 4 with n2 of 10 passes 6 to the delegate; the other arguments
        // pass unchanged.
        this.delegate.getEdgePath(n, n2 - this.offset, n3, shapePath);
    }
}
