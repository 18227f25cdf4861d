package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import es.prinevio.recargaverde.R;

/**
 * Tells what the power boost limit is: the most current the home's supply gives the charger.
 */
public class InfoDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.privorio_power_boost_info)
                .setPositiveButton(R.string.privorio_accept, null)
                .create();
    }
}
