package com.prinevio.azkarga.presentation.screen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import es.prinevio.recargaverde.R;
import unnamed.SnackBarMessage;

/** The backend under maintenance. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceJobTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** The start-up cache check hears that the service is under maintenance (423): the maintenance screen opens and holds. */
    @Test
    public void serviceMaintenanceOpensTheMaintenanceScreen() throws Exception {
        backend.serviceMaintenance("{\"title\":\"Mantenimiento\",\"message\":\"Volvemos pronto\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(login);
        Intent[] next = new Intent[1];
        BackendRule.settle(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(MaintenanceActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<MaintenanceActivity> controller = Robolectric.buildActivity(MaintenanceActivity.class, next[0]).setup();
        MaintenanceActivity screen = controller.get();
        assertEquals(screen.getString(R.string.in_maintenance_title),
                ((TextView) screen.findViewById(R.id.maintenanceTitleText)).getText().toString());
        assertEquals(screen.getString(R.string.in_maintenance_button),
                ((TextView) screen.findViewById(R.id.maintenanceConfirmButton)).getText().toString());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    /** 503 from the API: the account manager keeps no cache data and tells the user the service failed. */
    @Test
    public void apiMaintenanceIsReported() throws Exception {
        backend.state("{\"maintenance\":true}");
        AccountManager account = BackendRule.accountManager();
        account.getCacheData();
        BackendRule.settle(() -> account.getSnackBarMessage().getValue() != null);

        SnackBarMessage message = account.getSnackBarMessage().getValue();
        assertNotNull(message);
        assertEquals(AzkargaApplication.getInstance().getString(R.string.error_generic), message.getMessage());
        assertNull(account.getCachedCacheData());
    }
}
