/*
 * Shows the settings tab for the selected charger: its type, an editable name and a delete link,
 * with the host activity's action button reused as the save button. onCreate fetches two
 * activity-scoped view models. onCreateView then binds the views, fills them from the selected
 * charger, starts observing the delete flow and, only when online, wires renaming and deletion.
 * Rename taps go through SaveClickListener, while deletion goes through a confirmation dialog to
 * AjustesViewModel, whose result, loading and message values are relayed into PrivorioViewModel2.
 * The save button stays disabled until the name text changes to something non-empty.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.tabfragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.prinevio.clientes.cargadores.privorio.presentation.PrivorioActivity;
import com.prinevio.dependencies.customviews.CustomEditText;

import unnamed.AjustesViewModel;
import unnamed.AnalyticsTracker;
import unnamed.BaseFragment2;
import unnamed.Charger;
import unnamed.ConnectivityChecker;
import unnamed.DialogHelper;
import unnamed.LayoutIds;
import unnamed.MessageState;
import unnamed.ScreenTracker;
import unnamed.SessionHolder;
import unnamed.StatusType;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.PrivorioViewModel2;

public class AjustesTabPrivorioFragment extends BaseFragment2 {

    @BindView
    public TextView txtTipoCargador;

    @BindView
    public CustomEditText tvNombreCargador;

    @BindView
    public LinearLayout layoutEditable;

    @BindView
    public ImageView imagenCruzBorrar;

    @BindView
    public ImageView imagenLapiz;

    @BindView
    public TextInputLayout textInputLayoutPadre;

    @BindView
    public TextView tvEliminarCargador;

    /**
     * Obtained from a ViewModelProvider on the activity, so it is the same instance any other
     * provider on that activity returns; it holds the selected charger plus the loading and
     * message values.
     */
    public PrivorioViewModel2 cargadorViewModel;

    public AjustesViewModel ajustesViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflateView and observeViewModel read both view model fields, so they depend on this
        // step having run with an activity attached.
        if (getLifecycleActivity() != null) {
            setAjustesViewModel(new ViewModelProvider(getLifecycleActivity()).get(AjustesViewModel.class));
            setCargadorViewModel(new ViewModelProvider(getLifecycleActivity()).get(PrivorioViewModel2.class));
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflateView = this.inflateView(layoutInflater, viewGroup);
        // The observers use the view lifecycle owner, so they are dropped along with the view and
        // registered again for each new view.
        this.observeViewModel();
        // Connectivity is checked only once here. If the device is offline when the view is
        // created, the save and delete listeners are not set for this view, even if the connection
        // returns later.
        if (ConnectivityChecker.isConnected()) {
            this.setupEditableFields();
        }
        return inflateView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the tab always resets the save button to disabled
        // with the save label.
        this.updateToolbar();
        ScreenTracker.trackScreen(this.getLifecycleActivity(), "productos/privorio/punto-recarga/ajustes");
    }

    public final void updateToolbar() {
        final PrivorioActivity privorioActivity;
        if ((privorioActivity = (PrivorioActivity) this.getLifecycleActivity()) != null) {
            privorioActivity.getRootView().setVisibility(View.VISIBLE);
            privorioActivity.getActionButton().setText(this.resources().getString(StringResources.save));
            privorioActivity.getActionButton().setEnabled(false);
        }
    }

    /**
     * Binds the fields before touching them, and fills the name before setupEditableFields adds
     * its text watcher, so loading the stored name does not enable the save button.
     */
    public final View inflateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(LayoutIds.layoutAjustesPrivorio, viewGroup, false);
        ButterKnife.bind(this, inflate);
        this.textInputLayoutPadre.setHint(this.resources().getString(StringResources.nameHint));
        this.textInputLayoutPadre.setVisibility(View.VISIBLE);
        this.imagenCruzBorrar.setVisibility(View.GONE);
        this.imagenLapiz.setVisibility(View.VISIBLE);
        final Charger charger;
        if ((charger = this.getCargadorViewModel().getSelectedCharger().getValue()) != null) {
            this.txtTipoCargador.setText(charger.getType().getName());
            this.tvNombreCargador.setEnabled(true);
            this.tvNombreCargador.setText(charger.getName());
            // Places the cursor at the length of the trimmed text rather than at the raw text
            // length.
            this.tvNombreCargador.setSelection(StringUtils.trim(this.tvNombreCargador.getText()).length());
            this.tvNombreCargador.requestFocus();
            return inflate;
        }
        // With no selected charger, the name field and its layout are made inert.
        this.tvNombreCargador.setEnabled(false);
        this.layoutEditable.setClickable(false);
        return inflate;
    }

    public final void observeViewModel() {
        this.getAjustesViewModel().getDeleteResult().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean b) {
                final PrivorioActivity privorioActivity;
                // A null or false result posts the loading error to AjustesViewModel's message,
                // which the message observer below relays; so does a lost activity, even after a
                // successful delete.
                if (b == null || !b.equals(Boolean.TRUE) || (privorioActivity = (PrivorioActivity) AjustesTabPrivorioFragment.this.getLifecycleActivity()) == null) {
                    AjustesTabPrivorioFragment.this.getAjustesViewModel().getMessage().postValue(new MessageState(AjustesTabPrivorioFragment.this.resources().getString(StringResources.errorLoading), StatusType.StatusKind.ERROR));
                } else {
                    AnalyticsTracker.trackCharger(SessionHolder.getInstance().getUserId(), SessionHolder.getInstance().getChargerId().intValue());
                    privorioActivity.onChargerDeleted();
                }
            }
        });
        this.getAjustesViewModel().getLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@NonNull final Boolean b) {
                // Relays AjustesViewModel's loading and message values into PrivorioViewModel2,
                // the same model the save path posts to.
                AjustesTabPrivorioFragment.this.getCargadorViewModel().getLoading().postValue(b);
            }
        });
        this.getAjustesViewModel().getMessage().observe(this.getViewLifecycleOwner(), new Observer<MessageState>() {
            @Override
            public void onChanged(@Nullable final MessageState messageState) {
                AjustesTabPrivorioFragment.this.getCargadorViewModel().getMessage().postValue(messageState);
            }
        });
    }

    public final void setupEditableFields() {
        final PrivorioActivity privorioActivity = (PrivorioActivity) this.getLifecycleActivity();
        if (privorioActivity != null) {
            // Clears the action button's earlier listener before the text watcher and the save
            // listener are attached.
            privorioActivity.getActionButton().setOnClickListener(null);
            this.tvNombreCargador.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(final Editable editable) {
                }

                public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                }

                public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                    // Enables save whenever the field holds at least one character, whitespace
                    // included, and disables it when the field is cleared.
                    privorioActivity.getActionButton().setEnabled(AjustesTabPrivorioFragment.this.tvNombreCargador.getText() != null && AjustesTabPrivorioFragment.this.tvNombreCargador.getText().length() > 0);
                }
            });
            // The listener keeps this fragment and the activity, and reads the name field and the
            // view model through the fragment at tap time.
            privorioActivity.getActionButton().setOnClickListener(new AjustesTabPrivorioFragment$SaveClickListener(this, privorioActivity));
            this.tvEliminarCargador.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    // Connectivity is checked again at tap time, and with no selected charger the
                    // tap does nothing.
                    if (ConnectivityChecker.isConnected()) {
                        final Charger charger = AjustesTabPrivorioFragment.this.getCargadorViewModel().getSelectedCharger().getValue();
                        if (charger != null) {
                            AjustesTabPrivorioFragment.this.showDeleteConfirmation(charger, privorioActivity);
                        }
                    } else {
                        AjustesTabPrivorioFragment.this.getCargadorViewModel().getMessage().postValue(new MessageState(AjustesTabPrivorioFragment.this.resources().getString(StringResources.noConnection), StatusType.StatusKind.ERROR));
                    }
                }
            });
        }
    }

    public final void showDeleteConfirmation(final Charger charger, final PrivorioActivity privorioActivity) {
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(final View view) {
                // The delete request is made before the dialog closes, with the charger id passed
                // as its string form.
                AjustesTabPrivorioFragment.this.getAjustesViewModel().deleteCharger(String.valueOf(charger.getId()));
                final Dialog dialog;
                // Reads the Dialog from the tapped button's tag and clears the tag before
                // dismissing the dialog.
                if ((dialog = (Dialog) view.getTag()) != null) {
                    view.setTag(null);
                    dialog.dismiss();
                }
            }
        };
        // Confirming runs the delete above, while cancelling only closes the dialog.
        DialogHelper.showConfirmationDialog(privorioActivity, null, this.resources().getString(StringResources.deleteTitle), this.resources().getString(StringResources.deleteMessage), onClickListener, this.resources().getString(StringResources.cancel), new View.OnClickListener() {
            public void onClick(final View view) {
                final Dialog dialog;
                // Because the tag is cleared first, a repeated cancel tap finds no dialog and does
                // nothing.
                if ((dialog = (Dialog) view.getTag()) != null) {
                    view.setTag(null);
                    dialog.dismiss();
                }
            }
        });
    }

    @OnEditorAction
    public boolean onCampoEditableEditorAction(final int n) {
        final Activity lifecycleActivity;
        if ((lifecycleActivity = this.getLifecycleActivity()) != null && lifecycleActivity.getCurrentFocus() != null) {
            // When an activity and a focused view exist, action id 6 hides the keyboard and is
            // consumed, while any other id returns false so the default handling runs. With no
            // activity or no focus, the action is consumed without doing anything.
            if (n != 6) {
                return false;
            }
            this.hideKeyboard(this.getLifecycleActivity());
        }
        return true;
    }

    @OnFocusChange
    public void onCampoEditableFocusChange(final View view, final boolean b) {
        final Activity lifecycleActivity;
        if ((lifecycleActivity = this.getLifecycleActivity()) != null) {
            final InputMethodManager inputMethodManager;
            // Hides the soft keyboard only when the field loses focus, and leaves it as it is when
            // the field gains focus.
            if ((inputMethodManager = (InputMethodManager) lifecycleActivity.getSystemService("input_method")) != null && !b) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public final PrivorioViewModel2 getCargadorViewModel() {
        return this.cargadorViewModel;
    }

    public final void setCargadorViewModel(final PrivorioViewModel2 cargadorViewModel) {
        this.cargadorViewModel = cargadorViewModel;
    }

    public final AjustesViewModel getAjustesViewModel() {
        return this.ajustesViewModel;
    }

    public final void setAjustesViewModel(final AjustesViewModel ajustesViewModel) {
        this.ajustesViewModel = ajustesViewModel;
    }
}
