package unnamed;

/**
 * Single callback that receives two boolean values when a toggle happens.
 */
public interface ToggleListener {
    void onToggled(boolean paramBoolean1, boolean paramBoolean2);
}
