package unnamed;

/**
 * Makes the log tag that BaseFragment shares with its subclasses.
 */
public final class TagFactory {

    private TagFactory() {
    }

    public static String create() {
        return "BaseFragment";
    }
}
