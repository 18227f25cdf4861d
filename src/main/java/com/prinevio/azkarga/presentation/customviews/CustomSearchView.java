/*
 * Wraps an AppCompat search view for address lookup. initialize must run before other use: it
 * stores the activity and listener, loads the current-location label, installs a cursor adapter
 * showing the suggest_text_1 column and registers the query and suggestion listeners. Typed text,
 * submits, suggestion picks, back-key releases and cleared child focus are forwarded to the
 * SearchListener. The removeCurrentLocation flag works with matchesLastQuery so that deleting one
 * character of a picked current-location entry empties the field at once. Several setters reach
 * into the inner search_src_text, search_close_btn and search_plate views to restyle them.
 */
package com.prinevio.azkarga.presentation.customviews;

import android.app.Activity;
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

import com.google.maps.android.R;
import com.prinevio.azkarga.AzkargaApplication;

import unnamed.PlacesAutocompleteProvider;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

public class CustomSearchView extends androidx.appcompat.widget.SearchView {

    /**
     * Set only by initialize. The callbacks, clearChildFocus and the back-key hook call this
     * listener directly, so initialize must come before any of them fire.
     */
    public SearchListener listener;
    /**
     * hideKeyboard reads the input method service and the focused view from this activity, so it
     * too must be set first.
     */
    public Activity activity;
    public boolean removeCurrentLocation;
    public String currentLocationLabel;

