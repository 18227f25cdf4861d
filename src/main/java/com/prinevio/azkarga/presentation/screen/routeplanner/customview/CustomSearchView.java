package com.prinevio.azkarga.presentation.screen.routeplanner.customview;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.prinevio.azkarga.AzkargaApplication;
import androidx.appcompat.R;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.core.content.ContextCompat;

/**
 * Class to extend from SearchView so we can access its default components if needed
 */
public class CustomSearchView extends SearchView {
    /**
     * Store string for current location value
     */
    private String currentLocationText;
    /**
     * Whether the current location suggestion has been chosen and is pending removal
     */
    private boolean removeCurrentLocation;
    /**
     * Current activity instance
     */
    private Activity activity;
    /**
     * Search listener
     */
    private SearchListener listener;

    /**
     * Constructor
     *
     * @param context    caller context
     * @param attributes view attributes
     */
    public CustomSearchView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Perform all initialization needed
     *
     * @param activity activity (to hide keyboard and build the suggestions adapter)
     * @param listener search listener instance
     */
    public void initialize(final Activity activity, final SearchListener listener) {
        // State is reset before anything else so a second initialize call starts with the removal
        // flag cleared and the location text reloaded from resources.
        resetState();

        this.activity = activity;
        this.listener = listener;

        // The adapter starts with a null cursor; suggestions appear only once a cursor is swapped
        // in, and each row shows SUGGEST_COLUMN_TEXT_1 in text1.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(
                activity,
                android.R.layout.simple_list_item_1,
                null,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1},
                new int[]{android.R.id.text1},
                0);

        this.setSuggestionsAdapter(adapter);
        // Keeping the view expanded means the text field is always shown rather than collapsed
        // behind the search icon.
        this.setIconifiedByDefault(false);

        bindListeners();
    }

    /**
     * Bind listeners to the search view
     */
    private void bindListeners() {
        this.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query is never forwarded to the listener; it only clears the pending
                // removal flag.
                if (!query.isEmpty()) {
                    // Both conditions are needed: typing text equal to the location label alone
                    // never clears the query unless that suggestion was picked first.
                    if (matchesCurrentLocation(query) && removeCurrentLocation) {
                        // If query reflects the current location and the removal flag is active, deactivate it and clear the query
                        setRemoveCurrentLocation(false);
                        // Passing false stops the cleared query from being submitted, and the
                        // deleted text is not forwarded.
                        setQuery("", false);
                        return false;
                    }

                    listener.onQueryChanged(query);
                } else {
                    // Empty query, reset removal flag
                    setRemoveCurrentLocation(false);
                }
                // Returning false lets SearchView keep its default handling, such as refreshing
                // suggestions.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                listener.onQuerySubmitted();
                clearFocusAndKeyboard();
                // Returning true marks the submit as handled, so SearchView does not launch its
                // own search intent.
                return true;
            }
        });

        setOnSuggestionListener(new OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                Cursor cursor = (Cursor) CustomSearchView.this.getSuggestionsAdapter().getItem(position);
                String suggestion = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
                // The cursor belongs to the adapter, so it stays open after reading the row.

                // Check if current location will be finally chosen
                if (suggestion.equalsIgnoreCase(currentLocationText)) {
                    // The flag is set only for the current location suggestion, so the next
                    // matching text change clears the query instead of searching it.
                    setRemoveCurrentLocation(true);
                }

                listener.onSuggestionSelected(suggestion);
                clearFocusAndKeyboard();
                return true;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // Both suggestion callbacks share one path, so selecting and clicking behave the
                // same.
                return onSuggestionSelect(position);
            }
        });
    }

    /**
     * Reset required state variables for custom search behavior
     */
    private void resetState() {
        removeCurrentLocation = false;
        currentLocationText = AzkargaApplication.getResourceString(com.prinevio.azkarga.R.string.current_location);
    }

    /**
     * Clear focus and keyboard
     */
    private void clearFocusAndKeyboard() {
        this.clearFocus();
        hideKeyboard();
    }

    /**
     * Hide keyboard
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Checks if text matches current location query (checks without the last character)
     *
     * @param text query
     * @return true if query reflects current location
     */
    private boolean matchesCurrentLocation(String text) {
        // The location label is compared without its last character, so a label of length 0 throws
        // here. For a label "Mi ubicación." the query "mi ubicación" matches, ignoring case.
        return text.equalsIgnoreCase(currentLocationText.substring(0, currentLocationText.length() - 1));
    }

    /**
     * Set tint list for the search text background (lower border)
     *
     * @param states view states
     * @param colors view colors
     */
    public void setSearchTextTint(int[][] states, int[] colors) {
        EditText editText = findViewById(R.id.search_src_text);
        editText.setBackgroundTintList(new ColorStateList(states, colors));
    }

    /**
     * Set color to close button
     *
     * @param ctx     caller context
     * @param colorId color resource id
     */
    public void setCloseButtonColor(Context ctx, int colorId) {
        ImageView closeButton = findViewById(R.id.search_close_btn);
        closeButton.setColorFilter(ContextCompat.getColor(ctx, colorId));
    }

    /**
     * Set color to search text
     *
     * @param ctx     caller context
     * @param colorId color resource id
     */
    public void setSearchTextColor(Context ctx, int colorId) {
        EditText et = findViewById(R.id.search_src_text);
        et.setTextColor(ContextCompat.getColor(ctx, colorId));
    }

    /**
     * Set color to search hint
     *
     * @param ctx     caller context
     * @param colorId color resource id
     */
    public void setSearchHintColor(Context ctx, int colorId) {
        EditText et = findViewById(R.id.search_src_text);
        et.setHintTextColor(ContextCompat.getColor(ctx, colorId));
    }

    /**
     * Set color to search plate background
     *
     * @param ctx     caller context
     * @param colorId color resource id
     */
    public void setPlateColor(Context ctx, int colorId) {
        View plate = findViewById(R.id.search_plate);
        // SRC mode replaces the background pixels with the color instead of blending it in.
        plate.getBackground().setColorFilter(ContextCompat.getColor(ctx, colorId), PorterDuff.Mode.SRC);
    }

    /**
     * Set editor action listener
     *
     * @param listener listener to delegate events
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        ((EditText) findViewById(R.id.search_src_text)).setOnEditorActionListener(listener);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the release of the back key clears the query and notifies the listener; the event
        // still reaches the default handling afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Remove query and notify to handle back pressed event appropriately
            setQuery("", false);
            listener.onBackPressed();
        }

        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Set remove current location flag
     *
     * @param remove flag value
     */
    public void setRemoveCurrentLocation(boolean remove) {
        this.removeCurrentLocation = remove;
    }

    /**
     * Search listener
     */
    public interface SearchListener {
        void onBackPressed();

        void onQueryChanged(String query);

        void onQuerySubmitted();

        void onSuggestionSelected(String suggestion);
    }
}
