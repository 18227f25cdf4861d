/*
 * Lists the log files that the view model reports as checkboxes and lets the user export or send
 * the ones they pick. After onAttach stores the host and onCreateView inflates the layout,
 * onViewCreated fetches the view model, calls setupContent and then attaches all listeners. When
 * logging is enabled, setupContent runs updateLogOptions, which shows one box for each key in
 * getUriMap. Checkbox visibility and checked state are the shared state here. updateAccessSwitch
 * derives the select-all box and the enabled state of both buttons from them, and the export and
 * send handlers turn the checked boxes into URI lists.
 */
package com.prinevio.azkarga.presentation.screen.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ActivityResultHost;
import unnamed.DebugBinding;
import unnamed.MceInitializer;
import unnamed.UrlsReader;
import unnamed.ScreenViewModelFactory;

/**
 * El propósito de DebugFragment es mostrar la opción para compartir los logs de la aplicación.
 */
public class DebugFragment extends BaseFragment {

    /**
     * Assigned in onCreateView. Every method that touches a widget dereferences it, so none of
     * them may run before the view is created.
     */
    public DebugBinding binding;

    /**
     * Read in onViewCreated to build the view model. Nothing in this class assigns it, so it has
     * to be set from outside before onViewCreated runs.
     */
    public ScreenViewModelFactory viewModelFactory;

    /**
     * Assigned in onViewCreated. updateLogOptions, updateAccessSwitch and getSelectedUris read
     * this field rather than a parameter.
     */
    public MceInitializer viewModel;

    /**
     * The host activity, cast in onAttach. It is told when this fragment resumes and when it
     * detaches.
     */
    public ActivityResultHost callbacks;

    public static DebugFragment newInstance() {
        return new DebugFragment();
    }

    /**
     * Keeps the select-all box and both buttons consistent with the map and the visible boxes. For
     * example, with three visible boxes and two checked, select-all is unchecked with the
     * all_uncheck text, and both buttons are enabled because at least one visible box is checked.
     * If the map is non-empty but every box is hidden, allVisibleChecked returns true and
     * anyVisibleChecked returns false.
     */
    public final void updateAccessSwitch() {
        // An empty map means there is nothing to select, so select-all is hidden and both actions
        // are disabled.
        if (viewModel.getUriMap(getContext()).isEmpty()) {
            binding.selectAllCheck.setVisibility(View.GONE);
            stylePrimaryButton(getContext(), binding.exportButton, false);
            styleSecondaryButton(getContext(), binding.sendButton, false);
        } else {
            binding.selectAllCheck.setVisibility(View.VISIBLE);
            boolean isAllChecked = allVisibleChecked();
            binding.selectAllCheck.setChecked(isAllChecked);
            binding.selectAllCheck.setText(isAllChecked ? getString(R.string.all_check) : getString(R.string.all_uncheck));
            stylePrimaryButton(getContext(), binding.exportButton, anyVisibleChecked());
            styleSecondaryButton(getContext(), binding.sendButton, anyVisibleChecked());
        }
    }

    /**
     * Changes hidden boxes too. setChecked does not fire the boxes' click listeners, so callers
     * must restyle the buttons themselves, as onToggleAllClick does.
     */
    public final void setAllCheckBoxes(boolean isChecked) {
        binding.acousticCheck.setChecked(isChecked);
        binding.lorlavanCheck.setChecked(isChecked);
        binding.dmpCheck.setChecked(isChecked);
        binding.googleCheck.setChecked(isChecked);
        binding.privorioCheck.setChecked(isChecked);
        binding.wsCheck.setChecked(isChecked);
        binding.analyticsCheck.setChecked(isChecked);
        binding.oktaCheck.setChecked(isChecked);
    }

