package unnamed;

/**
 * The host of a child screen shown over the main one: told when the child comes to the front and
 * when it goes away, so the toolbar follows the screen on top.
 */
public interface ActivityResultHost {
    void onFragmentResumed();

    void onFragmentDetached();
}
