package com.prinevio.azkarga.presentation.screen.moremobility;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** N1: the marketplace lists the published services by id, and tapping one opens its contracting page. */
@RunWith(RobolectricTestRunner.class)
public class MoreMobilityJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = new SignedInBackend("mara@example.com");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void servicesAreListedAndOpenTheirContractingPage() {
        session.backend.mobilityDescription = "Services for your trips";
        session.backend.addMobilityService("Roadside assistance", 4.5, "https://assist.example/contract");
        session.backend.addMobilityService("Car wash", 9.0, "https://wash.example/contract");

        MoreMobilityServicesActivity screen = Robolectric.buildActivity(MoreMobilityServicesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SignedInBackend.await(() -> list.getChildCount() == 2);
        assertEquals("Services for your trips", ((TextView) screen.findViewById(R.id.subtitleText)).getText().toString());
        View first = list.getChildAt(0);
        assertEquals("Roadside assistance", ((TextView) first.findViewById(R.id.moreMobilityServiceName)).getText().toString());

        list.getChildAt(1).performClick();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://wash.example/contract", opened.getDataString());
    }
}