    /**
     * Builds the list in a fixed order (analytics, ws, acoustic, lorlavan, privorio, google, dmp,
     * okta), no matter in which order the boxes were checked. The map is read again for each
     * checked box. A checked box whose key is not in the map adds null, and onExportClick drops
     * those.
     */
    public final ArrayList<Uri> getSelectedUris() {
        ArrayList<Uri> fileUris = new ArrayList<>();
        if (binding.analyticsCheck.isChecked()) {
            fileUris.add(viewModel.getUriMap(getContext()).get(UrlsReader.UriType.uriAnalitics));
        }
        if (binding.wsCheck.isChecked()) {
            fileUris.add(viewModel.getUriMap(getContext()).get(UrlsReader.UriType.uriWS));
        }
        if (binding.acousticCheck.isChecked()) {
            fileUris.add(viewModel.getUriMap(getContext()).get(UrlsReader.UriType.uriAcoustic));
        }
        if (binding.lorlavanCheck.isChecked()) {
            fileUris.add(viewModel.getUriMap(getContext()).get(UrlsReader.UriType.uriLorlavan));
        }
        if (binding.privorioCheck.isChecked()) {
            fileUris.add(viewModel.getUriMap(getContext()).get(UrlsReader.UriType.uriPrivorio));
        }
        if (binding.googleCheck.isChecked()) {
            fileUris.add(viewModel.getUriMap(getContext()).get(UrlsReader.UriType.uriGoogleServices));
        }
        if (binding.dmpCheck.isChecked()) {
            fileUris.add(viewModel.getUriMap(getContext()).get(UrlsReader.UriType.uriDMP));
        }
        if (binding.oktaCheck.isChecked()) {
            fileUris.add(viewModel.getUriMap(getContext()).get(UrlsReader.UriType.uriOkta));
        }
        return fileUris;
    }

    private void setupToolbar()
    {
        // Runs on every onResume, so the bar style is reapplied each time the screen returns.
        applyBarStyle(R.color.surface_100, binding.header, binding.getRoot());
    }

    /**
     * The back button and title are set up on every call. The log widgets are touched only when
     * logging is enabled in GeneralDataShared.
     */
    public final void setupContent(final MceInitializer viewModel) {
        // Toolbar configuration
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleText.setText(R.string.agenda2_share_log);

        if(GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isLogEnabled()) {
            updateLogOptions(); // Método que calcula el estado de los switches si es necesario actualizar algo.
            showLogPath(viewModel); // Método que habilita el acceso al path de log.
            // Overrides the button state that updateLogOptions just set through
            // updateAccessSwitch, so both buttons start disabled whatever the boxes' checked state
            // is.
            stylePrimaryButton(getContext(), binding.exportButton, false);
            styleSecondaryButton(getContext(), binding.sendButton, false);
        }
    }

    /**
     * Ignores visibility, unlike allVisibleChecked, so a hidden box that is still checked counts
     * as checked. onSendClick uses this to choose the call for the whole set.
     */
    public final boolean allBoxesChecked() {
        return binding.analyticsCheck.isChecked() &&
                binding.wsCheck.isChecked() &&
                binding.acousticCheck.isChecked() &&
                binding.lorlavanCheck.isChecked() &&
                binding.privorioCheck.isChecked() &&
                binding.googleCheck.isChecked() &&
                binding.dmpCheck.isChecked() &&
                binding.oktaCheck.isChecked();
    }

