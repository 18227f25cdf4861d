/*
 * Resolves match-parent widget dimensions directly against the container before general solving,
 * and also tests bit flags. For each axis it handles, it pins the widget's two edges to fixed
 * solver values, records the resolution, and sets the widget's dimension.
 */
package unnamed;

public class ConstraintWidgetHelper {

    public static boolean[] flags = new boolean[3];

    /**
     * Fixes MATCH_PARENT dimensions of the widget to the container's bounds,
     * unless the container wraps its content in that direction.
     */
    public static void applyConstraints(ConstraintContainer container, ConstraintSolver solver, ConstraintWidget widget) {
        // resets solved wrap content dimensions
        widget.horizontalResolution = -1;
        // Both resolutions start at -1 and become 2 only on an axis that is pinned below, so an
        // axis left alone keeps -1.
        widget.verticalResolution = -1;
        if (container.dimensionBehaviours[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int left = widget.left.margin;
            // Example: a container width of 400 with a left margin of 16 and a right margin of 24
            // gives edges at 16 and 376.
            int right = container.getWidth() - widget.right.margin;
            widget.left.solverVariable = solver.createObjectVariable(widget.left);
            widget.right.solverVariable = solver.createObjectVariable(widget.right);
            solver.addEquality(widget.left.solverVariable, left);
            solver.addEquality(widget.right.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(left, right);
        }
        if (container.dimensionBehaviours[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = widget.top.margin;
            int bottom = container.getHeight() - widget.bottom.margin;
            widget.top.solverVariable = solver.createObjectVariable(widget.top);
            widget.bottom.solverVariable = solver.createObjectVariable(widget.bottom);
            solver.addEquality(widget.top.solverVariable, top);
            solver.addEquality(widget.bottom.solverVariable, bottom);
            // The baseline gets its own equality, offset from the top edge by baselineDistance.
            // This happens only when that distance is positive or the visibility equals 8.
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = solver.createObjectVariable(widget.baseline);
                solver.addEquality(widget.baseline.solverVariable, top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        }
    }

    public static final boolean hasFlag(int value, int flag) {
        // Returns true only when every bit of flag is set in value. For value 6, flag 4 gives true
        // and flag 5 gives false; flag 0 always gives true.
        if ((flag & value) == flag) {
            return true;
        } else {
            return false;
        }
    }
}
