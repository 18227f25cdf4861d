package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down list shown under an anchor view: tapping the anchor opens it, choosing an item puts
 * the item's text in the label and tells the listener.
 */
public class ListPopup {

    private final ListPopupWindow popup;
    private final List<String> items;
    private final TextView label;
    private AdapterView.OnItemSelectedListener listener;

    /** itemLayout 0 uses the platform's one-line list item. */
    public ListPopup(Context context, List<String> items, View anchor, TextView label, int initialIndex, int itemLayout) {
        this.items = items;
        this.label = label;
        popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, itemLayout != 0 ? itemLayout : android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            select(position);
            if (listener != null) listener.onItemSelected(parent, view, position, id);
            popup.dismiss();
        });
        anchor.setOnClickListener(v -> popup.show());
        if (initialIndex >= 0 && initialIndex < items.size()) select(initialIndex);
    }

    private void select(int position) {
        label.setText(items.get(position));
    }

    public void setOffset(int horizontal, int vertical) {
        popup.setHorizontalOffset(horizontal);
        popup.setVerticalOffset(vertical);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
