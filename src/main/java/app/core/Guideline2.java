/*
 * Models a guideline widget that exposes one anchor instead of four. With orientation 1 it uses
 * the left anchor and answers LEFT and RIGHT; otherwise it uses the top anchor and answers TOP and
 * BOTTOM. Its position comes from a begin offset, an end offset or a percent, and the setters keep
 * at most one of these set. addToSolver turns the chosen mode, or a pending margin from setMargin,
 * into equations against the parent's anchors. resolve then reads the solved value back and lays
 * the guide across the whole parent.
 */
package app.core;

import java.util.HashMap;

public class Guideline2 extends LayoutWidget {


    /**
     * -1 marks each of these three position fields as unset. addToSolver checks begin, then end,
     * then percent, so the first one that is set wins.
     */
    public float guidePercent = -1;
    public int guideBegin = -1;
    public int guideEnd = -1;

    /**
     * Starts as the top anchor to match orientation 0; setOrientation swaps it and rebuilds the
     * anchor list and array around it.
     */
    public WidgetAnchor anchor = this.topAnchor;

    /**
     * 1 places the guide at an x position spanning the parent's height, as resolve shows; any
     * other value places it at a y position spanning the parent's width.
     */
    public int orientation = 0;
    /**
     * Set by setMargin, and cleared by addToSolver once it has pinned the guide to the anchor's
     * resolved offset.
     */
    public boolean needsResolve;

