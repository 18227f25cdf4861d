package com.prinevio.azkarga.presentation.screen.corporatedialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.R;

/**
 * Dialog fragment that shows the title of a corporate profile.
 */
public class CorporateDialogFragment extends DialogFragment {

    public static final String TAG = CorporateDialogFragment.class.getName();

    // Profile title
    public String title;

    // Top icon
    public ImageView icon;

    /**
     * Reads fragment arguments.
     * Currently only the title is needed.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // The title stays null when there are no arguments, and the title view then shows no
            // text.
            title = args.getString("TITLE_CORPORATE");
        }
    }

    /**
     * Sets up tap handling for the top icon.
     */
    public final void setupIconClick() {
        icon.setOnClickListener(this::onIconClick);
    }

    /**
     * Handles a tap on the top icon.
     */
    public final void onIconClick(View v) {
        handleCloseClick();
    }

    /**
     * Handles a tap on the action link.
     */
    public final void onActionClick(View v) {
        handleCloseClick();
    }

    /**
     * Shared click handling: closes the dialog while it is shown.
     */
    private void handleCloseClick() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * Attaches click logic and binds static content to its views.
     */
    public final void bindViews(View view) {
        // Expects title to be read already; onCreateView calls readArguments first.
        TextView titleView = view.findViewById(R.id.corporate_title);
        TextView actionLink = view.findViewById(R.id.go_to_product_selector);
        // The icon is assigned here, before setupIconClick uses it.
        icon = view.findViewById(R.id.iconClose);

        actionLink.setOnClickListener(this::onActionClick);
        titleView.setText(title);
        setupIconClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_company_dialog, container, false);

        // The window feature is requested before the inflated view is returned and placed in the
        // dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Extract arguments
        readArguments();

        // Bind all views
        bindViews(view);

        return view;
    }

    /**
     * Factory method that stores the profile title inside the fragment arguments.
     *
     * @param title profile title
     * @return configured dialog instance
     */
    public static CorporateDialogFragment newInstance(String title) {
        Bundle args = new Bundle();
        // The key must match the one read in readArguments.
        args.putString("TITLE_CORPORATE", title);

        CorporateDialogFragment fragment = new CorporateDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

}
