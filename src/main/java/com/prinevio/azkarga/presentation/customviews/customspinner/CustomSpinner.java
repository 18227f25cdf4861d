/*
 * A spinner that starts with one empty placeholder entry and stays disabled, drawn without its
 * arrow, while it holds at most one entry. Callers must call init first, passing a context that
 * implements SelectionListener; init builds the adapter and wires the touch and selection
 * listeners. setItemsAndSelect then fills the list and reports values to the listener directly or
 * through the item-selected callback. The first press on the spinner drops the placeholder and
 * reports the entry that moves to the top.
 */
package com.prinevio.azkarga.presentation.customviews.customspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.List;


public class CustomSpinner extends AppCompatSpinner {

    /**
     * The object passed to init receives these callbacks, and must implement this interface or the
     * cast in init throws ClassCastException.
     */
    public interface SelectionListener{
        void onValueSelected(int spinnerId, String value);
        void onNoMatch();
    }

    public Context context;
    public int spinnerId;
    public SelectionListener listener;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unchecked cast that relies on setupAdapter having installed an ArrayAdapter of strings.
     */
    private ArrayAdapter<String> getArrayAdapter() {
        return (ArrayAdapter<String>) getAdapter();
    }

    /**
     * Throws if the adapter holds no entries; the placeholder usually keeps at least one present.
     */
    private String getFirstElement() {
        return getArrayAdapter().getItem(0);
    }

    public void setItems(List<String> response) {
        setItemsAndSelect(response, null);
    }

    /**
     * With a null default, an empty list changes nothing. A single item replaces everything,
     * including the placeholder, and is reported at once. Longer lists are appended, so appending
     * ["A","B"] to [""] gives ["","A","B"], a count of 3, which enables the spinner. With a
     * default found in the list, the list replaces the contents and the default is selected.
     * Otherwise only onNoMatch fires and the contents stay as they were.
     */
    public void setItemsAndSelect(List<String> response, String defaultElement) {
        if(defaultElement == null) {
            if(!response.isEmpty()) {
                if(response.size() == 1) {
                    // Only one response, replace and send to listener
                    replaceItems(response);
                    listener.onValueSelected(spinnerId, getFirstElement());
                } else {
                    appendItems(response);
                }
                updateBackground();
            }
        } else  {
            if(response.contains(defaultElement)) {
                replaceItems(response);
                updateBackground();
                setElementSelected(defaultElement);
            } else {
                listener.onNoMatch();
            }
        }
    }

    private void setElementSelected(String defaultElement) {
        int position = getArrayAdapter().getPosition(defaultElement);
        // Selecting the position that is already selected would not fire onItemSelected, so the
        // else branch reports the value directly instead.
        if (this.getSelectedItemPosition() != position) {
            this.setSelection(position);
        } else {
            ArrayAdapter<String> adapter = getArrayAdapter();
            listener.onValueSelected(spinnerId, adapter.getItem(position));
        }
    }

    /**
     * Must run before any items are set: setupAdapter needs the context for its layout and
     * drawables, and every report goes through the listener assigned here.
     */
    public void init(Context context, int spinnerId) {
        this.context = context;
        this.spinnerId = spinnerId;
        this.listener = (SelectionListener) context;
        setupAdapter();
        setupListeners();
    }

    public final void setupListeners() {

        // handleTouch always returns true and consumes the event, which is why it has to call
        // performClick itself on ACTION_UP.
        setOnTouchListener((v, event) -> handleTouch(v, event));

        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selected = getSelectedItem().toString();
                // The empty placeholder is never reported as a selected value.
                if (!selected.equals("")) {
                    listener.onValueSelected(spinnerId, selected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

    }

    private boolean handleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                v.performClick();
                break;
            // Pressing down removes the placeholder before the dropdown opens.
            case MotionEvent.ACTION_DOWN:
                removeEmptyPlaceholder();
                break;
        }
        return true;
    }

    public final void updateBackground() {
        // With zero or one entry, for example just the placeholder, there is nothing to choose, so
        // the spinner is disabled.
        if(getArrayAdapter().getCount() <= 1) {
            setEnabled(false);
            setBackground(ContextCompat.getDrawable(context, R.drawable.spinner_new_bg_without_arrow));
        } else {
            setEnabled(true);
            setBackground(ContextCompat.getDrawable(context, R.drawable.spinner_new_bg));
        }
    }

    public final void appendItems(List<String> response) {
        ArrayAdapter<String> adapter = getArrayAdapter();
        adapter.addAll(response);
        adapter.notifyDataSetChanged();
    }

    public final void replaceItems(List<String> response) {
        ArrayAdapter<String> adapter = getArrayAdapter();
        adapter.clear();
        adapter.addAll(response);
        adapter.notifyDataSetChanged();
    }

    public final void removeItem(String item) {
        ArrayAdapter<String> adapter = getArrayAdapter();
        adapter.remove(item);
        adapter.notifyDataSetChanged();
    }

    public final void removeEmptyPlaceholder() {
        // Only the first entry is checked, and ArrayAdapter.remove drops the first matching item.
        // The entry that moves up to position 0 is then reported as the value.
        if (getFirstElement().equals("")) {
            removeItem("");
            ArrayAdapter<String> adapter = getArrayAdapter();
            listener.onValueSelected(spinnerId, adapter.getItem(0));
        }
    }

    public void setupAdapter() {
        // Starts with an empty placeholder item
        List<String> items = new ArrayList<>();
        items.add(0, "");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, R.layout.custom_simple_spinner_item , items);
        this.setAdapter(adapter);
        updateBackground();
    }
}
