/*
 * Fills a TextView with a localised legal-documents link and makes its links clickable.
 */
package com.privorio.wallboxutils.extensions;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewKt {
    public static final void localiseLegalDocumentsUrl(TextView $this$localiseLegalDocumentsUrl, int id, String legalDocumentResourceName, String resourceName, int baseDocumentsUrl) {
        Intrinsics.checkNotNullParameter($this$localiseLegalDocumentsUrl, "$this$localiseLegalDocumentsUrl");
        Intrinsics.checkNotNullParameter(resourceName, "resourceName");
        Context context = $this$localiseLegalDocumentsUrl.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The returned int is used as a string resource id for the URL text.
        int localisedLegalDocumentsUrl = ContextExtensionsKt.getLocalisedLegalDocumentsUrl(context, legalDocumentResourceName, resourceName, baseDocumentsUrl);
        // Resource id is formatted with the URL string as its argument, so that string needs a
        // matching placeholder.
        String strFormat = $this$localiseLegalDocumentsUrl.getResources().getString(id, $this$localiseLegalDocumentsUrl.getResources().getString(localisedLegalDocumentsUrl));
        Intrinsics.checkNotNullExpressionValue(strFormat, "resources.getString(text\u2026 resources.getString(id))");
        // The formatted text is parsed as HTML so its link markup renders, and the movement method
        // then lets taps open the links.
        $this$localiseLegalDocumentsUrl.setText(StringExtensionsKt.fromHtml(strFormat));
        $this$localiseLegalDocumentsUrl.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
