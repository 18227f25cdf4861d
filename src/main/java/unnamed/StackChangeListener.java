package unnamed;

/**
 * A screen in the main activity's stack that is told when it goes under another screen and when it
 * comes back to the top.
 */
public interface StackChangeListener {
    void onPauseFragment();

    void onResumeFragment();
}
