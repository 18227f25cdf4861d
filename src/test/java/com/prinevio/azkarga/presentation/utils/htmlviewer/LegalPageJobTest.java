package com.prinevio.azkarga.presentation.utils.htmlviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.presentation.model.SpandableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A "more info" legal link opens the privacy page in the viewer, which Close leaves. */
@RunWith(RobolectricTestRunner.class)
public class LegalPageJobTest {

    @Test
    public void legalLinkOpensThePageInTheViewer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView link = new TextView(host);
        SpandableView.spandabbleText(host, new SpandableView("More info", Environments.getURLPrivacyPolicyFinality(), link, 0, 4));
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, 1, ClickableSpan.class)[0].onClick(link);

        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(HtmlViewerActivity.class.getName(), opened.getComponent().getClassName());
        HtmlViewerActivity viewer = Robolectric.buildActivity(HtmlViewerActivity.class, opened).setup().get();
        assertEquals(Environments.getURLPrivacyPolicyFinality(), Shadows.shadowOf(viewer.binding.webView).getLastLoadedUrl());
        assertTrue(viewer.binding.webView.getSettings().getJavaScriptEnabled());

        Tap.shown(viewer.binding.toolbarLayout.cancelButton);
        assertTrue(viewer.isFinishing());
    }
}