    /**
     * Returns true when no box is visible, because the loop then finds nothing to reject.
     */
    public final boolean allVisibleChecked() {
        CheckBox[] boxes = {
                binding.analyticsCheck, binding.wsCheck, binding.acousticCheck,
                binding.lorlavanCheck, binding.privorioCheck, binding.googleCheck,
                binding.dmpCheck, binding.oktaCheck
        };

        for (CheckBox box : boxes) {
            if (box.getVisibility() == View.VISIBLE && !box.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when no box is visible, and checked boxes that are hidden are ignored.
     */
    public final boolean anyVisibleChecked() {
        CheckBox[] boxes = {
                binding.analyticsCheck, binding.wsCheck, binding.acousticCheck,
                binding.lorlavanCheck, binding.privorioCheck, binding.googleCheck,
                binding.dmpCheck, binding.oktaCheck
        };

        for (CheckBox box : boxes) {
            if (box.getVisibility() == View.VISIBLE && box.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * If all eight boxes are checked, the single call for the whole set is made. Otherwise the
     * selected URIs are passed without their null entries, so a checked box whose key is missing
     * from the map is skipped.
     */
    public final void onSendClick(final MceInitializer viewModel, View view) {
        if (allBoxesChecked()) {
            viewModel.isEnabled(getActivity().getBaseContext());
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Uri uri : getSelectedUris()) {
                if (uri != null) {
                    uris.add(uri);
                }
            }
            viewModel.isEnabledForUris(getActivity().getBaseContext(), uris);
        }
    }

    /**
     * Nothing is sent to the view model unless at least one checked box resolves to a non-null
     * URI. For example, if analytics and ws are checked and both keys are in the map, a
     * two-element list goes to initForUris.
     */
    public final void onExportClick(final MceInitializer viewModel, View view) {
        ArrayList<Uri> filteredUris = getSelectedUris();
        if (!filteredUris.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Uri uri : filteredUris) {
                if (uri != null) {
                    uris.add(uri);
                }
            }
            if (!uris.isEmpty()) {
                viewModel.initForUris(getActivity().getBaseContext(), uris);
                // The boxes are then rebuilt from a fresh read of the map, so any file that is no
                // longer in it stays hidden.
                hideAllBoxes();
                updateLogOptions();
            }
        }
    }

    /**
     * The checkbox has already toggled itself when its click listener runs, so isChecked gives the
     * new state. Both buttons are styled directly here because setAllCheckBoxes does not trigger
     * onCheckBoxClick.
     */
    public final void onToggleAllClick(View view) {
        if (!binding.selectAllCheck.isChecked()) {
            stylePrimaryButton(getContext(), binding.exportButton, false);
            styleSecondaryButton(getContext(), binding.sendButton, false);
            setAllCheckBoxes(false);
            binding.selectAllCheck.setText(getString(R.string.all_uncheck));
        } else {
            stylePrimaryButton(getContext(), binding.exportButton, true);
            styleSecondaryButton(getContext(), binding.sendButton, true);
            setAllCheckBoxes(true);
            binding.selectAllCheck.setText(getString(R.string.all_check));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement ActivityResultHost.
        this.callbacks = (ActivityResultHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before inflation and before onViewCreated, which reads viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        binding = DebugBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callbacks.onFragmentDetached();
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) this.requireActivity()).applyDrawableIcons();

        setupToolbar();

        this.callbacks.onFragmentResumed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes.
        final MceInitializer viewModel = new ViewModelProvider(this, this.viewModelFactory).get(MceInitializer.class);
        // Must be stored before setupContent, because updateLogOptions reads the field and not the
        // local variable.
        this.viewModel = viewModel;

        this.setupContent(viewModel);

        // Listeners are attached whether or not logging is enabled.
        initListeners(viewModel);
    }

    /**
     * The box has already toggled when this runs, so updateAccessSwitch sees the new state.
     */
    public final void onCheckBoxClick(CheckBox box, View view) {
        updateAccessSwitch();
        if (!box.isChecked()) {
            if (!anyVisibleChecked()) {
                stylePrimaryButton(getContext(), binding.exportButton, false);
                styleSecondaryButton(getContext(), binding.sendButton, false);
            }
        }
    }

    /**
     * pathText shows the value returned by getUserId2. setupLogCopy makes that text copyable with
     * a long press.
     */
    public final void showLogPath(MceInitializer viewModel)
    {
        binding.pathLabel.setVisibility(View.VISIBLE);
        binding.pathText.setVisibility(View.VISIBLE);
        binding.pathText.setText(viewModel.getUserId2(getActivity().getBaseContext()));
    }

    /**
     * GONE removes the boxes from the layout, and the visibility checks in allVisibleChecked and
     * anyVisibleChecked then skip them. Their checked state is kept.
     */
    public final void hideAllBoxes() {
        binding.analyticsCheck.setVisibility(View.GONE);
        binding.wsCheck.setVisibility(View.GONE);
        binding.acousticCheck.setVisibility(View.GONE);
        binding.lorlavanCheck.setVisibility(View.GONE);
        binding.privorioCheck.setVisibility(View.GONE);
        binding.googleCheck.setVisibility(View.GONE);
        binding.dmpCheck.setVisibility(View.GONE);
        binding.oktaCheck.setVisibility(View.GONE);
    }

    /**
     * Each lambda captures the view model instance passed in, which onViewCreated also stores in
     * the field.
     */
    public final void setupButtons(MceInitializer viewModel) {
        binding.sendButton.setOnClickListener(v -> onSendClick(viewModel, v));
        binding.exportButton.setOnClickListener(v -> onExportClick(viewModel, v));
        binding.selectAllCheck.setOnClickListener(v -> onToggleAllClick(v));
    }

    public final void setupCheckBoxListeners() {
        CheckBox[] boxes = {
                binding.analyticsCheck, binding.wsCheck, binding.acousticCheck,
                binding.lorlavanCheck, binding.privorioCheck, binding.googleCheck,
                binding.dmpCheck, binding.oktaCheck
        };

        for (CheckBox box : boxes) {
            // The loop variable is effectively final, so each listener captures its own box.
            box.setOnClickListener(v -> onCheckBoxClick(box, v));
        }
    }

    /**
     * setEnabled(false) stops clicks, and the drawable and text colour show the same state.
     * Boolean.TRUE.equals on the autoboxed value gives the same result as isEnabled.
     */
    public final void stylePrimaryButton(Context context, Button btn, boolean isEnabled) {
        btn.setEnabled(isEnabled);
        btn.setBackground(androidx.core.content.ContextCompat.getDrawable(context,
                Boolean.TRUE.equals(isEnabled) ? R.drawable.btnmain_primary_blue_236_enabled : R.drawable.btnmain_primary_blue_visible_disabled));
        btn.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                Boolean.TRUE.equals(isEnabled) ? R.color.main_background_0 : R.color.main_background_0_50));
    }

    /**
     * Same as stylePrimaryButton, but with the secondary drawables and text colours.
     */
    public final void styleSecondaryButton(Context context, Button btn, boolean isEnabled) {
        btn.setEnabled(isEnabled);
        btn.setBackground(androidx.core.content.ContextCompat.getDrawable(context,
                Boolean.TRUE.equals(isEnabled) ? R.drawable.btnmain_secondary_blue_190_enabled : R.drawable.btnmain_secondary_blue_visible_disabled));
        btn.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                Boolean.TRUE.equals(isEnabled) ? R.color.main_text_160 : R.color.main_text_blue_80));
    }

