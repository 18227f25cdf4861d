/*
 * Builds and shows a reusable alert-style dialog fragment. An arguments Bundle drives its two
 * images, title, message, buttons, close icon and "not show more" control. Static factories pack
 * the caller's values into that Bundle, and showFragment adds the fragment through the host
 * activity's support fragment manager. On view creation, readArguments copies the Bundle into the
 * public fields, setupViews fills and wires the widgets from those fields, and bindViews then
 * hides each part whose value is absent. Clicks go through onClick to the optional DialogListener
 * before the dialog is dismissed.
 */
package com.prinevio.azkarga.presentation.customviews.appdialogcustom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.screen.recoverpassword.RecoverPasswordActivity;

import unnamed.AppDialogCustomBinding;
import com.prinevio.dependencies.clases.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.DialogLifecycleListener;
import unnamed.DialogListener;
import androidx.core.graphics.drawable.DrawableCompat;

public class AppDialogCustomView extends DialogFragment implements View.OnClickListener {

    /**
     * Fragment tag under which showFragment adds every instance.
     */
    public static final String TAG = "com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView";

    public Dialog dialog;

    public AppDialogCustomBinding binding;

    /**
     * Drawable resource ids taken from the arguments. After readArguments a missing key arrives as
     * 0, not null, so every later check treats null and 0 alike.
     */
    public Integer resourceId = null;

    public Integer resourceAfterMessageId = null;

    /**
     * Boxed so setIconVisibility can treat null the same as false.
     */
    public Boolean closeable = Boolean.FALSE;

    public String title, message, negativeText, positiveText;

    /**
     * notShowMore selects the tappable text and notShowMoreAfterButtons the checkbox; the checkbox
     * wins when both are set.
     */
    public boolean notShowMore, notShowMoreAfterButtons;

    /**
     * Static, so one setting applies to every instance. When true, setupViews parses the message
     * as HTML.
     */
    public static boolean useHtml;

    public final DialogListener listener;


    /**
     * No-argument constructor used when the framework recreates the fragment. The listener is then
     * null, so every click only dismisses.
     */
    public AppDialogCustomView() {
        this.listener = null;
    }

