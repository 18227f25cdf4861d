package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLngBounds;
import com.prinevio.azkarga.data.model.suggestions.SuggestionsResponse;
import com.prinevio.core.data.model.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's search: the suggestions for the text typed, whether the last search has finished, and
 * the bounds of the map that is shown, which the search bar follows.
 */
public class SearchViewModel extends BaseViewModel {

    public final SearchUseCase searchUseCase;
    public final CredentialsLoader useCaseHandler;
    public final MutableLiveData<LatLngBounds> visibleBounds = new MutableLiveData<>();
    private final MutableLiveData<List<SuggestionsResponse>> suggestions = new MutableLiveData<>();
    private final MutableLiveData<Boolean> searchCompleted = new MutableLiveData<>();

    public SearchViewModel(SearchUseCase searchUseCase, CredentialsLoader useCaseHandler) {
        this.searchUseCase = searchUseCase;
        this.useCaseHandler = useCaseHandler;
    }

    public LiveData<List<SuggestionsResponse>> getSuggestionsLiveData() {
        return suggestions;
    }

    public LiveData<Boolean> getSearchCompletedLiveData() {
        return searchCompleted;
    }

    public LiveData<LatLngBounds> getBoundsLiveData() {
        return visibleBounds;
    }

    public void search(String text, Double latitude, Double longitude) {
        searchUseCase.prepare(text, latitude, longitude, this::onSearchResult);
        useCaseHandler.checkSession(searchUseCase);
    }

    @SuppressWarnings("unchecked")
    public void onSearchResult(Resource<?> resource) {
        RequestConfig config = new RequestConfigBuilder().build();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case SUCCESS:
                // The repository hands the parsed suggestion list back in the resource.
                suggestions.setValue(resource.data != null ? (List<SuggestionsResponse>) resource.data : new ArrayList<>());
                break;
            case REFRESH_TOKEN_RETRY:
                useCaseHandler.checkSession(searchUseCase);
                break;
            case LOADING:
                break;
            default:
                suggestions.setValue(new ArrayList<>());
                break;
        }
    }
}
