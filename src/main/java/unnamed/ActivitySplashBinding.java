package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout rootLayout;
    public final Spinner environmentSpinner;
    public final CompoundButton rememberSwitch;
    public final Button loginButton;

    public ActivitySplashBinding(FrameLayout rootView, FrameLayout rootLayout, Spinner environmentSpinner, CompoundButton rememberSwitch, Button loginButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.environmentSpinner = environmentSpinner;
        this.rememberSwitch = rememberSwitch;
        this.loginButton = loginButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        FrameLayout rootLayout = (FrameLayout) rootView;
        int id = R.id.environment_spinner;
        Spinner environmentSpinner = ViewBindings.findChildViewById(rootView, id);
        if (environmentSpinner != null) {
            id = R.id.remember_switch;
            CompoundButton rememberSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rememberSwitch != null) {
                id = R.id.login_button;
                Button loginButton = ViewBindings.findChildViewById(rootView, id);
                if (loginButton != null) {
                    return new ActivitySplashBinding(rootLayout, rootLayout, environmentSpinner, rememberSwitch, loginButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
