package com.prinevio.azkarga.presentation.screen.moremobility;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.prinevio.azkarga.Inbox;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScreenConfigRegistry;

/** An inbox message's button opens the marketplace; its services card lists the published services, and one opens its contracting page. */
@RunWith(RobolectricTestRunner.class)
public class MoreMobilityJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        Inbox.clear();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    @Test
    public void theMarketplaceListsItsServicesAndOpensTheirContractingPage() {
        signed.backend.mobilityDescription = "Services for your trips";
        signed.backend.mobilitySections.add(JsonParser.parseString(
                "{\"sectionId\":1,\"name\":\"Services\",\"description\":\"For your car\",\"action\":\"MARKET_SERVICES\"}").getAsJsonObject());
        signed.backend.addMobilityService("Roadside assistance", 4.5, "https://assist.example/contract");
        signed.backend.addMobilityService("Car wash", 9.0, "https://wash.example/contract");
        Inbox.received("m1", "Marketplace", "New services for your trips", "novedades", System.currentTimeMillis(),
                "{\"text\":\"See them\",\"action\":\"MARKET\",\"actionDetail\":\"\"}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        Inbox.followButton(main);
        View market = main.get().getSupportFragmentManager().findFragmentByTag(ScreenConfigRegistry.Screen.MORE_MOBILITY_FRAGMENT.name()).requireView();
        RecyclerView cards = market.findViewById(R.id.recycler_view);
        SignedInBackend.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        Tap.shown(cards.findViewHolderForAdapterPosition(0).itemView);
        Intent toServices = Shadows.shadowOf(main.get()).getNextStartedActivity();

        MoreMobilityServicesActivity screen = Robolectric.buildActivity(MoreMobilityServicesActivity.class, toServices).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SignedInBackend.await(() -> list.getChildCount() == 2);
        assertEquals("Services for your trips", ((TextView) screen.findViewById(R.id.subtitleText)).getText().toString());
        assertEquals("Roadside assistance", ((TextView) list.getChildAt(0).findViewById(R.id.moreMobilityServiceName)).getText().toString());

        Tap.shown(list.getChildAt(1));
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://wash.example/contract", opened.getDataString());
    }
}
