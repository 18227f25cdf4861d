/*
 * Runs a full-screen search dialog for charging points and addresses over the map. Typed text goes
 * through performSearch to the activity-scoped SearchViewModel once it is 3 to 30 characters long.
 * Suggestion responses come back through LiveData; those that belong to an older query are
 * dropped, and tag-type entries are removed before display. The current query lives in a static
 * field, while the search-active flag, the last route and the pending phrase ids live in static
 * fields on MainActivity, so a reopened instance can resume the previous search. Choosing a
 * suggestion, clearing or cancelling hides the keyboard, marks the map filter active and closes
 * through onBackPressed.
 */
package com.prinevio.azkarga.presentation.screen.searchbar;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLngBounds;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.suggestions.SuggestionsResponse;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.dependencies.customviews.azkarga.customsearch.SimpleSearchCustomView;
import com.prinevio.map.data.model.common.Coordinates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import unnamed.AnalyticsUtils;
import unnamed.AppDependency;
import unnamed.AppBaseActivity;
import unnamed.ChargePointMapViewModel;
import androidx.core.content.ContextCompat;
import unnamed.KeyboardUtils;
import unnamed.LocationProvider;
import unnamed.MapViewModel;
import androidx.annotation.Nullable;
import unnamed.SearchActivityBinding;
import unnamed.SearchViewModel;
import unnamed.ScreenViewModelFactory;

public class SearchBarFragment extends AppCompatDialogFragment {

    public SearchActivityBinding binding;
    public SearchViewModel searchViewModel;
    public MapViewModel addressViewModel;
    public ChargePointMapViewModel filterViewModel;
    /**
     * Static, so the query survives from one instance of this dialog to the next; read it through
     * getSearchText, which turns null into "".
     */
    public static String searchText;
    /**
     * The last known device position, sent with each search; both stay null until the location
     * provider has a value.
     */
    public Double latitude;
    public Double longitude;

    /**
     * Reset to an empty list when the search field is cleared.
     */
    public List<Integer> selectedIds = new ArrayList<>();

    @Inject
    public ScreenViewModelFactory viewModelFactory;
    public AppDependency appDependency;

    public static void enableMainSearch() {
        MainActivity.setMainSearchEnabled(true);
    }

    public static void markSearchOpened() {
        MainActivity.callbackPending = true;
    }

    /**
     * Writes shared state on MainActivity; this class reads isSearchActive and lastRoute back to
     * decide whether to run a search again.
     */
    public static void storeSearchState(Boolean isSearchActive, String currentSearch, List<Integer> pendingPhraseIds) {
        MainActivity.setSearchActive(isSearchActive);
        MainActivity.lastRoute = currentSearch;
        MainActivity.pendingPhraseIds = pendingPhraseIds;
    }

    public static SearchBarFragment newInstance() {
        return new SearchBarFragment();
    }

