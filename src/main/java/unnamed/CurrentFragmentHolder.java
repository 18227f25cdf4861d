package unnamed;

/**
 * A screen shown in the main activity that reloads its content when the active profile changes.
 */
public interface CurrentFragmentHolder {
    void refresh();
}