    public final void initListeners(MceInitializer viewModel) {
        setupButtons(viewModel);

        setupCheckBoxListeners();

        setupLogCopy();
    }

    public final void setupLogCopy() {
        // Returning true consumes the long press, so no ordinary click follows it.
        binding.pathText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getContext(), AzkargaApplication.getStringResource(R.string.debug_path_copied), Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(binding.pathText.getText());
                return true;
            }
        });
    }

    /**
     * Each map key turns on exactly one box and gives it a fixed file name, so the order in which
     * the map is iterated does not matter. Keys outside the eight handled types are ignored. For
     * example, a map holding uriWS and uriOkta leaves only wsCheck and oktaCheck visible.
     */
    public final void updateLogOptions() {
        hideAllBoxes();
        for (Map.Entry<UrlsReader.UriType, Uri> entry : viewModel.getUriMap(getContext()).entrySet()) {
            if (entry.getKey().equals(UrlsReader.UriType.uriAnalitics)) {
                binding.analyticsCheck.setVisibility(View.VISIBLE);
                binding.analyticsCheck.setText("android_analytics_rp.log");
            } else if (entry.getKey().equals(UrlsReader.UriType.uriWS)) {
                binding.wsCheck.setVisibility(View.VISIBLE);
                binding.wsCheck.setText("android_ws_rp.log");
            } else if (entry.getKey().equals(UrlsReader.UriType.uriAcoustic)) {
                binding.acousticCheck.setVisibility(View.VISIBLE);
                binding.acousticCheck.setText("android_acoustic_rp.log");
            } else if (entry.getKey().equals(UrlsReader.UriType.uriLorlavan)) {
                binding.lorlavanCheck.setVisibility(View.VISIBLE);
                binding.lorlavanCheck.setText("android_lorlavan_rp.log");
            } else if (entry.getKey().equals(UrlsReader.UriType.uriPrivorio)) {
                binding.privorioCheck.setVisibility(View.VISIBLE);
                binding.privorioCheck.setText("android_privorio_rp.log");
            } else if (entry.getKey().equals(UrlsReader.UriType.uriGoogleServices)) {
                binding.googleCheck.setVisibility(View.VISIBLE);
                binding.googleCheck.setText("android_google_rp.log");
            } else if (entry.getKey().equals(UrlsReader.UriType.uriDMP)) {
                binding.dmpCheck.setVisibility(View.VISIBLE);
                binding.dmpCheck.setText("android_dmp_rp.log");
            } else if (entry.getKey().equals(UrlsReader.UriType.uriOkta)) {
                binding.oktaCheck.setVisibility(View.VISIBLE);
                binding.oktaCheck.setText("android_okta_rp.log");
            }
        }
        // Runs after all visibilities are final, because both of its checks depend on them.
        updateAccessSwitch();
    }

    private void onBackClicked(View view) {
        // The flag on MainActivity is set before the back press is triggered, so it is already set
        // when the back press is handled.
        MainActivity.setBackPressedFlag(true);
        this.requireActivity().onBackPressed();
    }
}
