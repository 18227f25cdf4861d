/*
 * Holds direct references to the views of one data-binding layout: six buttons, five guidelines,
 * ten image views, five constraint-layout panels and eight text views. A concrete subclass finds
 * those views and passes them to the constructor in a fixed order. The constructor hands the
 * component, root and field count to ViewDataBinding, then stores each view in its matching field.
 * Beyond that wiring the class has no behaviour of its own, and since every field is public and
 * final, callers read the views straight from the binding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Abstract, so it is only ever created through a subclass that supplies the views.
 */
public abstract class DetailButtonsBinding extends ViewDataBinding {
    /**
     * Each field is assigned exactly once in the constructor and cannot be replaced afterwards.
     */
    public final Button cancelButton;
    public final Button confirmButton;
    public final Button closeButton;
    public final Button saveButton;
    public final Button deleteButton;
    public final Button editButton;
    /**
     * Guidelines are stored like the other views; nothing here reads or moves them.
     */
    public final Guideline guidelineTop;
    public final Guideline guidelineEnd;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final Guideline guidelineStart;
    public final ImageView iconView1;
    public final ImageView iconView2;
    public final ImageView iconView3;
    public final ImageView iconView4;
    public final ImageView iconView5;
    public final ImageView iconView6;
    public final ImageView iconView7;
    public final ImageView iconView8;
    public final ImageView iconView9;
    public final ImageView iconView10;
    /**
     * The five panels and the eight labels below follow the same pattern: stored as passed and
     * read directly by callers.
     */
    public final ConstraintLayout panelFirst;
    public final ConstraintLayout panelSecond;
    public final ConstraintLayout panelThird;
    public final ConstraintLayout panelFourth;
    public final ConstraintLayout panelFifth;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final TextView labelFifth;
    public final TextView labelSixth;
    public final TextView labelSeventh;
    public final TextView labelEighth;

    /**
     * Parameters are positional and many share a type, so a caller that swaps two of them, for
     * example cancelButton and confirmButton, still compiles but wires the wrong view to each
     * field. No argument is checked, so a null view is stored as given.
     */
    public DetailButtonsBinding(Object _bindingComponent, View root, int localFieldCount, Button cancelButton, Button confirmButton,
                                Button closeButton, Button saveButton, Button deleteButton, Button editButton,
                                Guideline guidelineTop, Guideline guidelineEnd, Guideline guidelineBottom, Guideline guidelineCenter,
                                Guideline guidelineStart, ImageView iconView1, ImageView iconView2, ImageView iconView3,
                                ImageView iconView4, ImageView iconView5, ImageView iconView6, ImageView iconView7,
                                ImageView iconView8, ImageView iconView9, ImageView iconView10, ConstraintLayout panelFirst,
                                ConstraintLayout panelSecond, ConstraintLayout panelThird, ConstraintLayout panelFourth,
                                ConstraintLayout panelFifth, TextView labelFirst, TextView labelSecond, TextView labelThird,
                                TextView labelFourth, TextView labelFifth, TextView labelSixth, TextView labelSeventh,
                                TextView labelEighth) {
        // Must run first, as Java requires; localFieldCount tells ViewDataBinding how many
        // observable fields this binding tracks.
        super(_bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineStart = guidelineStart;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.iconView5 = iconView5;
        this.iconView6 = iconView6;
        this.iconView7 = iconView7;
        this.iconView8 = iconView8;
        this.iconView9 = iconView9;
        this.iconView10 = iconView10;
        this.panelFirst = panelFirst;
        this.panelSecond = panelSecond;
        this.panelThird = panelThird;
        this.panelFourth = panelFourth;
        this.panelFifth = panelFifth;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
    }
}
