package com.prinevio.azkarga.presentation.screen.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.IPaymentResult;
import com.lorlavan.tpvvinapplibrary.ResultResponse;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.OrderNumberDataMapper;
import com.prinevio.azkarga.data.model.debt.DebtResponse;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.core.data.model.Resource;

import java.util.Locale;

import es.prinevio.recargaverde.R;

import unnamed.AppBaseActivity;
import unnamed.CredentialsLoader;
import unnamed.DebtTask;
import unnamed.GenerateOrderNumberTask;
import unnamed.PaymentConfig;

/**
 * Pays the user's pending debt: loads it with DebtTask, asks for a debt-payment order number and pays the total on
 * the card gateway. Opened from the history screen's debt bubble ("fromHistoryPayment", answered with 1000) and from
 * a spot's pending-payment sheet ("fromSpotPayment", answered with 5001, which reloads the map's spots).
 */
public class DebtActivity extends AppBaseActivity {
    public DebtTask debtTask;
    public GenerateOrderNumberTask orderNumberTask;
    public CredentialsLoader credentialsLoader;
    public DebtResponse debt;
    public TextView totalText;
    public View loader;
    public Button payButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debt);
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        totalText = findViewById(R.id.debt_total);
        loader = findViewById(R.id.debt_loader);
        payButton = findViewById(R.id.debt_pay_button);
        findViewById(R.id.debt_title).setOnClickListener(view -> finish());
        payButton.setOnClickListener(view -> requestOrderNumber());
        loadDebt();
    }

    public final void loadDebt() {
        debtTask.load(this::onDebtResult);
        credentialsLoader.checkSession(debtTask);
    }

    public final void onDebtResult(Resource<DebtResponse> resource) {
        loader.setVisibility(resource.status == Resource.Status.LOADING ? View.VISIBLE : View.GONE);
        if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
            debt = resource.data;
            totalText.setText(String.format(Locale.getDefault(), getString(R.string.debt_total), debt.getTotalDebt()));
            payButton.setEnabled(debt.getTotalDebt() > 0);
        } else if (resource.status == Resource.Status.ERROR || resource.status == Resource.Status.API_ERROR) {
            showError(resource.message);
        } else if (resource.status == Resource.Status.REFRESH_TOKEN_RETRY) {
            credentialsLoader.checkSession(debtTask);
        }
    }

    public final void requestOrderNumber() {
        payButton.setEnabled(false);
        orderNumberTask.prepareOrderNumber("2", OrderNumberDataMapper.MOVEMENT_TYPE.RECHARGE.ordinal(),
                debt.getTotalDebt(), this::onOrderNumberResult);
        credentialsLoader.checkSession(orderNumberTask);
    }

    public final void onOrderNumberResult(Resource<OrderIdResponse> resource) {
        loader.setVisibility(resource.status == Resource.Status.LOADING ? View.VISIBLE : View.GONE);
        if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
            OrderIdResponse order = resource.data;
            PaymentConfig.payWithAmount(this, order.getOrderId(), (double) debt.getTotalDebt(), null,
                    String.valueOf(order.getContractCode()), true, new IPaymentResult() {
                        @Override
                        public void paymentResultOK(ResultResponse resultResponse) {
                            onDebtPaid();
                        }

                        @Override
                        public void paymentResultKO(ErrorResponse errorResponse) {
                            payButton.setEnabled(true);
                            showError(null);
                        }
                    });
        } else if (resource.status == Resource.Status.ERROR || resource.status == Resource.Status.API_ERROR) {
            payButton.setEnabled(true);
            showError(resource.message);
        } else if (resource.status == Resource.Status.REFRESH_TOKEN_RETRY) {
            credentialsLoader.checkSession(orderNumberTask);
        }
    }

    /** Tells the opener that the debt is paid, with the result code it waits for. */
    public final void onDebtPaid() {
        if (getIntent().getBooleanExtra("fromSpotPayment", false)) {
            setResult(5001);
        } else {
            Intent data = new Intent();
            data.putExtra("getUserDataError", false);
            setResult(1000, data);
        }
        finish();
    }

    public final void showError(String message) {
        Toast.makeText(this, message != null && !message.isEmpty() ? message : getString(R.string.debt_title), Toast.LENGTH_LONG).show();
    }
}
