/*
 * Shows the user's available balance, with a title and a button that opens the phone dialer.
 * onCreateView injects dependencies and inflates the layout. onViewCreated then wires the view
 * model observers, binds the views and observes the account from AccountManager, in that order.
 * Each account update is stored and sent to the target fragment as JSON and to the host
 * BalanceListener, then rendered. The title and the button's visibility depend on whether the
 * refund is completed. The host context must implement BalanceListener, or attaching throws.
 */
package com.prinevio.azkarga.presentation.screen.balance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import es.prinevio.recargaverde.R;

import unnamed.AnalyticsTracker;
import unnamed.BalanceListener;
import unnamed.BalanceViewModel;
import com.prinevio.dependencies.clases.BaseFragment;
import unnamed.JsonHelper;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;

public class BalanceFragment extends BaseFragment {

  @BindView(R.id.tvBalanceAmountTitle) public TextView tvTitle;

  @BindView(R.id.tvBalance) public TextView tvBalance;

  @BindView(R.id.btnBalanceAdd)
  public Button btnAdd;

  /**
   * Set in onAttach from the host context and cleared in onDetach, so it is null while the
   * fragment is detached.
   */
  public BalanceListener listener;
  /**
   * Holds the latest account from AccountManager and is null until the first update.
   * updateBalanceView reads it directly, so that method must only run after updateAccount has
   * stored a value.
   */
  public NewAccount newAccount;
  @Inject
  public AccountManager accountManager;

  public BalanceViewModel viewModel;

  @Inject
  public ScreenViewModelFactory viewModelFactory;

  @BindView(R.id.viewSnack)
  public View viewSnack;

  /**
   * Held from setupViews until onDestroyView, so the bound view fields are released with the view
   * and not with the fragment.
   */
  private Unbinder unbinder;


  private void showLoading(Boolean loading) {
    MainActivity.setLoading(getActivity(), loading);
  }

  private void showSnackBar(SnackBarMessage snackBarMessage) {
    SnackbarHelper.showSnackbar(snackBarMessage, viewSnack);
  }

  /**
   * The field is assigned first because updateBalanceView reads newAccount rather than the
   * parameter.
   */
  private void updateAccount(NewAccount newAccount) {
    this.newAccount = newAccount;
    notifyAccountChanged(newAccount);
    updateBalanceView();
  }



  /**
   * The view model is scoped to this fragment. The observers are tied to the view lifecycle, so
   * they stop when the view is destroyed and are added again when onViewCreated runs.
   */
  public final void observeViewModel() {
    viewModel = new ViewModelProvider(this, viewModelFactory).get(BalanceViewModel.class);
    viewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> showLoading(isLoading));
    viewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), snackBarMessage -> showSnackBar(snackBarMessage));
  }

  public final void setupViews(View view) {
    unbinder = ButterKnife.bind(this, view);
    // Shows a 0.0 placeholder until the first account arrives, formatted by the same
    // balance_amount string that later gets the real double.
    tvBalance.setText(getString(R.string.balance_amount, 0.0F));
    btnAdd.setText(getString(R.string.contact_action_call));
    if (AzkargaApplication.getInstance().isBalanceTitleHidden()) {
      tvTitle.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BalanceListener) {
      listener = (BalanceListener) context;
    } else {
      // Fails fast, because without a BalanceListener the host could not receive account updates.
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Injection runs here, before onViewCreated uses viewModelFactory and accountManager.
    AzkargaApplication.getInstance().getAppComponent().inject(this);
    return inflater.inflate(R.layout.fragment_balance, container, false);
  }

  @OnClick
  public void callNumber() {
    // Reached through btnAdd's debounced click listener set by the view binding.
    dialNumber(this.getContext());
  }

  /**
   * ACTION_DIAL only pre-fills the dialer, so no call permission is needed. The support number
   * comes from app config; a value of 900123456 gives the data URI tel:900123456.
   */
  public final void dialNumber(final Context context) {
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    String phoneNumber = AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE");
    callIntent.setData(Uri.parse(String.format("tel:%1$s", phoneNumber)));
    context.startActivity(callIntent);
  }

  /**
   * The target fragment gets the account as JSON under the extra key "account", with RESULT_OK and
   * its own request code. Each receiver is skipped when it is absent.
   */
  public final void notifyAccountChanged(NewAccount newAccount) {

    if (getTargetFragment() != null) {
      String account = JsonHelper.toJson(newAccount);
      Intent data = new Intent().putExtra("account", account);
      getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
    }

    if (listener != null) {
      listener.onAccountUpdated(newAccount);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  public final void updateBalanceView() {
    // The balance is the available balance of the account's payment card.
    double balance = newAccount.getPaymentCard().getAvailableBalance();
    tvBalance.setText(getString(R.string.balance_amount, balance));
    // With the refund completed, the button is hidden; otherwise it is shown again. A change in
    // the flag therefore shows up on the next account update.
    if (AzkargaApplication.getInstance().isRefundCompleted()) {
      tvTitle.setText(getContext().getString(R.string.completed_refund));
      btnAdd.setVisibility(View.GONE);
    } else {
      tvTitle.setText(getContext().getString(R.string.no_completed_refund));
      btnAdd.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The screen view is tracked every time the view is created, including after recreation.
    AnalyticsTracker.trackScreen(getContext(), "Mi saldo", "102");
    observeViewModel();
    setupViews(view);
    // Registered after setupViews, so tvBalance, tvTitle and btnAdd are bound before any account
    // update is rendered.
    accountManager.getNewAccount().observe(getViewLifecycleOwner(), newAccount -> updateAccount(newAccount));
  }
}
