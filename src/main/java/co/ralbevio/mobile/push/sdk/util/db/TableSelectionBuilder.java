package co.ralbevio.mobile.push.sdk.util.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a WHERE clause with ? arguments. A null value tests the column with IS NULL (or IS NOT
 * NULL for "!=").
 */
public class TableSelectionBuilder {

    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public TableSelectionBuilder and(String column, String operator, Object value) {
        return add("AND", column, operator, value);
    }

    public TableSelectionBuilder or(String column, String operator, Object value) {
        return add("OR", column, operator, value);
    }

    private TableSelectionBuilder add(String join, String column, String operator, Object value) {
        if (selection.length() > 0) {
            selection.append(' ').append(join).append(' ');
        }
        selection.append('"').append(column).append('"');
        if (value == null) {
            selection.append("!=".equals(operator) ? " IS NOT NULL" : " IS NULL");
        } else {
            selection.append(' ').append(operator).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    public String getSelection() {
        return selection.length() == 0 ? null : selection.toString();
    }

    public String[] getSelectionArgs() {
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
