/*
 * Wires RegisterNewActivity's views for ButterKnife. Each required view is looked up in the given
 * root and stored in the activity's field, and the back, primary and close views get listeners
 * that call the matching activity methods.
 */
package com.prinevio.azkarga.presentation.screen.register.newdesign;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.privorio.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterNewActivity_ViewBinding implements Unbinder {

    @UiThread
    public RegisterNewActivity_ViewBinding(final RegisterNewActivity activity, View view) {
        // This id comes from the imported privorio R class while the rest use the app R class by
        // full name; both must resolve to the same view in this layout.
        activity.headerTitle = Utils.findRequiredViewAsType(view, R.id.header_title, "field 'headerTitle'", TextView.class);
        activity.headerSubtitle = Utils.findRequiredViewAsType(view, es.prinevio.recargaverde.R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
        activity.stepReminder = Utils.findRequiredView(view, es.prinevio.recargaverde.R.id.step_reminder, "field 'stepReminder'");
        activity.bottomToolbarNavigation = Utils.findRequiredView(view, es.prinevio.recargaverde.R.id.bottom_toolbar_navigation, "field 'bottomToolbarNavigation'");

        // The view is looked up once and then cast, so the same object fills the field and
        // receives the click listener.
        View backButton = Utils.findRequiredView(view, es.prinevio.recargaverde.R.id.back_button, "field 'backButton' and method 'onClickBackButton'");
        activity.backButton = Utils.castView(backButton, es.prinevio.recargaverde.R.id.back_button, "field 'backButton'", Button.class);
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap does not cause two step changes.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickBackButton();
            }
        });

        View primaryButton = Utils.findRequiredView(view, es.prinevio.recargaverde.R.id.primary_button, "field 'primaryButton', method 'onClickPrimaryButton', and method 'cheat'");
        activity.primaryButton = Utils.castView(primaryButton, es.prinevio.recargaverde.R.id.primary_button, "field 'primaryButton'", Button.class);
        primaryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickPrimaryButton();
            }
        });
        primaryButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                activity.cheat();
                // Returning true consumes the long press, so releasing it does not also fire
                // onClickPrimaryButton.
                return true;
            }
        });

        activity.viewSnack = Utils.findRequiredViewAsType(view, es.prinevio.recargaverde.R.id.viewSnack, "field 'viewSnack'", CoordinatorLayout.class);

        // The close view only gets a listener and is not kept in any field.
        Utils.findRequiredView(view, es.prinevio.recargaverde.R.id.close, "method 'onClickClose'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {}
}
