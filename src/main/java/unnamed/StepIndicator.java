package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The stepper of the multi-step screens: one bar per step inside the given container. Steps up to
 * the current one are filled; with highlightCurrent the current step gets its own colour.
 */
public class StepIndicator {
    private static final int DONE_COLOR = Color.parseColor("#FF00A651");
    private static final int CURRENT_COLOR = Color.parseColor("#FFF58220");
    private static final int PENDING_COLOR = Color.parseColor("#FFD6D6D6");

    private final ViewGroup container;
    private final boolean highlightCurrent;
    private final View[] steps;

    public StepIndicator(Context context, View root, int totalSteps, boolean compact, boolean highlightCurrent) {
        this.container = (ViewGroup) root;
        this.highlightCurrent = highlightCurrent;
        this.steps = new View[Math.max(totalSteps, 0)];
        float density = context.getResources().getDisplayMetrics().density;
        int height = (int) ((compact ? 2 : 4) * density);
        int gap = (int) (4 * density);
        container.removeAllViews();
        for (int i = 0; i < steps.length; i++) {
            View bar = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1f);
            if (i > 0) {
                params.setMarginStart(gap);
            }
            bar.setLayoutParams(params);
            bar.setBackgroundColor(PENDING_COLOR);
            container.addView(bar);
            steps[i] = bar;
        }
    }

    /** Shows step as the current one; steps count from 1. */
    public void setStep(int step) {
        for (int i = 0; i < steps.length; i++) {
            int number = i + 1;
            int color = number < step ? DONE_COLOR
                    : number == step ? (highlightCurrent ? CURRENT_COLOR : DONE_COLOR)
                    : PENDING_COLOR;
            steps[i].setBackgroundColor(color);
        }
    }

    public void setCurrentStep(int step) {
        setStep(step);
    }
}
