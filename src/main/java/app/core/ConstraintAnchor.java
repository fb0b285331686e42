package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This class represents an anchor of a layout widget.
 * This is the class that handles connections and defines what kind of connection it can sustain.
 * It will hold one connection to a target ConstraintAnchor, as well as keep a list of all the
 * ConstraintAnchors that depends on it.
 */
public class ConstraintAnchor {
    public final LayoutWidget mOwner;
    public int mMargin = 0;
    /**
     * Integer.MIN_VALUE means no gone margin was set; getMargin then falls back to mMargin.
     */
    public int mGoneMargin = Integer.MIN_VALUE;
    public final Type mType;
    public LayoutVariable mSolverVariable;
    public ConstraintAnchor mTarget;
    /**
     * Null while no anchor targets this one. It is created on the first connect and set back to
     * null by reset when the last dependent leaves.
     */
    public HashSet<ConstraintAnchor> mDependents = null;
    public boolean mResolved;
    public int mResolvedOffset;

    public enum Type {
        NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
    }

    public ConstraintAnchor(LayoutWidget owner, Type type) {
        mOwner = owner;
        mType = type;
    }

    public HashSet<ConstraintAnchor> getDependents() {
        return mDependents;
    }

    /**
     * Reads as 0 until setResolvedOffset runs, and again after resetResolution or reset.
     */
    public int getResolvedOffset() {
        return mResolved ? mResolvedOffset : 0;
    }

    public void resetResolution() {
        mResolved = false;
        mResolvedOffset = 0;
    }

    public boolean isResolved() {
        return mResolved;
    }

    /**
     * A gone owner wins first and returns 0 even when a gone margin is set. Example: margin 8,
     * gone margin 16. A gone target gives 16, a gone owner gives 0, and neither gives 8.
     */
    public int getMargin() {
        // a visibility of 8 marks a gone widget
        if (mOwner.getVisibility() == 8) {
            return 0;
        }
        if (mGoneMargin != Integer.MIN_VALUE && mTarget != null && mTarget.getOwner().getVisibility() == 8) {
            return mGoneMargin;
        }
        return mMargin;
    }

    /**
     * Return true if the anchor is connected
     */
    public boolean isConnected(){
        return mTarget != null;
    }

    /**
     * Return true if the anchor has dependents
     */
    public boolean hasDependents() {
        if (mDependents == null) {
            return false;
        }
        return mDependents.size() > 0;
    }

