/*
 * Shows one inspirational phrase in one of five layouts, chosen by the phrase's template id.
 * onCreate runs the app component's inject on this activity and inflates the binding. Each
 * onResume clears the application's pending-phrase flag, marks the phrase screen as showing, reads
 * the user code and phrase from the intent, binds the matching template and registers the phrase
 * as shown. The cross buttons only close the activity. A call-to-action button also hands its
 * action to MainActivity's static pendingCta and navigateToCta fields when utils.isValidCta
 * accepts it, then closes the activity.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import unnamed.ActivityTemplateBinding;
import unnamed.CardListViewModel;
import unnamed.PhraseScreenState;
import unnamed.PhraseTemplateType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class TemplateTypeAActivity extends AppCompatActivity {

    /**
     * Set in onCreate, and every bind method writes through it, so templates can only be bound
     * after onCreate has run.
     */
    public ActivityTemplateBinding binding;

    /**
     * This class never assigns this field, yet onResume and every call-to-action handler
     * dereference it.
     */
    public CardListViewModel utils;
    public String userCode = null;
    /**
     * Stays null until readIntentExtras finds an extras bundle, and showTemplate cannot take a
     * null phrase.
     */
    public InspirationalPhraseResponse phrase = null;

    /**
     * With no extras bundle, both fields keep their previous values; a missing key in a present
     * bundle yields null for that field.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userCode = extras.getString("userCode");
            phrase = (InspirationalPhraseResponse) extras.getSerializable("inspirationalPhrase");
        }

    }

    /**
     * Passes the phrase straight to showTemplate.
     */
    public final void showPhrase(InspirationalPhraseResponse inspirational) {
        this.showTemplate(inspirational);
    }

    //A001 - "image", CROSS, "title", "subtitle", BUTTON1, "buttonText1", BUTTON2, "buttonText2"

    public final void onCrossA001Clicked(View v) {
        // Closing through the cross leaves MainActivity's pending fields unchanged.
        finish();
    }

    /**
     * A valid button-1 action, for example, ends with MainActivity.pendingCta holding that action
     * and navigateToCta set to true; an invalid one changes neither field.
     */
    public final void onCta1A001Clicked(InspirationalPhraseResponse inspirational, View v) {
        if (utils.isValidCta(inspirational.getButtonCta1())) {
            MainActivity.pendingCta = inspirational.getButtonCta1();
            MainActivity.navigateToCta = true;
        }
        // Runs whether or not the action was valid, so a button press always closes the screen.
        finish();
    }

    public final void onCta2A001Clicked(InspirationalPhraseResponse inspirational, View v) {
        if (utils.isValidCta(inspirational.getButtonCta2())) {
            MainActivity.pendingCta = inspirational.getButtonCta2();
            MainActivity.navigateToCta = true;
        }
        finish();
    }
    //A002 - "image", CROSS, "title", "subtitle", BUTTON1, "buttonText1"

    public final void onCrossA002Clicked(View v) {
        finish();
    }

    /**
     * Same flow as the A001 handlers; A002 has only the first button.
     */
    public final void onCta1A002Clicked(InspirationalPhraseResponse inspirational, View v) {
        if (utils.isValidCta(inspirational.getButtonCta1())) {
            MainActivity.pendingCta = inspirational.getButtonCta1();
            MainActivity.navigateToCta = true;
        }
        finish();
    }

    //A003 - "image", CROSS, "title", BUTTON1, "buttonText1", BUTTON2, "buttonText2"

    public final void onCrossA003Clicked(View v) {
        finish();
    }

    /**
     * Like the other button handlers, A003 stores the action and flags navigation only when
     * isValidCta accepts it.
     */
    public final void onCta1A003Clicked(InspirationalPhraseResponse inspirational, View v) {
        // The getter is read once, so the value that is checked is the same value that gets
        // stored.
        String cta = inspirational.getButtonCta1();
        if (utils.isValidCta(cta)) {
            MainActivity.pendingCta = cta;
            MainActivity.navigateToCta = true;
        }
        finish();
    }

    public final void onCta2A003Clicked(InspirationalPhraseResponse inspirational, View v) {
        String cta = inspirational.getButtonCta2();
        if (utils.isValidCta(cta)) {
            MainActivity.pendingCta = cta;
            MainActivity.navigateToCta = true;
        }
        finish();
    }
    //A004 - "image", CROSS, "title", BUTTON1, "buttonText1"

    public final void onCrossA004Clicked(View v) {
        finish();
    }

    /**
     * A004's single button follows the same check, store and finish steps.
     */
    public final void onCta1A004Clicked(InspirationalPhraseResponse inspirational, View v) {
        if (utils.isValidCta(inspirational.getButtonCta1())) {
            MainActivity.pendingCta = inspirational.getButtonCta1();
            MainActivity.navigateToCta = true;
        }
        finish();
    }
    //A005 - "image", CROSS, "title", "subtitle"

    public final void onCrossA005Clicked(View v) {
        // A005 has no buttons, so the cross is its only handler.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate and before the layout is inflated.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        binding = ActivityTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // These steps run on every resume, not just the first one. Returning to this activity
        // rereads the extras, binds the template again and calls registerPhraseShown again.
        AzkargaApplication.getInstance().setPendingInspirationalPhrase(false);
        PhraseScreenState.setShowing(true);
        // The extras must be read before showPhrase, which needs the phrase field.
        readIntentExtras();
        showPhrase(phrase);
        utils.registerPhraseShown(userCode, phrase);
    }


    /**
     * Matching ignores case, so a template id of "template_a003" selects TEMPLATE_A003. An unknown
     * or null id matches no branch, because equalsIgnoreCase(null) is false, and then no layout is
     * made visible.
     */
    public final void showTemplate(InspirationalPhraseResponse inspirational) {

        String template = inspirational.getTemplateId();

        if (PhraseTemplateType.TEMPLATE_A001.name().equalsIgnoreCase(template)) {
            bindTemplateA001(inspirational);
        } else if (PhraseTemplateType.TEMPLATE_A002.name().equalsIgnoreCase(template)) {
            bindTemplateA002(inspirational);
        } else if (PhraseTemplateType.TEMPLATE_A003.name().equalsIgnoreCase(template)) {
            bindTemplateA003(inspirational);
        } else if (PhraseTemplateType.TEMPLATE_A004.name().equalsIgnoreCase(template)) {
            bindTemplateA004(inspirational);
        } else if (PhraseTemplateType.TEMPLATE_A005.name().equalsIgnoreCase(template)) {
            bindTemplateA005(inspirational);
        }
    }

    /**
     * Only layoutA001 is set visible here; the other template layouts are not touched. Each text
     * view is shown only for a non-null, non-empty value, and the click listeners capture the
     * phrase passed in.
     */
    public final void bindTemplateA001(InspirationalPhraseResponse inspirationalPhrase) {


        // If the image is null or empty, nothing is loaded and the image view keeps its current
        // content.
        if (inspirationalPhrase.getImage() != null && !inspirationalPhrase.getImage().isEmpty())
            Glide.with(this).load(inspirationalPhrase.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageA001);

        binding.layoutA001.setVisibility(View.VISIBLE);
        // For a title of "", visibility becomes GONE but setText still runs; for a null title, the
        // view is GONE and its text is left unchanged.
        binding.titleA001.setVisibility(inspirationalPhrase.getTitle() != null && !inspirationalPhrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getTitle() != null)
            binding.titleA001.setText(inspirationalPhrase.getTitle());
        binding.textA001.setVisibility(inspirationalPhrase.getText() != null && !inspirationalPhrase.getText().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getText() != null)
            binding.textA001.setText(inspirationalPhrase.getText());
        binding.button1A001.setVisibility(inspirationalPhrase.getButtonText1() != null && !inspirationalPhrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getButtonText1() != null)
            binding.button1A001.setText(inspirationalPhrase.getButtonText1());
        binding.button2A001.setVisibility(inspirationalPhrase.getButtonText2() != null && !inspirationalPhrase.getButtonText2().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getButtonText2() != null)
            binding.button2A001.setText(inspirationalPhrase.getButtonText2());
        // The listener below is attached even when the cross is hidden, but a GONE view cannot
        // receive taps.
        binding.crossA001.setVisibility(inspirationalPhrase.isCross() ? View.VISIBLE : View.GONE);
        binding.crossA001.setOnClickListener(v -> onCrossA001Clicked(v));
        binding.button1A001.setOnClickListener(v -> onCta1A001Clicked(inspirationalPhrase, v));
        binding.button2A001.setOnClickListener(v -> onCta2A001Clicked(inspirationalPhrase, v));
    }

    /**
     * Same steps as A001, with the image, title, text and one button.
     */
    public final void bindTemplateA002(InspirationalPhraseResponse inspirationalPhrase) {
        if (inspirationalPhrase.getImage() != null && !inspirationalPhrase.getImage().isEmpty())
            Glide.with(this).load(inspirationalPhrase.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageA002);

        binding.layoutA002.setVisibility(View.VISIBLE);
        binding.titleA002.setVisibility(inspirationalPhrase.getTitle() != null && !inspirationalPhrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getTitle() != null)
            binding.titleA002.setText(inspirationalPhrase.getTitle());
        binding.textA002.setVisibility(inspirationalPhrase.getText()!= null && !inspirationalPhrase.getText().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getText() != null)
            binding.textA002.setText(inspirationalPhrase.getText());
        binding.button1A002.setVisibility(inspirationalPhrase.getButtonText1() != null && !inspirationalPhrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getButtonText1() != null)
            binding.button1A002.setText(inspirationalPhrase.getButtonText1());
        binding.crossA002.setVisibility(inspirationalPhrase.isCross() ? View.VISIBLE : View.GONE);
        binding.crossA002.setOnClickListener(v -> onCrossA002Clicked(v));
        binding.button1A002.setOnClickListener(v -> onCta1A002Clicked(inspirationalPhrase, v));

    }

    /**
     * Same steps as A001, but without a text view.
     */
    public final void bindTemplateA003(InspirationalPhraseResponse inspirationalPhrase) {
        if (inspirationalPhrase.getImage() != null && !inspirationalPhrase.getImage().isEmpty())
            Glide.with(this).load(inspirationalPhrase.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageA003);

        binding.layoutA003.setVisibility(View.VISIBLE);
        binding.titleA003.setVisibility(inspirationalPhrase.getTitle() != null && !inspirationalPhrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getTitle() != null)
            binding.titleA003.setText(inspirationalPhrase.getTitle());
        binding.button1A003.setVisibility(inspirationalPhrase.getButtonText1() != null && !inspirationalPhrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getButtonText1() != null)
            binding.button1A003.setText(inspirationalPhrase.getButtonText1());
        binding.button2A003.setVisibility(inspirationalPhrase.getButtonText2() != null && !inspirationalPhrase.getButtonText2().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getButtonText2() != null)
            binding.button2A003.setText(inspirationalPhrase.getButtonText2());
        binding.crossA003.setVisibility(inspirationalPhrase.isCross() ? View.VISIBLE : View.GONE);
        binding.crossA003.setOnClickListener(v -> onCrossA003Clicked(v));
        binding.button1A003.setOnClickListener(v -> onCta1A003Clicked(inspirationalPhrase, v));
        binding.button2A003.setOnClickListener(v -> onCta2A003Clicked(inspirationalPhrase, v));


    }

    /**
     * A004 binds only the image, title, one button and the cross.
     */
    public final void bindTemplateA004(InspirationalPhraseResponse inspirationalPhrase) {
        if (inspirationalPhrase.getImage() != null && !inspirationalPhrase.getImage().isEmpty())
            Glide.with(this).load(inspirationalPhrase.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageA004);

        binding.layoutA004.setVisibility(View.VISIBLE);
        binding.titleA004.setVisibility(inspirationalPhrase.getTitle() != null && !inspirationalPhrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getTitle() != null)
            binding.titleA004.setText(inspirationalPhrase.getTitle());

        binding.button1A004.setVisibility(inspirationalPhrase.getButtonText1() != null && !inspirationalPhrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getButtonText1() != null)
            binding.button1A004.setText(inspirationalPhrase.getButtonText1());
        binding.crossA004.setVisibility(inspirationalPhrase.isCross() ? View.VISIBLE : View.GONE);
        binding.crossA004.setOnClickListener(v -> onCrossA004Clicked(v));
        binding.button1A004.setOnClickListener(v -> onCta1A004Clicked(inspirationalPhrase, v));

    }

    /**
     * A005 binds no buttons, so the user can only close this template through the cross, and only
     * when isCross is true.
     */
    public final void bindTemplateA005(InspirationalPhraseResponse inspirationalPhrase) {
        if (inspirationalPhrase.getImage() != null && !inspirationalPhrase.getImage().isEmpty())
            Glide.with(this).load(inspirationalPhrase.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageA005);

        binding.layoutA005.setVisibility(View.VISIBLE);
        binding.titleA005.setVisibility(inspirationalPhrase.getTitle() != null && !inspirationalPhrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getTitle() != null)
            binding.titleA005.setText(inspirationalPhrase.getTitle());

        binding.textA005.setVisibility(inspirationalPhrase.getText() != null && !inspirationalPhrase.getText().isEmpty() ? View.VISIBLE : View.GONE);
        if (inspirationalPhrase.getText() != null)
            binding.textA005.setText(inspirationalPhrase.getText());

        binding.crossA005.setVisibility(inspirationalPhrase.isCross() ? View.VISIBLE : View.GONE);
        binding.crossA005.setOnClickListener(v -> onCrossA005Clicked(v));
    }
}
