package unnamed;

/**
 * Activity-independent view model of the corporate profile list; the list screen only creates it.
 */
public class WrapperViewModel extends BaseViewModel {
}
