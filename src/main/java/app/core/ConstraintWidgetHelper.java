/*
 * Pins a widget's edges straight to its container when the widget matches its parent, by adding
 * fixed equalities to a linear system instead of solving through anchors. Each axis is handled on
 * its own: index 0 is horizontal and index 1 is vertical. An axis is pinned only when the
 * container on that axis is not wrap-content. Pinned axes get resolution 2 and a frame; the others
 * stay at -1.
 */
package app.core;

public class ConstraintWidgetHelper {

    public static boolean[] FLAGS = new boolean[3];


    /**
     * True only when every bit of flag is set in flags. For example, flags 0b110 with flag 0b010
     * gives true, but with flag 0b011 it gives false. A flag of 0 always gives true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    public static void applyMatchParentSize(ConstraintWidgetContainer container, LinearSystem linearSystem, ConstraintWidget constraintWidget) {
        int end;
        int begin;
        // Both axes are reset first, so an axis that is not pinned below reads as unresolved, not
        // as a leftover value.
        constraintWidget.horizontalResolution = -1;
        constraintWidget.verticalResolution = -1;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour = container.dimensionBehaviours[0];
        ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // Skipped when the container wraps content, because then the container's width depends on
        // its children and cannot be used as a fixed end.
        if (dimensionBehaviour != dimensionBehaviour2 && constraintWidget.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            begin = constraintWidget.left.margin;
            // Example: container width 400, left margin 16 and right margin 24 give left = 16 and
            // right = 376.
            end = container.getWidth() - constraintWidget.right.margin;
            constraintWidget.left.solverVariable = linearSystem.createObjectVariable(constraintWidget.left);
            constraintWidget.right.solverVariable = linearSystem.createObjectVariable(constraintWidget.right);
            linearSystem.addEquality(constraintWidget.left.solverVariable, begin);
            linearSystem.addEquality(constraintWidget.right.solverVariable, end);
            constraintWidget.horizontalResolution = 2;
            constraintWidget.setHorizontalFrame(begin, end);
        }
        if (container.dimensionBehaviours[1] != dimensionBehaviour2 && constraintWidget.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            begin = constraintWidget.top.margin;
            end = container.getHeight() - constraintWidget.bottom.margin;
            constraintWidget.top.solverVariable = linearSystem.createObjectVariable(constraintWidget.top);
            constraintWidget.bottom.solverVariable = linearSystem.createObjectVariable(constraintWidget.bottom);
            linearSystem.addEquality(constraintWidget.top.solverVariable, begin);
            linearSystem.addEquality(constraintWidget.bottom.solverVariable, end);
            // The baseline is pinned as well when the widget has a positive baseline distance or
            // visibility 8. Example: top 10 and baseline distance 12 put the baseline at 22.
            if (constraintWidget.baselineDistance > 0 || constraintWidget.getVisibility() == 8) {
                constraintWidget.baseline.solverVariable = linearSystem.createObjectVariable(constraintWidget.baseline);
                linearSystem.addEquality(constraintWidget.baseline.solverVariable, begin + constraintWidget.baselineDistance);
            }
            constraintWidget.verticalResolution = 2;
            constraintWidget.setVerticalFrame(begin, end);
        }
    }
}