    public AppDialogCustomView(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Keys are written only for values worth showing: a null resource, a null or empty negative
     * text, a false closeable or a null notShowMore leave their key out. readArguments then falls
     * back to 0, null or false. Example: newInstance(null, "Hi", "Msg", "OK", "", false, null, l)
     * stores only title, message and positive text.
     */
    public static AppDialogCustomView newInstance(Integer resourceId, String title, String message,
                                                  String positiveText, String negativeText,
                                                  boolean closeable, Boolean notShowMore, DialogListener listener) {
        AppDialogCustomView dialog = new AppDialogCustomView(listener);
        Bundle arguments = new Bundle();
        arguments.putString("ARG_TITLE", title);
        arguments.putString("ARG_MESSAGE", message);
        arguments.putString("ARG_POSITIVE_TEXT_BUTTON", positiveText);
        if (resourceId != null) {
            arguments.putInt("ARG_RESOURCE", resourceId);
        }
        if (negativeText != null && !negativeText.isEmpty()) {
            arguments.putString("ARG_NEGATIVE_TEXT_BUTTON", negativeText);
        }
        if (closeable) {
            arguments.putBoolean("ARG_CLOSE", closeable);
        }
        if (notShowMore != null) {
            arguments.putBoolean("ARG_NOT_SHOW_MORE_VISIBILITY", notShowMore);
        }
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Runs on each view creation. getInt and getBoolean return 0 and false for missing keys, which
     * is why resourceId can become 0 here even when it started as null.
     */
    private void readArguments() {
        if (getArguments() != null) {
            resourceId = getArguments().getInt("ARG_RESOURCE");
            resourceAfterMessageId = getArguments().getInt("ARG_RESOURCE_AFTER_MESSAGE");
            closeable = getArguments().getBoolean("ARG_CLOSE");
            title = getArguments().getString("ARG_TITLE");
            message = getArguments().getString("ARG_MESSAGE");
            positiveText = getArguments().getString("ARG_POSITIVE_TEXT_BUTTON");
            negativeText = getArguments().getString("ARG_NEGATIVE_TEXT_BUTTON");
            notShowMore = getArguments().getBoolean("ARG_NOT_SHOW_MORE_VISIBILITY", false);
            // Only newInstanceExtended writes this key, so dialogs built by plain newInstance keep
            // the default false.
            notShowMoreAfterButtons = getArguments().getBoolean("ARG_NOT_SHOW_MORE_AFTER_BUTTONS_VISIBILITY", false);
        }
    }

    /**
     * Builds the base arguments through newInstance, then adds to that same Bundle. The
     * after-buttons flag is always written. The second image id is written only when
     * showResourceAfterMessage is true and the id is non-null.
     */
    public static AppDialogCustomView newInstanceExtended(Integer resourceId, Integer resourceAfterMessageId,
                                                          String title, String message,
                                                          String positiveText, String negativeText,
                                                          boolean closeable, Boolean notShowMore, boolean showResource,
                                                          boolean showResourceAfterMessage, boolean notShowMoreAfterButtons,
                                                          DialogListener listener) {
        AppDialogCustomView dialog = AppDialogCustomView.newInstance(
                resourceId, title, message, positiveText, negativeText, closeable, notShowMore, listener
        );
        Bundle arguments = dialog.getArguments() == null ? new Bundle() : dialog.getArguments();
        arguments.putBoolean("ARG_NOT_SHOW_MORE_AFTER_BUTTONS_VISIBILITY", notShowMoreAfterButtons);
        if(resourceId != null && showResource)
            arguments.putInt("ARG_RESOURCE", resourceId);
        if(showResourceAfterMessage && resourceAfterMessageId != null)
            arguments.putInt("ARG_RESOURCE_AFTER_MESSAGE", resourceAfterMessageId);
        dialog.setArguments(arguments);
        return dialog;
    }

    public static AppDialogCustomView create(Integer resourceId, String title, String message,
                                             String positiveText, String negativeText,
                                             boolean closeable, Boolean notShowMore, DialogListener listener) {
        return newInstance(resourceId, title, message, positiveText, negativeText, closeable, notShowMore, listener);
    }

    /**
     * Adapts a DialogLifecycleListener: onShow forwards to onDialogShown and onDismiss to
     * onDialogDismissed. onCancel is left empty, so the "not show more" event goes nowhere.
     */
    public static DialogListener toListener(DialogLifecycleListener lifecycleListener) {
        return new DialogListener() {
            @Override
            public void onShow(Dialog dialog) {
                lifecycleListener.onDialogShown(dialog);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                lifecycleListener.onDialogDismissed(dialog);
            }
            @Override
            public void onCancel(Dialog dialog) { }
        };
    }

    /**
     * Builds the extended form, sets whether back press or outside touch may cancel it, and adds
     * it to the activity.
     */
    public static void showDialog(Activity activity, boolean closeable, Integer resourceId, Integer resourceAfterMessageId, String title, String message, String positiveText,
                                  String negativeText, DialogListener listener,
                                  boolean notShowMore, boolean dialogCancelable, boolean showResource,
                                  boolean showResourceAfterMessage, boolean notShowMoreAfterButtons) {
        AppDialogCustomView dialog = newInstanceExtended(
                resourceId, resourceAfterMessageId, title, message, positiveText, negativeText, closeable, notShowMore, showResource, showResourceAfterMessage,
                notShowMoreAfterButtons, listener
        );
        dialog.setCancelable(dialogCancelable);
        showFragment(activity, dialog);
    }

    public static void showDialogWithCallback(Activity activity, boolean closeable, Integer resourceId, String title, String message,
                                              String positiveText, String negativeText, DialogLifecycleListener dialogLifecycleListener,
                                              boolean dialogCancelable) {
        DialogListener listener = toListener(dialogLifecycleListener);
        AppDialogCustomView dialog = resourceId != null ?
                create(resourceId, title, message, positiveText, negativeText, closeable, null, listener) :
                create(null, title, message, positiveText, negativeText, closeable, null, listener)
                ;
        dialog.setCancelable(dialogCancelable);
        showFragment(activity, dialog);
    }


    /**
     * The activity must be a BaseActivity, since the cast throws otherwise.
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state,
     * with the cost that the dialog may not come back on restore.
     */
    public static void showFragment(Activity activity, AppDialogCustomView dialog) {
        FragmentTransaction ft = ((BaseActivity) activity).getSupportFragmentManager().beginTransaction();
        ft.add(dialog, TAG);
        ft.commitAllowingStateLoss();
    }

    /**
     * Does nothing when no dialog exists yet or any more.
     */
    public final void dismissDialog() {
        if (getDialog() != null) getDialog().dismiss();
    }


    /**
     * Must run after the texts are set, because setButtonVisibility reads the negative button's
     * current text; setupViews calls it last.
     */
    public final void bindViews() {
        setImageVisibility(binding.resourceImage, resourceId);
        setImageVisibility(binding.resourceAfterMessageImage, resourceAfterMessageId);
        setTextVisibility(binding.titleText, title);
        setTextVisibility(binding.messageText, message);
        setButtonVisibility(binding.negativeButton, negativeText);
        setNotShowMoreVisibility(binding.notShowMoreText, notShowMore, binding.notShowMoreCheckBox, notShowMoreAfterButtons);
        setIconVisibility(binding.closeButton, closeable);
        adjustConstraints();
    }

    public void adjustConstraints() {
        // Runs only when no top image is shown, using the same null-or-0 rule as
        // setImageVisibility. It then places the title below the close button.
        if (resourceId == null || resourceId == 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.titleText.getLayoutParams();
            params.topToBottom = binding.closeButton.getId();
        }
    }

    /**
     * Fills the widgets from the fields set by readArguments. The after-message image loads
     * through Glide, while the top image is set directly; both are skipped for null or 0 ids.
     */
    public final void setupViews() {
        if (resourceAfterMessageId != null && resourceAfterMessageId != 0) {
            Glide.with(this).load(resourceAfterMessageId).into(binding.resourceAfterMessageImage);
        }
        if (resourceId != null && resourceId != 0) {
            binding.resourceImage.setImageResource(resourceId);
        }
        if (title != null) {
            binding.titleText.setText(title);
            binding.titleText.setTextAppearance(R.style.HeaderTextAppearance_Highlighted);
        }
        if (message != null && !message.isEmpty()) {
            binding.messageText.setText(AppDialogCustomView.useHtml ? Html.fromHtml(message) : message);
        }
        // A null or empty positive text keeps the button's existing label.
        if (positiveText != null && !positiveText.isEmpty()) {
            binding.positiveButton.setText(positiveText);
        }
        binding.positiveButton.setOnClickListener(this);
        Drawable background = ContextCompat.getDrawable(requireContext(), R.drawable.dialog_button_background);
        if (background != null) {
            // mutate gives this button its own drawable state, so the tint does not recolour other
            // views that load the same resource.
            Drawable wrapped = DrawableCompat.wrap(background.mutate());
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(requireContext(), R.color.dialog_button_tint));
            binding.positiveButton.setBackground(wrapped);
        }
        binding.positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_button_text));
        // Set even when negativeText is null, so bindViews then sees empty text and hides the
        // button.
        binding.negativeButton.setText(negativeText);
        binding.negativeButton.setOnClickListener(this);
        binding.notShowMoreText.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        // The recover password screen uses its own dialog background
        if (requireActivity() instanceof RecoverPasswordActivity) {
            binding.getRoot().setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_recover_background));
        }
        bindViews();
    }

    /**
     * Shows the close icon only for a non-null true value.
     */
    public void setIconVisibility(ImageView iconImageView, Boolean closeable) {
        iconImageView.setVisibility(closeable == null || !closeable ? View.GONE : View.VISIBLE);
    }

    /**
     * Visible only when both the button's current text and the given text are non-empty. Example:
     * "Cancel" shows it, while null or "" hides it.
     */
    public void setButtonVisibility(Button negativeButton, String negativeCustomText) {
        negativeButton.setVisibility(
                "".equals(negativeButton.getText().toString()) || negativeCustomText == null || "".equals(negativeCustomText) ? View.GONE : View.VISIBLE
        );
    }

    public void setImageVisibility(ImageView imageView, Integer resourceId) {
        imageView.setVisibility(
                resourceId == null || resourceId == 0 ? View.GONE : View.VISIBLE
        );
    }

    public void setTextVisibility(TextView textView, String textMessage) {
        textView.setVisibility(
                "".equals(textView.toString()) || textMessage == null || "".equals(textMessage) ? View.GONE : View.VISIBLE
        );
    }

    /**
     * Three cases in priority order. The after-buttons flag shows only the checkbox; failing that,
     * the visibility flag shows only the tappable text; otherwise both are hidden.
     */
    public void setNotShowMoreVisibility(TextView notShowMoreTextView, boolean visibleNotShowMore, CheckBox itemNotShowMore, boolean notShowMoreAfterButtons) {
        if (notShowMoreAfterButtons) {
            notShowMoreTextView.setVisibility(View.GONE);
            itemNotShowMore.setVisibility(View.VISIBLE);
            return;
        }
        if (visibleNotShowMore) {
            notShowMoreTextView.setVisibility(View.VISIBLE);
            itemNotShowMore.setVisibility(View.GONE);
            return;
        }
        notShowMoreTextView.setVisibility(View.GONE);
        itemNotShowMore.setVisibility(View.GONE);
    }

    /**
     * With no listener, any click only dismisses. Otherwise the positive button reports through
     * onShow, the negative button through onDismiss and the "not show more" text through onCancel,
     * while the close icon only dismisses. Each handled click ends in dismissDialog.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismissDialog();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_positive:
                listener.onShow(dialog);
                // Reports the "not show more" choice when the checkbox below the buttons is ticked
                if (notShowMoreAfterButtons && binding.notShowMoreCheckBox.isChecked()) {
                    listener.onCancel(getDialog());
                }
                dismissDialog();
                break;
            case R.id.btn_negative:
                listener.onDismiss(dialog);
                dismissDialog();
                break;
            case R.id.imgbtn_close_dialog:
                dismissDialog();
                break;
            case R.id.notShowMoreTextView:
                listener.onCancel(dialog);
                dismissDialog();
            default:
                break;
        }
    }

    /**
     * Stores the created Dialog in the public field that onClick passes to the listener. A
     * transparent window background lets the layout's own background show, and the title bar is
     * removed before any content is set.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Order matters: the arguments must be read into the fields before setupViews uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppDialogCustomBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        readArguments();
        setupViews();
        return view;
    }

    /**
     * Drops the binding so the destroyed views are not held; the binding must not be used after
     * this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


}
