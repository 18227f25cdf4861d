package com.prinevio.azkarga.presentation.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.screen.community.DetailedNewActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Links opened on the phone reach the main screen, which follows them. */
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

    /** A short link of another host that starts the app is expanded by the totem host, and the news item it names opens. */
    @Test
    public void shortLinkThatStartsTheAppOpensTheNewsItemItNames() throws Exception {
        SignedInBackend signed = SignedInBackend.start();
        try {
            long id = signed.backend.addNews("Azkarga", "New chargers in Bilbao").get("idNew").getAsLong();
            signed.backend.shortLinks.put("k7Qz", "https://www.app.example/news?idNoticia=" + id);
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://scan.example/k7Qz")).addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(MainActivity.class.getName(), handler(link).activityInfo.name);

            MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            MapBackend.await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null
                    && DetailedNewActivity.class.getName().equals(Shadows.shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
            Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
            DetailedNewActivity detail = Robolectric.buildActivity(DetailedNewActivity.class, opened).setup().get();
            MapBackend.await(() -> detail.binding.newsList.getChildCount() == 1);
            TextView text = detail.binding.newsList.getChildAt(0).findViewById(R.id.cardDescriptionTv);
            assertEquals("New chargers in Bilbao", text.getText().toString());
        } finally {
            signed.stop();
        }
    }
}
