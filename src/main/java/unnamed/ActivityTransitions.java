package unnamed;

import android.app.Activity;

import es.prinevio.recargaverde.R;

/** The slide the app plays when it moves between screens. */
public final class ActivityTransitions {

    private ActivityTransitions() {
    }

    public static void animate(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