    public Guideline2() {
        super();

        orientation = 0;

        // Replaces the inherited anchors so that the list and every array slot refer to the single
        // guide anchor.
        anchorList.clear();
        anchorList.add(anchor);
        final int count = anchorArray.length;
        for (int i = 0; i < count; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public boolean allowsDirectAnchor() {
        return true;
    }

    @Override
    public void copyFrom(LayoutWidget src, HashMap<LayoutWidget, LayoutWidget> map) {
        super.copyFrom(src, map);
        // Throws ClassCastException if src is not a Guideline2.
        Guideline2 guideline = (Guideline2) src;
        this.guidePercent = guideline.guidePercent;
        this.guideBegin = guideline.guideBegin;
        this.guideEnd = guideline.guideEnd;
        // Goes through setOrientation so the anchor list is rebuilt; when the orientation already
        // matches, nothing is rebuilt.
        setOrientation(guideline.orientation);
    }

    @Override
    public WidgetAnchor getAnchor(WidgetAnchor.AnchorType anchorType) {
        // Answers only the two sides along the guide's orientation, both with the same anchor;
        // other types and the other axis get null.
        switch (anchorType) {
            case LEFT: {
                return (orientation == 1) ? this.anchor : null;
            }
            case RIGHT:  {
                return (orientation == 1) ? this.anchor : null;
            }
            case TOP:  {
                return (orientation == 0) ? this.anchor : null;
            }
            case BOTTOM:  {
                return (orientation == 0) ? this.anchor : null;
            }
            default: {
                return null;
            }
        }
    }

    public WidgetAnchor getGuideAnchor() {
        return anchor;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getGuideBegin() {
        return guideBegin;
    }
    public int getGuideEnd() {
        return guideEnd;
    }
    public float getGuidePercent() {
        return guidePercent;
    }

    /**
     * Sets the anchor position.
     */
    public void setMargin(int value) {
        // The offset is stored on the anchor itself; the flag makes the next addToSolver use it in
        // place of begin, end or percent.
        anchor.setResolvedOffset(value);
        needsResolve = true;
    }

    @Override
    public boolean isSolved() {
        // Reports the same pending-margin flag that needsSolverPass returns.
        return needsResolve;
    }

    public void setGuideBegin(int value) {
        // Negative values are ignored and leave the current mode as it was. 0 is accepted and puts
        // the guide on the parent's begin anchor.
        if (value > -1) {
            this.guidePercent = -1;
            this.guideBegin = value;
            this.guideEnd = -1;
        }
    }

    public void setGuideEnd(int value) {
        // Same rule as setGuideBegin; the offset is measured back from the parent's end anchor.
        if (value > -1) {
            this.guidePercent = -1;
            this.guideBegin = -1;
            this.guideEnd = value;
        }
    }

    public void setGuidePercent(float value) {
        // Any value above -1 is taken, for example 0.5; choosing percent mode clears both offsets.
        if (value > -1) {
            this.guidePercent = value;
            this.guideBegin = -1;
            this.guideEnd = -1;
        }
    }

    public void setOrientation(int o) {
        // Returns early on an unchanged value so the anchor list is not rebuilt.
        if (this.orientation == o) {
            return;
        }
        this.orientation = o;
        anchorList.clear();
        if (this.orientation == 1) {
            this.anchor = this.leftAnchor;
        } else {
            this.anchor = this.topAnchor;
        }
        anchorList.add(this.anchor);
        final int count = anchorArray.length;
        for (int i = 0; i < count; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public void addToSolver(EquationSystem system, boolean optimize) {

        // Throws ClassCastException if the parent is not a WidgetContainer; with no parent, no
        // equations are added.
        final WidgetContainer parent = (WidgetContainer) getParent();
        if (parent == null) {
            return;
        }
        WidgetAnchor begin = parent.getAnchor(WidgetAnchor.AnchorType.LEFT);
        WidgetAnchor end = parent.getAnchor(WidgetAnchor.AnchorType.RIGHT);
        // True when the parent wraps its content along the guide's axis: dimensionBehaviors index
        // 0 for orientation 1, index 1 for orientation 0. In that case, extra inequalities of
        // strength 5 keep the guide between the parent's begin and end anchors.
        boolean guideBeginAndEndPositionOfParentBasedOnContainerSize =
                parentWidget != null
                        && parentWidget.dimensionBehaviors[0] == SizeBehaviour.WRAP_CONTENT;
        // Orientation 0 measures against the parent's top and bottom instead of its left and
        // right.
        if (orientation == 0) {
            begin = parent.getAnchor(WidgetAnchor.AnchorType.TOP);
            end = parent.getAnchor(WidgetAnchor.AnchorType.BOTTOM);
            guideBeginAndEndPositionOfParentBasedOnContainerSize =
                    parentWidget != null
                            && parentWidget.dimensionBehaviors[1] == SizeBehaviour.WRAP_CONTENT;
        }
        // Pins the guide to the offset given through setMargin and adds the same wrap-content
        // bounds as the begin or end modes. It then clears the flag and returns, so begin, end and
        // percent are skipped for this pass.
        if (needsResolve && this.anchor.isResolved()) {
            // the anchor is already resolved: pin the guideline to its resolved offset
            SystemVariable guidelineVariable = system.createObjectVariable(this.anchor);
            int position = this.anchor.getResolvedOffset();
            system.addEquality(guidelineVariable, position);
            if (guideBegin != -1) {
                if (guideBeginAndEndPositionOfParentBasedOnContainerSize) {
                    system.addGreaterThan(system.createObjectVariable(end), guidelineVariable, 0,
                            5);
                }
            } else if (guideEnd != -1) {
                if (guideBeginAndEndPositionOfParentBasedOnContainerSize) {
                    SystemVariable endVariable = system.createObjectVariable(end);
                    system.addGreaterThan(guidelineVariable, system.createObjectVariable(begin), 0,
                            5);
                    system.addGreaterThan(endVariable, guidelineVariable, 0,
                            5);
                }
            }
            needsResolve = false;
            return;
        }
        // otherwise constrain the guideline against the parent's anchors
        if (guideBegin != -1) {
            SystemVariable guidelineVariable = system.createObjectVariable(this.anchor);
            SystemVariable parentVariable = system.createObjectVariable(begin);
            // Strength-8 equality guide = begin + guideBegin. For example, guideBegin 16 with the
            // parent's begin at 0 puts the guide at 16.
            system.addEquality(guidelineVariable, parentVariable,
                    guideBegin, 8);
            if (guideBeginAndEndPositionOfParentBasedOnContainerSize) {
                system.addGreaterThan(system.createObjectVariable(end), guidelineVariable, 0,
                        5);
            }
        } else if ((guideEnd != -1)) {
            SystemVariable guidelineVariable = system.createObjectVariable(this.anchor);
            SystemVariable parentVariable = system.createObjectVariable(end);
            // The negated offset measures back from the end: guideEnd 24 with the parent's end at
            // 400 gives 376.
            system.addEquality(guidelineVariable, parentVariable,
                    -guideEnd, 8);
            if (guideBeginAndEndPositionOfParentBasedOnContainerSize) {
                system.addGreaterThan(guidelineVariable, system.createObjectVariable(begin), 0,
                        5);
                system.addGreaterThan(parentVariable, guidelineVariable, 0,
                        5);
            }
        } else if (guidePercent != -1) {
            // The row from createRowDimensionPercent ties the guide variable to the parent's end
            // variable using guidePercent.
            SystemVariable guidelineVariable = system.createObjectVariable(this.anchor);
            SystemVariable parentVariable = system.createObjectVariable(end);
            system.addConstraint(EquationSystem.createRowDimensionPercent(system, guidelineVariable,
                    parentVariable, guidePercent));
        }
    }

    @Override
    public boolean needsSolverPass() {
        // Asks for a solver pass only while a margin is pending.
        return needsResolve;
    }

    @Override
    public void resolve(EquationSystem system, boolean optimize) {
        final LayoutWidget parent = getParent();
        if (parent == null) {
            return;
        }
        // Reads the solved anchor value. The guide gets zero thickness on one axis and the
        // parent's full length on the other.
        int position = system.getObjectVariableValue(this.anchor);
        if (orientation == 1) {
            setX(position);
            setY(0);
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            setX(0);
            setY(position);
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }
}
