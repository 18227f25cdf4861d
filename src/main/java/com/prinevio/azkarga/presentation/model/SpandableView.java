/*
 * Turns part of a TextView's text into a tappable link that opens HtmlViewerActivity. A
 * SpandableView bundles the text, a url value or key, the target view, the span bounds and an
 * optional RegisterViewModel. The static spandabbleText applies them: it builds a SpannableString,
 * attaches a ClickableSpan over the range, and installs LinkMovementMethod so taps reach the span.
 * The address to send is chosen when the link is clicked, not when it is set up.
 */
package com.prinevio.azkarga.presentation.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;

import unnamed.RegisterViewModel;

public class SpandableView {

    private String resourceString;
    private String url;
    private TextView textView;
    /**
     * The span start (inclusive) and end (exclusive) are character offsets into resourceString.
     * They must satisfy 0 <= start <= end <= length, or setSpan throws IndexOutOfBoundsException.
     */
    private int startSpandable;
    private int endSpandable;
    /**
     * Set only by the six-argument constructor and has no setter, so it cannot change after
     * construction.
     */
    private RegisterViewModel signUpViewModel;

    /**
     * Leaves signUpViewModel null, so the two-argument spandabbleText opens the url as it is.
     */
    public SpandableView(String resourceString, String url, TextView textView, int startSpandable, int endSpandable) {
        this.resourceString = resourceString;
        this.url = url;
        this.textView = textView;
        this.startSpandable = startSpandable;
        this.endSpandable = endSpandable;
    }

    public SpandableView(String resourceString, String url, TextView textView, int startSpandable, int endSpandable, RegisterViewModel signUpViewModel) {
        this.resourceString = resourceString;
        this.url = url;
        this.textView = textView;
        this.startSpandable = startSpandable;
        this.endSpandable = endSpandable;
        this.signUpViewModel = signUpViewModel;
    }

    private int calculateSizeSpandable(){
        return resourceString.length();
    }

    /** The view's own view model, if any, resolves the key; with none, the url field is the address itself. */
    public static void spandabbleText(Context context, SpandableView spandableView) {
        spandabbleText(context, spandableView, spandableView.signUpViewModel);
    }

    /**
     * An explicit signUpViewModel argument takes the place of the one stored in spandableView. For
     * example, resourceString "Accept the terms" with start 11 and end 16 makes only "terms"
     * tappable.
     */
    public static void spandabbleText(Context context, SpandableView spandableView, RegisterViewModel signUpViewModel) {
        SpannableString termsAndConditionsString = new SpannableString(spandableView.getResourceString());
        ClickableSpan clickable = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // With a view model the url field is passed as a key to getLegalTextByKey. The
                // result goes to HtmlViewerActivity under the "htmlViewerUrl" extra.
                String url = signUpViewModel != null ? signUpViewModel.getLegalTextByKey(spandableView.getUrl()) : spandableView.getUrl();
                Intent intent = new Intent(context, HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", url);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super.updateDrawState applies the default link look, and the next two lines
                // replace it with no underline and the app's yellowPrimary color.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.yellowPrimary));
            }
        };
        termsAndConditionsString.setSpan(clickable, spandableView.getStartSpandable(), spandableView.getEndSpandable(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spandableView.getTextView().setText(termsAndConditionsString);
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan. The
        // transparent highlight color stops the tapped range from showing a colored background.
        spandableView.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        spandableView.getTextView().setHighlightColor(Color.TRANSPARENT);
    }

    public int getEndSpandable() {
        return endSpandable;
    }

    public String getResourceString() {
        return resourceString;
    }

    public int getStartSpandable() {
        return startSpandable;
    }

    public TextView getTextView() {
        return textView;
    }

    public String getUrl() {
        return url;
    }

    public void setEndSpandable(int endSpandable) {
        this.endSpandable = endSpandable;
    }

    public void setResourceString(String resourceString) {
        this.resourceString = resourceString;
    }

    public void setStartSpandable(int startSpandable) {
        this.startSpandable = startSpandable;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