    /**
     * Return true if the anchor has a dependent whose side anchor is connected
     */
    public boolean hasDependentTarget() {
        if (mDependents == null) {
            return false;
        }
        Iterator<ConstraintAnchor> it = mDependents.iterator();
        while (it.hasNext()) {
            ConstraintAnchor anchor = it.next();
            ConstraintAnchor side = anchor.getSideAnchor();
            if (side != null && side.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return the owner of the anchor
     */
    public LayoutWidget getOwner() {
        return mOwner;
    }

    public LayoutVariable getSolverVariable() {
        return mSolverVariable;
    }

    /**
     * Return the anchor to which we are connected
     */
    public ConstraintAnchor getTarget() {
        return mTarget;
    }

    /**
     * Return the type of the anchor
     */
    public Type getType() {
        return mType;
    }

    /**
     * Opposite edge on the same widget; for example, LEFT gives the owner's right anchor. Center,
     * baseline and NONE have no opposite and return null.
     */
    public final ConstraintAnchor getSideAnchor() {
        switch (mType) {
            case LEFT: {
                return mOwner.rightAnchor;
            }
            case RIGHT: {
                return mOwner.leftAnchor;
            }
            case TOP: {
                return mOwner.bottomAnchor;
            }
            case BOTTOM: {
                return mOwner.topAnchor;
            }

            case CENTER:
            case BASELINE:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
        }
        // Reached only if Type gains a constant not listed above.
        throw new AssertionError(mType.name());
    }


    /**
     * Creates the variable once and resets it on later calls, so the same LayoutVariable instance
     * is kept.
     */
    public void createSolverVariable(EquationSystem system) {
        if (mSolverVariable == null) {
            mSolverVariable = new LayoutVariable(LayoutVariable.Kind.UNRESTRICTED, null);
        } else {
            mSolverVariable.reset();
        }
    }

    /**
     * Ignored on an unconnected anchor. A later connect overwrites it, with Integer.MIN_VALUE when
     * made through connect.
     */
    public void setGoneMargin(int margin) {
        if (isConnected()) {
            mGoneMargin = margin;
        }
    }

    /**
     * A connection is valid if the types are the same, with special rules for the
     * center anchor and the baseline.
     */
    public boolean isValidConnection(ConstraintAnchor toAnchor) {
        // early exit, do not accept it if I don't know that guy.
        if (toAnchor == null) {
            return false;
        }
        Type targetType = toAnchor.getType();
        // The same type always matches, except baseline, which also needs both widgets to have a
        // baseline.
        if (targetType == mType) {
            if (mType == Type.BASELINE) {
                return toAnchor.getOwner().hasBaseline() && getOwner().hasBaseline();
            }
            return true;
        }
        switch (mType) {
            // CENTER rejects only baseline, CENTER_X and CENTER_Y targets.
            case CENTER: {
                return targetType != Type.BASELINE && targetType != Type.CENTER_X && targetType != Type.CENTER_Y;
            }
            case LEFT:
            case RIGHT:
                boolean isCompatible = targetType == Type.LEFT || targetType == Type.RIGHT;
                // A guideline also offers its CENTER_X as a target for LEFT and RIGHT.
                if (toAnchor.getOwner() instanceof Guideline2) {
                    return isCompatible || targetType == Type.CENTER_X;
                }
                return isCompatible;
            case TOP:
            case BOTTOM:
                boolean isCompatible1 = targetType == Type.TOP || targetType == Type.BOTTOM;
                if (toAnchor.getOwner() instanceof Guideline2) {
                    return isCompatible1 || targetType == Type.CENTER_Y;
                }
                return isCompatible1;
            case BASELINE:
                // A baseline may target any other type except LEFT and RIGHT. The hasBaseline
                // check applies only from baseline to baseline.
                return (targetType == Type.LEFT || targetType == Type.RIGHT)? false : true;
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return false;
        }
        throw new AssertionError(mType.name());
    }

    /**
     * Connect this ConstraintAnchor to another one.
     *
     * @param target target if any, or null if its a reset
     * @param margin default margin
     * @return true if connection was created
     */
    public boolean connect(ConstraintAnchor target, int margin) {
        // Goes through validation and clears any gone margin back to unset.
        return connectInternal(target, margin, Integer.MIN_VALUE, false);
    }

    public boolean connectInternal(ConstraintAnchor target, int margin, int goneMargin, boolean forceConnection) {
        // A null target means disconnect, and this always succeeds.
        if (target == null) {
            reset();
            return true;
        }
        // forceConnection skips the type rules entirely.
        if (!forceConnection && !isValidConnection(target)) {
            return false;
        }

        mTarget = target;
        if (mTarget.mDependents == null) {
            mTarget.mDependents = new HashSet<ConstraintAnchor>();
        }
        HashSet<ConstraintAnchor> dependents = mTarget.mDependents;
        if (dependents != null) {
            dependents.add(this);
        }
        mMargin = margin;
        mGoneMargin = goneMargin;
        return true;
    }

    /**
     * Reset the anchor.
     */
    public void reset() {
        // Detach from the target first, so its dependents no longer list this anchor.
        if (mTarget != null) {
            HashSet<ConstraintAnchor> dependents = mTarget.mDependents;
            if (dependents != null) {
                dependents.remove(this);
                if (mTarget.mDependents.size() == 0) {
                    mTarget.mDependents = null;
                }
            }
        }
        mDependents = null;
        mTarget = null;
        mMargin = 0;
        mGoneMargin = Integer.MIN_VALUE;
        mResolved = false;
        mResolvedOffset = 0;
    }

    /**
     * Collects the owner of every dependent anchor into the given groups.
     */
    public void addToSolver(int size, ArrayList<DependencyGroup> constraints, DependencyGroup targetSolverVariable) {
        // No-op when nothing connects to this anchor.
        HashSet<ConstraintAnchor> dependents = mDependents;
        if (dependents != null) {
            Iterator<ConstraintAnchor> it = dependents.iterator();
            while (it.hasNext()){
                ConstraintAnchor anchor = it.next();
                DependencyGrouping.collectDependents(anchor.mOwner, size, constraints, targetSolverVariable);
            }
        }
    }

    public void setResolvedOffset(int offset) {
        mResolved = true;
        mResolvedOffset = offset;
    }

    @Override
    public String toString() {
        return mOwner.getDebugName() + ":" + mType.toString();
    }

}
