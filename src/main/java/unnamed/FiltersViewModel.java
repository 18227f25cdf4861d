package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prinevio.azkarga.domain.model.FiltersMap;

/**
 * The filters screen's state: the filters being edited and the result of applying them. The
 * screen saves the applied filters itself (FiltersManager); a true apply result closes it.
 */
public class FiltersViewModel extends ViewModel {
    private final MutableLiveData<FiltersMap> filters = new MutableLiveData<>();
    private final MutableLiveData<Boolean> applyResult = new MutableLiveData<>();

    public LiveData<FiltersMap> getFilters() {
        return filters;
    }

    public LiveData<Boolean> getApplyResult() {
        return applyResult;
    }

    /**
     * Holds the applied filters and reports success. With reset, the screen is bound again with
     * them (the observer of getFilters).
     */
    public void updateFilters(FiltersMap newFilters, boolean reset) {
        if (reset) {
            filters.postValue(newFilters);
        }
        applyResult.postValue(Boolean.TRUE);
    }
}
