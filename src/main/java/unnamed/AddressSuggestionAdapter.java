package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down selector: the field shows the selected item, and a tap on the field or its arrow
 * opens the list of items under the field. Used by the vehicle form (brand, model, edition) and
 * the address form (street suggestions).
 */
public class AddressSuggestionAdapter {
    private final List<String> items;
    private final TextView field;
    private final View arrow;
    private final ListPopupWindow popup;
    private AdapterView.OnItemSelectedListener listener;
    private int selectedPosition = -1;
    private int dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int visibleItemCount = Integer.MAX_VALUE;
    private boolean dropDownEnabled = true;

    public AddressSuggestionAdapter(Context context, List<String> items, TextView field, View arrow) {
        this.items = items != null ? items : new ArrayList<>();
        this.field = field;
        this.arrow = arrow;
        popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, this.items));
        popup.setAnchorView(field);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedPosition(position);
            popup.dismiss();
            if (listener != null) {
                listener.onItemSelected(parent, view, position, id);
            }
        });
        View.OnClickListener open = v -> show();
        field.setOnClickListener(open);
        if (arrow != null) {
            arrow.setOnClickListener(open);
        }
    }

    public void show() {
        if (!dropDownEnabled || items.isEmpty()) {
            return;
        }
        popup.setHeight(items.size() > visibleItemCount ? dropDownHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** Closes the list and drops the selection (a choice above it changed). */
    public void clear() {
        dismiss();
        setSelectedPosition(-1);
    }

    /** Selects the item at position (-1: none) and shows it in the field, without notifying. */
    public void setSelectedPosition(int position) {
        selectedPosition = position >= 0 && position < items.size() ? position : -1;
        field.setText(selectedPosition == -1 ? "" : items.get(selectedPosition));
    }

    public void setSelection(int position) {
        setSelectedPosition(position);
    }

    public void setCheckedItem(int position) {
        setSelectedPosition(position);
    }

    public void selectItem(int position) {
        setSelectedPosition(position);
    }

    public void setInitialPosition(int position) {
        setSelectedPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** The selected item, or "" when nothing is selected. */
    public String getSelectedText() {
        return selectedPosition == -1 ? "" : items.get(selectedPosition);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setDropDownHeight(int height) {
        dropDownHeight = height;
    }

    public void setDropDownOffset(int horizontal, int vertical) {
        popup.setHorizontalOffset(horizontal);
        popup.setVerticalOffset(vertical);
    }

    /** Above this many items the list takes the drop-down height and scrolls. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public void setMaxVisibleItems(int count) {
        setVisibleItemCount(count);
    }

    public void setShowDropDownOnClick(boolean show) {
        setDropDownEnabled(show);
    }

    public void setDropDownEnabled(boolean enabled) {
        dropDownEnabled = enabled;
    }

    /** Whether the field can be tapped at all. */
    public void setSelectorEnabled(boolean enabled) {
        field.setEnabled(enabled);
        if (arrow != null) {
            arrow.setEnabled(enabled);
        }
    }

    /** Whether a tap outside the open list closes it. */
    public void setAutoDismiss(boolean autoDismiss) {
        popup.setModal(autoDismiss);
    }

    public void setCancelable(boolean cancelable) {
        setAutoDismiss(cancelable);
    }
}
