package com.prinevio.azkarga.presentation.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A4: a totem link opened on the phone reaches the running main screen, which offers the registration to a user outside the social-driving collective. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Test
    public void totemLinkOpensTheRegistrationOffer() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobilityqr.utility-group.example/goto/dashboard"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        main.newIntent(link);
        ShadowLooper.idleMainLooper();

        assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag("RegisterPtBottomSheetFragment"));
    }
}
