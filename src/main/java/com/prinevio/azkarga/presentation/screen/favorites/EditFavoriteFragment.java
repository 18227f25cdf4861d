/*
 * Shows a bottom-sheet form for editing a favourite's alias and reports the edited text back with
 * the row position. newInstance packs position, alias and a flag into the arguments.
 * onCreateDialog inflates the form, expands the sheet, then reads those arguments and wires both
 * buttons. Saving compares the typed text with the original alias, and only a changed value
 * reaches the ResultCallback and the optional OnAliasSavedListener. Both buttons end by dismissing
 * the dialog.
 */
package com.prinevio.azkarga.presentation.screen.favorites;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment;

import unnamed.FormLayoutBinding;
import androidx.annotation.Nullable;
import unnamed.ResultCallback;

public class EditFavoriteFragment extends BaseBottomSheetDialogFragment {

    private static final String ARG_POSITION = "position";
    private static final String ARG_ALIAS = "alias";
    private static final String ARG_OPEN_ALIAS = "openAlias";
    public FormLayoutBinding binding;
    public String alias;
    public ResultCallback aliasListener;
    public boolean openAlias;


    public OnAliasSavedListener aliasSavedListener;
    public interface OnAliasSavedListener {
        void onAliasSaved();
    }

    /**
     * Copies alias and the flag from the arguments; with no arguments they keep null and false.
     * Position is not copied, because getPosition reads it from the arguments each time.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            alias = arguments.getString(ARG_ALIAS);
            openAlias = arguments.getBoolean(ARG_OPEN_ALIAS);
        }
    }
    private void bindListeners() {

        // Only with the flag set is the field prefilled with alias and are both buttons made
        // visible.
        if (openAlias) {
            showAliasField();
        }

        binding.secondaryButton.setOnClickListener(this::onCancelClick);
        binding.primaryButton.setOnClickListener(this::onSaveClick);
    }
    private void onCancelClick(View v) {
        dismiss();
    }
    /**
     * The ResultCallback is called without a null check, so setAliasListener must run before a
     * changed value can be saved.
     */
    private void onSaveClick(View v) {
        String newAlias = binding.inputField.getText().toString();
        // Unchanged text skips both callbacks and only closes. If alias is null, any text, even an
        // empty one, counts as changed, since equals(null) is false.
        if (!newAlias.equals(alias)) {
            aliasListener.onResult(getPosition(), newAlias);
            if (aliasSavedListener != null) {
                aliasSavedListener.onAliasSaved();
            }

        }



        dismiss();
    }

    public static EditFavoriteFragment newInstance(int position, String alias, boolean openAlias) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_ALIAS, alias);
        args.putBoolean(ARG_OPEN_ALIAS, openAlias);
        EditFavoriteFragment fragment = new EditFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public void setOnAliasSavedListener(OnAliasSavedListener listener) {
        this.aliasSavedListener = listener;
    }
    /**
     * Returns -1 when there are no arguments or they hold no position.
     */
    public final int getPosition() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt(ARG_POSITION, -1) : -1;
    }
    public void setAliasListener(ResultCallback listener) {
        this.aliasListener = listener;
    }

    public final void showAliasField() {
        binding.inputField.setText(alias);
        binding.primaryButton.setVisibility(View.VISIBLE);
        binding.secondaryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires the base class to build a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        binding = FormLayoutBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // The root's parent is the sheet container that BottomSheetDialog wraps the content in.
        // BottomSheetBehavior.from needs that container rather than the root, and clearing its
        // background lets only the form's own drawing show.
        View parent = (View) binding.getRoot().getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Arguments are read after binding exists, because bindListeners may call showAliasField,
        // which writes alias into binding.
        readArguments();
        bindListeners();
        return dialog;
    }
    @Override
    public void show(FragmentManager fm, @Nullable String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

}
