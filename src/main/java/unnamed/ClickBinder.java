package unnamed;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a click action to a view, ignoring a second tap that comes within a second of the last
 * one handled, so a double tap starts the action once.
 */
public final class ClickBinder {
    public static final ClickBinder INSTANCE = new ClickBinder();

    private static final long MIN_INTERVAL_MS = 1000L;

    private ClickBinder() {
    }

    public void bind(View view, Function1<? super View, Unit> action) {
        long[] lastClick = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClick[0] >= MIN_INTERVAL_MS) {
                lastClick[0] = now;
                action.invoke(v);
            }
        });
    }
}
