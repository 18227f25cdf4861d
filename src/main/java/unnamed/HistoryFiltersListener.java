package unnamed;

import com.prinevio.azkarga.domain.model.HistoryFilters;

/**
 * The host of the history filters screen: it keeps the saved filters and applies or clears them.
 */
public interface HistoryFiltersListener {
    HistoryFilters getSavedFilters();

    void applyFilters(HistoryFilters filters);

    void clearFilters();
}
