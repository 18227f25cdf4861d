package com.prinevio.azkarga.presentation.screen.map.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AppComponent;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.ChargingSpot;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.backend.BackendServer;
import unnamed.ApiModule;
import unnamed.RatingFormBinding;

/** C6: a signed-in user reads a spot's comments, adds one with a rating, and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class SpotCommentsJobTest {

    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url());
        backend.addAccount("ana@example.com", "secret");
        String login = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/appusuario/login")
                .post(RequestBody.create("{\"userName\":\"ana@example.com\",\"password\":\"secret\"}",
                        MediaType.get("application/json"))).build()).execute().body().string();
        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setToken(JsonParser.parseString(login).getAsJsonObject().get("authToken").getAsString());
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() + 3600000L));
        AppComponent component = app.getAppComponent();
        component.getCredentialsLoader().executor = MoreExecutors.newDirectExecutorService();
        java.lang.reflect.Field pool = AppComponent.class.getDeclaredField("executorService");
        pool.setAccessible(true);
        pool.set(component, MoreExecutors.newDirectExecutorService());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void readsCommentsThenAddsOneThatIsListed() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setDisplayedTitle("Plaza Mayor");
        TabCommentFragment tab = TabCommentFragment.newInstance();
        tab.setSpotList(Collections.singletonList(spot));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> tab.binding.layoutLeft.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, tab.binding.contentLayout.getVisibility());
        assertTrue(tab.binding.subtitleText.getText().toString().contains("0"));
        assertEquals(View.VISIBLE, tab.binding.titleText.getVisibility());

        tab.binding.titleText.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AddCommentBottomSheetFragment sheet = (AddCommentBottomSheetFragment) host.getSupportFragmentManager()
                .findFragmentByTag("AddCommentBottomSheetFragment");
        RatingFormBinding form = RatingFormBinding.bind(sheet.requireView());
        assertFalse(form.headerBinding.actionButton.isEnabled());
        form.ratingBar.setRating(4.0);
        form.firstInput.setText("Ana");
        form.secondInput.setText("Fast and free");
        form.headerBinding.actionButton.performClick();
        await(() -> tab.binding.scrollContainer.getVisibility() == View.VISIBLE);

        assertEquals(1, tab.binding.recyclerList.getAdapter().getItemCount());
        assertTrue(tab.binding.subtitleText.getText().toString().contains("1"));
        // one comment per user and spot: the add link is gone
        assertEquals(View.GONE, tab.binding.titleText.getVisibility());
    }
}
