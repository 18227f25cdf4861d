package com.prinevio.azkarga.presentation.screen.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;
import unnamed.AssetReader;
import unnamed.FeatureFlags;

/**
 * From the history's toolbar, the movements with an invoice are listed; the ticked one's invoice is downloaded
 * and opened in the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDownloadJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        FeatureFlags.instance = null; // a fresh process's flags
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    @Test
    public void downloadsTheTickedInvoiceIntoTheViewer() {
        signed.backend.addMovement(SignedInBackend.EMAIL, "RECARGA", "2026-11-03T09:00:00", 4.5, false);
        int second = signed.backend.addMovement(SignedInBackend.EMAIL, "RECARGA", "2026-11-20T18:30:00", 8.75, false);
        signed.backend.addMovement(SignedInBackend.EMAIL, "RESERVA", "2026-11-21T08:00:00", 1.0, true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HistoryFilterJobTest.openHistoryTab(main);
        HistoryFilterJobTest.tapToolbarAction(main, R.id.action_download_invoices);
        Intent download = Shadows.shadowOf(main).getNextStartedActivity();
        HistoryDownloadInvoiceActivity screen = Robolectric.buildActivity(HistoryDownloadInvoiceActivity.class, download).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        RecyclerView list = screen.findViewById(R.id.historyDownloadInvoice_list);
        Tap.shown(list.findViewHolderForAdapterPosition(0).itemView); // the newest
        Tap.shown(screen.findViewById(R.id.historyDownloadInvoice_download));
        ShadowLooper.idleMainLooper();

        Intent viewer = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(VisorPdfActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("documentPdf", false));
        String document = new String(Base64.getDecoder().decode(AssetReader.getInstance().getString("documentPdf")), StandardCharsets.UTF_8);
        assertTrue(document, document.contains("invoice F" + second + " 8.75"));
        assertEquals(1, document.split("invoice ").length - 1);
    }

    @Test
    public void withoutInvoicesTheListIsEmptyAndNothingDownloads() {
        signed.backend.addMovement(SignedInBackend.EMAIL, "RESERVA", "2026-11-21T08:00:00", 1.0, true);

        HistoryDownloadInvoiceActivity screen = Robolectric.buildActivity(HistoryDownloadInvoiceActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        Tap.shown(screen.findViewById(R.id.historyDownloadInvoice_download));
        ShadowLooper.idleMainLooper();
        assertEquals(null, Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