    private void trackScreenView() {
        Bundle params = new Bundle();
        params.putString("screen_name", "enhanced_search_engine");
        AnalyticsUtils.logEvent(getActivity(), "screen_view", params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before setupViewModels, which needs viewModelFactory. The view
        // models must exist before setupAdapter, which may start a search, and setupSearchView
        // restores the saved text before setupAdapter runs it again.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        trackScreenView();
        markSearchOpened();
        setupViewModels();
        setupSearchViews();
        focusSearchInput();
        setupSearchView();
        setupAdapter();
        updateLocation();
        KeyboardUtils.initKeyboard(requireActivity(), binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();

        // When a search is still active and the static query matches the route stored on
        // MainActivity, the search is sent again with the spinner showing and the result list
        // hidden until new suggestions arrive.
        if (isSearchActive() && getSearchText().equals(getStoredSearchText())) {
            binding.progressContainer.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
            performSearch(getStoredSearchText());
        }


        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        showSearchBanner();
    }

    private void updateLocation() {
        // Reads the provider's current LiveData value once; without a value, the coordinates keep
        // whatever they held before.
        if (LocationProvider.getInstance().getLocation().getValue() != null) {
            latitude = LocationProvider.getInstance().getLocation().getValue().getLatitude();
            longitude = LocationProvider.getInstance().getLocation().getValue().getLongitude();
        }
    }

    private void focusSearchInput() {
        binding.searchView.getSearchEditText().requestFocus();
        // Posting waits until the view is attached before asking for the keyboard.
        binding.searchView.post(this::showKeyboard);
    }

    private void showSearchBanner() {
        FragmentActivity activity = requireActivity();
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setStatusBarColor(R.color.status_bar_default, binding.bottomLayout, binding.getRoot());
        }
    }

    private void setupSearchViews() {
        SpannableString title = new SpannableString(getString(R.string.hbind6_search_clear));
        // Underlines the whole clear label, from index 0 to its length.
        title.setSpan(new UnderlineSpan(), 0, title.length(), 0);
        binding.searchBarBinding.clearText.setText(title);
        binding.searchBarBinding.startIcon.setVisibility(View.GONE);
        binding.searchBarBinding.endIcon.setVisibility(View.GONE);

        binding.searchBarBinding.clearText.setOnClickListener(this::onClearClicked);
        binding.searchBarBinding.cancelButton.setOnClickListener(this::onCancelClicked);
    }

    private void setupViewModels() {
        // The providers are scoped to the activity, so these view models are shared with it and
        // with any other screen that uses it, while the observers stop with this fragment's view.
        searchViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SearchViewModel.class);
        addressViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel.class);
        filterViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ChargePointMapViewModel.class);

        searchViewModel.getSuggestionsLiveData().observe(getViewLifecycleOwner(), this::onSuggestionsChanged);
        searchViewModel.getSearchCompletedLiveData().observe(getViewLifecycleOwner(), this::onSearchFinished);
        // Bound to the fragment view's lifecycle.
        searchViewModel.getBoundsLiveData().observe(getViewLifecycleOwner(), this::onBoundsChanged);
    }

    private void onClearClicked(View v) {
        binding.searchView.clearText();

        KeyboardUtils.hideKeyboard(binding.getRoot());
        setMapFilterActive();
        getActivity().onBackPressed();
    }

    private void onCancelClicked(View v) {
        binding.searchView.clearText();
        KeyboardUtils.hideKeyboard(binding.getRoot());
        setMapFilterActive();
        getActivity().onBackPressed();
    }

    private void onSearchFinished(Boolean completed) {
        // Any completed-search emission closes the dialog.
        requireActivity().onBackPressed();
    }

    public final void onSuggestionsChanged(List<SuggestionsResponse> suggestionsResponses) {
        // Stale responses are skipped here, while null or empty lists still pass so that the
        // panels are reset.
        if (shouldShowSuggestions(suggestionsResponses)) {
            showSuggestions(suggestionsResponses);
        }
    }

    public final void onBoundsChanged(LatLngBounds bounds) {
    }

    public final void showSuggestions(List<SuggestionsResponse> suggestions) {
        binding.progressContainer.setVisibility(View.GONE);

        // Tag suggestions are removed before display, and a null list counts as empty.
        List<SuggestionsResponse> filteredSuggestions = suggestions != null ?
                suggestions.stream().filter(SearchBarFragment::isNotTagSuggestion).collect(Collectors.toList()) :
                Collections.emptyList();

        // There are three outcomes. Results with a non-empty query show the list. No usable
        // results with more than 2 characters show the no-results frame. Otherwise both panels
        // hide and the empty background is used. For example, "ab" with no results hides
        // everything, while "abc" with no results shows the frame.
        if (!filteredSuggestions.isEmpty() && !getSearchText().isEmpty()) {

            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.frameContainer.setVisibility(View.GONE);
            binding.emptyStateLayout.setBackgroundColor(getContext().getColor(R.color.status_bar_default));
            SearchSuggestionsAdapter adapter = new SearchSuggestionsAdapter(
                    filteredSuggestions, getContext(), this::onSuggestionSelected);
            binding.recyclerList.setAdapter(adapter);
        } else if (getSearchText().length() > 2) {
            binding.frameContainer.setVisibility(View.VISIBLE);
            binding.emptyStateLayout.setBackgroundColor(getContext().getColor(R.color.status_bar_default));
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.frameContainer.setVisibility(View.GONE);
            binding.emptyStateLayout.setBackgroundColor(getContext().getColor(R.color.search_empty_background));
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    public static boolean isNotTagSuggestion(SuggestionsResponse response) {
        // Compares the numeric type with the ordinal of ETIQUETA, so reordering the constants of
        // SuggestionType changes which entries are filtered out.
        return response.getType() != SearchSuggestionsAdapter.SuggestionType.ETIQUETA.ordinal();
    }

    public final void onSuggestionSelected(ChargingSpot spot, String placeId, SearchSuggestionsAdapter.SuggestionType type, String description) {
        // Station picks (PR, CUPR, EVSEID) add the station marker on MainActivity, which the cast
        // requires as host. A location pick resolves its place id through the map view model, or
        // shows an error when there is none. Tags do nothing here.
        switch (type) {
            case PR:
            case CUPR:
            case EVSEID:
                trackSearchAddress(getSearchText(), description, getSearchTypeKey(type));
                enableMainSearch();
                // Resetting the stored state and the query means a reopened dialog starts empty
                // instead of running this search again.
                storeSearchState(false, "", null);
                setSearchText("");
                ((MainActivity)(requireActivity())).addSpotMarker(spot);

                break;

            case UBICACION:
                trackSearchAddress(getSearchText(), description, "direccion");
                if (placeId != null) {
                    addressViewModel.loadLocation(placeId);
                } else {
                    addressViewModel.showError(getString(R.string.hbind6_search_address_not_found));
                }

                storeSearchState(false, "", null);
                setSearchText("");
                break;

            case ETIQUETA:
            default:
                break;
        }

        // Every type, tags included, ends by closing the dialog.
        KeyboardUtils.hideKeyboard(binding.getRoot());
        setMapFilterActive();
        getActivity().onBackPressed();
    }

    public static String getSearchText() {
        return searchText == null ? "" : searchText;
    }

    public final String getStoredSearchText() {
        return MainActivity.lastRoute;
    }

    public static void setSearchText(String text) {
        searchText = text;
    }

    public final String getSearchTypeKey(SearchSuggestionsAdapter.SuggestionType type) {
        // Analytics labels for each station type; any other type yields "".
        switch (type) {
            case PR:
                return "idPR";
            case CUPR:
                return "CUPRname";
            case EVSEID:
                return "evSEID";
            default:
                return "";
        }
    }

    public static void setMapFilterActive() {
        MapFragment.setFilterActive(true);
    }

    /**
     * The placeholder adapter has no items and no click callback; showSuggestions replaces it with
     * a populated adapter.
     */
    public final void setupAdapter() {
        SearchSuggestionsAdapter adapter = new SearchSuggestionsAdapter(new ArrayList<>(), getContext(), null);
        binding.recyclerList.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.recyclerList.addItemDecoration((divider));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerList.setLayoutManager(layoutManager);

        // Restores an active search from the static query and clears the map view model's selected
        // flag.
        if (isSearchActive()) {
            performSearch(getSearchText());
            addressViewModel.setSelected(false);
        }
    }

    public final void setupSearchView() {
        EditText editText = binding.searchView.getSearchEditText();
        editText.setTextColor(getResources().getColor(R.color.custom_password_text_color));
        // Input is capped at 30 characters, the upper bound that performSearch accepts.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editText.requestFocus();

        String searchText = getSearchText();
        if (searchText == null || searchText.isEmpty()) {
            setSearchText("");
        } else {
            // A saved query is put back, and the spinner shows until its suggestions return.
            editText.setText(searchText);
            binding.progressContainer.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
        }

        binding.searchView.setOnSearchViewListener(new SimpleSearchCustomView.OnSearchListener() {
            @Override
            public void onQueryChanged(String text) {
                performSearch(text);
            }

            @Override
            public void onClear() {
                KeyboardUtils.hideKeyboard(binding.getRoot());
                // Clearing drops the selections and the stored search state, then asks the
                // charge-point view model for points with an empty filter set, empty coordinates
                // and an empty list.
                selectedIds = new ArrayList<>();
                setSearchText("");
                FiltersMap map = new FiltersMap();
                Coordinates coordinates = new Coordinates();
                storeSearchState(false, "", null);
                filterViewModel.requestChargePoints(map, false, coordinates, new ArrayList<>());
            }
        });

        binding.searchView.getSearchEditText().setOnEditorActionListener(this::onEditorAction);
        binding.recyclerList.setOnTouchListener(this::onTouch);
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The search key only hides the keyboard and consumes the action; the search itself runs
        // on each text change.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            return true;
        }
        return false;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (getActivity() != null && getView() != null) {
            View currentFocusedView = getActivity().getCurrentFocus();
            if (currentFocusedView instanceof EditText) {
                KeyboardUtils.hideKeyboard(binding.getRoot());
            }
        }
        // Returning false lets the list still receive the touch for scrolling and clicks.
        return false;
    }

    private void performSearch(String text) {
        setSearchText(text);
        // The length hint is set as error text on every call, whatever the length.
        binding.searchView.setErrorText(getString(R.string.hbind6_search_length));

        // Searches only for 3 to 30 characters; for example, "ab" resets the panels without
        // sending a request.
        if (text.length() > 2 && text.length() < 31) {
            binding.progressContainer.setVisibility(View.VISIBLE);
            binding.frameContainer.setVisibility(View.GONE);


            // The location is fetched again only when a coordinate is missing, and the search is
            // sent even if both are still null.
            if (latitude == null || longitude == null) {
                updateLocation();
            }

            searchViewModel.search(text, latitude, longitude);

            // At exactly 30 characters, the most the field allows, the request is still sent, but
            // the frame replaces the spinner at once.
            if (text.length() > 29) {
                binding.frameContainer.setVisibility(View.VISIBLE);
                binding.progressContainer.setVisibility(View.GONE);
                binding.emptyStateLayout.setBackgroundColor(getContext().getColor(R.color.status_bar_default));
            }
        } else {
            binding.progressContainer.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.frameContainer.setVisibility(View.GONE);
            binding.emptyStateLayout.setBackgroundColor(getContext().getColor(R.color.search_empty_background));

            // In this branch only lengths of 31 or more reach here; shorter text leaves the frame
            // hidden.
            if (text.length() > 29) {
                binding.frameContainer.setVisibility(View.VISIBLE);
                binding.emptyStateLayout.setBackgroundColor(getContext().getColor(R.color.status_bar_default));
            }
        }
    }

    public final boolean shouldShowSuggestions(List<SuggestionsResponse> suggestionsResponses) {
        // True for null or empty lists. Otherwise it is true only when a search is active or the
        // query is non-empty, and the first item's original search also equals the current query.
        // For example, a response for "abc" that arrives after "abcd" was typed is ignored.
        return suggestionsResponses == null || suggestionsResponses.isEmpty() || (
                (isSearchActive() || !getSearchText().isEmpty()) &&
                        getSearchText().equals(suggestionsResponses.get(0).getOriginalSearch())
        );
    }

    public boolean isSearchActive() {
        return MainActivity.isSearchActive();
    }

    public final void showKeyboard() {
        if (getContext() != null) {
            InputMethodManager imm = ContextCompat.getSystemService(getContext(), InputMethodManager.class);
            if (imm != null) {
                imm.showSoftInput(binding.searchView.getSearchEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public final void trackSearchAddress(String searchDetail, String address, String searchType) {
        Bundle params = new Bundle();
        params.putString("screen_name", "enhanced_search_engine");
        // The same address value is logged under both the label key and the address key.
        params.putString("detalle_busqueda", searchDetail);
        params.putString("etiqueta", address);
        params.putString("direccion", address);
        params.putString("diseno", searchType);
        AnalyticsUtils.logEvent(getActivity(), "search_address", params);
    }
}
