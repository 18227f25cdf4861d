package com.prinevio.azkarga.presentation.screen.balance;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.NewAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.prinevio.recargaverde.R;
import unnamed.BalanceListener;

/** The balance screen shows the account's available balance as the backend keeps it, and tells its host. */
@RunWith(RobolectricTestRunner.class)
public class BalanceJobTest {

    /** The screen's host as MainActivity is to it: it hears the account the balance screen shows. */
    public static class Host extends FragmentActivity implements BalanceListener {
        NewAccount heard;

        @Override
        public void onAccountUpdated(NewAccount newAccount) {
            heard = newAccount;
        }
    }

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    @Test
    public void showsTheAvailableBalanceOfTheAccount() {
        signed.backend.setBalance(SignedInBackend.EMAIL, 23.5);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BalanceFragment balance = new BalanceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, balance).commitNow();
        assertEquals(host.getString(R.string.balance_amount, 0.0F), balance.tvBalance.getText().toString());

        SignedInBackend.loadAccount();

        assertEquals(host.getString(R.string.balance_amount, 23.5), balance.tvBalance.getText().toString());
        assertEquals(23.5, host.heard.getPaymentCard().getAvailableBalance(), 1e-9);

        // the support line for a refund of the balance
        Tap.shown(balance.btnAdd);
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:900000000", dial.getDataString());
    }
}
