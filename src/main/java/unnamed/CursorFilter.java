/*
 * Adapts a cursor-based query to Android's Filter. performFiltering asks the callbacks for a
 * cursor matching the constraint, and publishResults hands that cursor back to the callbacks when
 * it differs from the current one. Result values are turned into text through the same callbacks.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {
    public FilterCallbacks callbacks;

    public CursorFilter(FilterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return this.callbacks.convertToString((Cursor)resultValue);
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = this.callbacks.runQuery(constraint);
        Filter.FilterResults results = new Filter.FilterResults();
        // A null cursor is reported as zero results with null values, so publishResults later
        // leaves the current cursor in place.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        Cursor oldCursor = this.callbacks.getCursor();
        // The swap is skipped when the query returned the cursor already in use, so changeCursor
        // is never called with the cursor it already holds.
        if (results.values != null && results.values != oldCursor) {
            this.callbacks.changeCursor((Cursor)results.values);
        }

    }

    public interface FilterCallbacks {
        CharSequence convertToString(Cursor cursor);

        Cursor runQuery(CharSequence constraint);

        Cursor getCursor();

        void changeCursor(Cursor cursor);
    }
}
