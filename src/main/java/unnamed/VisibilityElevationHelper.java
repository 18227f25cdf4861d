/*
 * Constraint helper that copies its own visibility to the views it lists and adds its elevation to
 * theirs, each only when enabled by an attribute. n reads the attributes and sets applyVisibility
 * or applyElevation. onAttachedToWindow then resolves a view in the parent ConstraintLayout for
 * each of the first k0 entries of b and applies the enabled effects. setElevation and
 * setVisibility call h after the superclass update.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class VisibilityElevationHelper extends androidx.constraintlayout.widget.c {
    public boolean applyVisibility;
    public boolean applyElevation;

    public VisibilityElevationHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void j(ConstraintLayout container) {
        i(container);
    }

    @Override
    public void n(AttributeSet attrs) {
        super.n(attrs);

        // Only each attribute's presence is checked, not its value, so any listed attribute turns
        // its flag on.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.layoutAttributes);
            final int n = typedArray.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == Styleable.applyVisibilityIndex) {
                    applyVisibility = true;
                } else if (attr == Styleable.applyElevationIndex) {
                    applyElevation = true;
                }
            }
            typedArray.recycle();
        }
    }

    // Passes this helper's visibility and elevation on to the referenced views.
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            // Views are resolved with getViewById, so nothing is applied when the parent is not a
            // ConstraintLayout.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                final int visibility = getVisibility();
                final float elevation = getElevation();
                for (int i = 0; i < k0; i++) {
                    View view = layout.getViewById(b[i]);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation adds to the view's existing translation Z, and only when
                        // positive: a helper at 4 over a view at 2 gives 6.
                        if (applyElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        h();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        h();
    }

    public void applyLayoutState(ChildMeasureGroup constraintSet, int startIndex, int endIndex) {
        // Do nothing
    }
}
