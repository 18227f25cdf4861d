package com.prinevio.azkarga.presentation.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScreenConfigRegistry;

/** A4: links opened on the phone reach the main screen, which follows them. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    private static ResolveInfo handler(Intent link) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
    }

    /** A totem link reaching the running main screen offers the registration to a user outside the social-driving collective. */
    @Test
    public void totemLinkOpensTheRegistrationOffer() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobilityqr.utility-group.example/goto/dashboard"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(MainActivity.class.getName(), handler(link).activityInfo.name);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        main.newIntent(link);
        ShadowLooper.idleMainLooper();

        assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag("RegisterPtBottomSheetFragment"));
    }

    /** A short link that starts the app is expanded by the totem host, and the community screen opens on the news item it names. */
    @Test
    public void shortLinkThatStartsTheAppOpensTheNewsItemItNames() throws Exception {
        SignedInBackend signed = SignedInBackend.start();
        try {
            long id = signed.backend.addNews("Azkarga", "New chargers in Bilbao").get("idNew").getAsLong();
            signed.backend.shortLinks.put("k7Qz", "https://www.app.example/news?idNoticia=" + id);
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://scan.example/k7Qz")).addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(MainActivity.class.getName(), handler(link).activityInfo.name);

            MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            String community = ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT.name();
            MapBackend.await(() -> main.getSupportFragmentManager().findFragmentByTag(community) != null);
            assertEquals(String.valueOf(id), main.getSupportFragmentManager().findFragmentByTag(community).requireArguments().getString("newsId"));
        } finally {
            signed.stop();
        }
    }
}
