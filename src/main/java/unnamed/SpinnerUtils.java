package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills a Spinner with plain text options.
 */
public final class SpinnerUtils {

    private SpinnerUtils() {
    }

    public static void fillSpinner(Context context, Spinner spinner, List<String> options) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** Leaves the spinner with no options. */
    public static void clearSpinners(Context context, Spinner spinner) {
        fillSpinner(context, spinner, new ArrayList<String>());
    }

    public static void fillSpinner(Context context, Spinner spinner, String[] options) {
        fillSpinner(context, spinner, Arrays.asList(options));
    }
}
