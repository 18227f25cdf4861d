package unnamed;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The changes a settings screen sends to its charger, one after another: each queued change runs
 * once the one before it has been committed; when none is left the save is confirmed.
 */
public class PendingUpdateQueue {

    public final List<Consumer<PrivorioConfigViewModel>> pending = new ArrayList<>();
    public final List<Consumer<PrivorioConfigViewModel>> pendingUpdates = pending;

    private final Activity activity;
    private final PrivorioConfigViewModel viewModel;

    public PendingUpdateQueue(Activity activity, PrivorioConfigViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public void enqueue(Consumer<PrivorioConfigViewModel> update) {
        pending.add(update);
    }

    /** Sends the first change in the queue. */
    public void execute() {
        if (!pending.isEmpty()) {
            pending.get(0).accept(viewModel);
        }
    }

    public void process() {
        execute();
    }

    /** The change sent last took effect: the next one goes. */
    public void commit() {
        if (!pending.isEmpty()) {
            pending.remove(0);
        }
        if (pending.isEmpty()) {
            showSuccess();
        } else {
            execute();
        }
    }

    public void showSuccess() {
        pending.clear();
        MainActivity.setLoading(activity, false);
        messages().setValue(new SnackBarMessage(
                activity.getString(es.prinevio.recargaverde.R.string.charge_operation_complete_ok), SnackBarMessage.SnackbarType.POSITIVE));
    }

    /** The changes still queued are dropped. */
    public void showError(String message) {
        pending.clear();
        MainActivity.setLoading(activity, false);
        messages().setValue(new SnackBarMessage(message, SnackBarMessage.SnackbarType.ERROR));
    }

    /** The settings screens show the messages of their charger's view model. */
    private MutableLiveData<SnackBarMessage> messages() {
        return new ViewModelProvider((ViewModelStoreOwner) activity).get(ChargerViewModel.class).getSnackBarMessage();
    }

    public void showMessage(String message) {
        showError(message);
    }
}
