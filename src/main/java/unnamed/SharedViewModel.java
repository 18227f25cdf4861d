package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model the main screen shares with the application for as long as it runs; the
 * application holds it so that other screens reach the same instance.
 */
public class SharedViewModel extends ViewModel {
}
