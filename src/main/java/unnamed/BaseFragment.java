package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * The app screens' base fragment: the dependencies module's BaseFragment, with the host activity
 * under the name the screens ask for it by (null while the fragment is not attached).
 */
public abstract class BaseFragment extends com.prinevio.dependencies.clases.BaseFragment {

    @Nullable
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