    public CustomSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initListeners() {
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text, as after clearing, only resets the flag and is not passed to the
                // listener.
                if (!newText.isEmpty()) {
                    // The flag is set only when a picked suggestion matched the current-location
                    // label, and it is cleared before setQuery runs, so this branch fires at most once
                    // per such pick.
                    if ((matchesLastQuery(newText)) && (removeCurrentLocation)) {
                        removeCurrentLocation = false;
                        // The empty text set here comes back through this callback into the else
                        // branch, so the listener never receives the truncated label.
                        setQuery("", false);
                        return false;
                    }
                    listener.onQueryChanged(newText);
                } else {
                    removeCurrentLocation = false;
                }
                return false;
            }
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query text is not passed along. Returning true tells the search view the
                // submit is handled.
                listener.onQuerySubmitted();
                dismissSearch();
                return true;
            }
        });

        setOnSuggestionListener(new OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int i) {
                String sub_premise = "";
                String text1= "";
                String streetName = "";
                String streetNumber = "";
                String city = "";
                String province = "";
                String postalCode = "";


                // For a cursor adapter the item at a position is the cursor moved to that row. Any
                // column the row lacks keeps its empty default.
                Cursor cursor = (Cursor) getSuggestionsAdapter().getItem(i);

                // getColumnIndex gives -1 for a column absent from the cursor, and that is the
                // case each check skips.
                int index = cursor.getColumnIndex(PlacesAutocompleteProvider.SuggestionColumn.SUB_PREMISE.getColumnName());
                if (index != -1) {
                    sub_premise = cursor.getString(index);
                }

                index = cursor.getColumnIndex(PlacesAutocompleteProvider.SuggestionColumn.SUGGEST_COLUMN_TEXT_1.getColumnName());

                if (index != -1) {
                    text1 = cursor.getString(index);
                }

                index = cursor.getColumnIndex(PlacesAutocompleteProvider.SuggestionColumn.STREET_NAME.getColumnName());
                if (index != -1) {
                    streetName = cursor.getString(index);
                }

                index = cursor.getColumnIndex(PlacesAutocompleteProvider.SuggestionColumn.STREET_NUMBER.getColumnName());
                if (index != -1) {
                    streetNumber = cursor.getString(index);
                }

                index = cursor.getColumnIndex(PlacesAutocompleteProvider.SuggestionColumn.CITY.getColumnName());
                if (index != -1) {
                    city = cursor.getString(index);
                }

                index = cursor.getColumnIndex(PlacesAutocompleteProvider.SuggestionColumn.PROVINCE.getColumnName());
                if (index != -1) {
                    province = cursor.getString(index);
                }

                index = cursor.getColumnIndex(PlacesAutocompleteProvider.SuggestionColumn.POSTAL_CODE.getColumnName());
                if (index != -1) {
                    postalCode = cursor.getString(index);
                }

                // The match ignores case. It marks that the query holds the current-location
                // label, so a later edit can take the branch in onQueryTextChange.
                if (text1.equalsIgnoreCase(currentLocationLabel)) {
                    removeCurrentLocation = true;
                }

                // The first suggestion text is passed as the address, followed by the separate
                // parts read above.
                listener.onSuggestionSelected(text1, streetName, streetNumber, sub_premise, city, province, postalCode);
                dismissSearch();

                return true;
            }

            @Override
            public boolean onSuggestionClick(int i) {
                // A click and a keyboard selection share the same handling and result.
                return onSuggestionSelect(i);
            }
        });
    }

    private void resetState() {
        removeCurrentLocation = false;
        // The label is loaded once per initialize, and matchesLastQuery and the suggestion check
        // both compare against it.
        currentLocationLabel = AzkargaApplication.getAppString(R.string.current_location);
    }

    public void clearSearch() {
        // Setting empty text without submitting runs onQueryTextChange with empty text, which also
        // resets the flag.
        setQuery("", false);
        dismissSearch();
    }

    public final void dismissSearch() {
        clearFocus();
        hideKeyboard();

    }

    public final void hideKeyboard() {
        // This runs after clearFocus in dismissSearch, so it uses whichever view the activity now
        // reports as focused. With none, the keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (this.activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void initialize(Activity activity, SearchListener listener) {
        resetState();
        this.activity = activity;
        this.listener = listener;
        // The adapter starts with no cursor. Each row shows suggest_text_1 in text1 of the simple
        // list layout, and flags 0 set no automatic requery.
        SimpleCursorAdapter mAdapter = new SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1, null,
                new String[]{"suggest_text_1"},
                new int[]{android.R.id.text1}, 0);
        setSuggestionsAdapter(mAdapter);
        // Not iconified, so the text field stays expanded instead of collapsing to a search icon.
        setIconifiedByDefault(false);
        // Listeners are registered last, after the listener field they call has been set.
        initListeners();
    }

    // Compares the text with the current-location label minus its last character
    public final boolean matchesLastQuery(String newText) {
        // With a label of "Home", the text "hom" in any case matches. The label must be non-empty,
        // since substring(0, -1) throws.
        return newText.equalsIgnoreCase(currentLocationLabel.substring(0, currentLocationLabel.length()-1));
    }

    public void clearChildFocus(View child) {
        // The listener is told before the superclass clears the focus.
        listener.onFocusCleared();
        super.clearChildFocus(child);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the release of the back key dispatched before the input method reaches the
        // listener. The event still continues to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            listener.onBackPressed();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * The color argument here and in the setters below is a color resource id, resolved against
     * the given context.
     */
    public void setEditTextHintColor(Context context, int color) {
        ((EditText) findViewById(R.id.search_src_text)).setHintTextColor(ContextCompat.getColor(context, color));
    }

    public void setEditTextColor(Context context, int color) {
        ((EditText) findViewById(R.id.search_src_text)).setTextColor(ContextCompat.getColor(context, color));
    }

    public void setCloseIconColor(Context context, int color) {
        ((ImageView)findViewById(R.id.search_close_btn)).setColorFilter(ContextCompat.getColor(context, color));
    }

    /**
     * ColorStateList pairs states[k] with colors[k], so both arrays need the same length.
     */
    public void setEditTextTintList(int[][] states, int[] colors) {
        ((EditText) findViewById(R.id.search_src_text)).setBackgroundTintList(new ColorStateList(states, colors));
    }

    public void setPlateColor(Context context, int color) {
        // SRC mode replaces the plate background's pixels with the color entirely instead of
        // tinting them.
        findViewById(R.id.search_plate).getBackground().setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC);
    }

    public ImageView getCloseImage() {
        return findViewById(R.id.search_close_btn);
    }

    public interface SearchListener {
        void onBackPressed();
        void onFocusCleared();
        void onQueryChanged(String query);
        void onQuerySubmitted();
        void onSuggestionSelected(String address, String streetName, String streetNumber, String sub_premise, String city, String province, String postalCode);
    }

    public EditText getEditText() {
        return findViewById(R.id.search_src_text);
    }

    public void setOnEditorActionListener(final TextView.OnEditorActionListener listener) {
        ((EditText) findViewById(R.id.search_src_text)).setOnEditorActionListener(listener);
    }

    public void setRemoveCurrentLocation(boolean removeCurrentLocation) {
        this.removeCurrentLocation = removeCurrentLocation;
    }
}
