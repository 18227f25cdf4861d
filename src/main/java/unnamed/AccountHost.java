package unnamed;

/**
 * The host of the map filters screen: told once the chosen filters are saved.
 */
public interface AccountHost {
    void onFiltersApplied();
}
