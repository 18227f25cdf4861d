package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Progress bar of a multi-step form: the given view is filled from the left in proportion to the
 * current step out of the total. With animate set the bar slides to the new length.
 */
public class StepReminder {

    public final Context context;
    public final View bar;
    public final int totalSteps;
    public final boolean animate;

    public StepReminder(Context context, View bar, int totalSteps, boolean animate) {
        this.context = context;
        this.bar = bar;
        this.totalSteps = totalSteps;
        this.animate = animate;
        bar.setPivotX(0f);
        setStep(0);
    }

    public void setStep(int step) {
        float fraction = totalSteps <= 0 ? 0f : Math.max(0f, Math.min(1f, step / (float) totalSteps));
        if (animate) {
            bar.animate().scaleX(fraction).start();
        } else {
            bar.setScaleX(fraction);
        }
    }
}
