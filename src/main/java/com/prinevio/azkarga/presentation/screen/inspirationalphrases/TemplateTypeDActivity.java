package com.prinevio.azkarga.presentation.screen.inspirationalphrases;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import unnamed.CardListViewModel;
import unnamed.PhraseScreenState;
import unnamed.PhraseTemplateType;
import unnamed.TemplateTypeDBinding;

/**
 * Shows a phrase in the D016 or D017 layout. D templates carry no background image. A CTA tap
 * hands its target to MainActivity through static fields and finishes.
 */
public class TemplateTypeDActivity extends AppCompatActivity {
    // extras
    public String userCode = null;
    /**
     * Filled from the intent extras on every resume. If the intent has no extras, the previous
     * values stay in place.
     */
    public InspirationalPhraseResponse phrase = null;
    // view model
    public CardListViewModel sessionHelper;
    // binding
    public TemplateTypeDBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only injection and inflation happen here. Binding happens in onResume, so it runs again
        // on every return to the screen.
        super.onCreate(savedInstanceState);
        // dependency injection
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // inflate layout
        binding = TemplateTypeDBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onResume() {
        // Runs on every resume, so onPhraseShown is reported again each time the screen is
        // resumed.
        super.onResume();
        // session timeout
        AzkargaApplication.getInstance().setSessionTimeout(false);
        // The flag is raised before binding, and nothing in this class clears it.
        PhraseScreenState.setShowing(true);
        // load extras
        loadExtras();
        // load data
        showPhrase(phrase);
        // Runs after binding, so a binding failure skips the report.
        sessionHelper.onPhraseShown(userCode, phrase);
    }

    /**
     * Loads extras
     */
    private void loadExtras() {
        // intent extras
        Bundle extras = getIntent().getExtras();
        // checks if extras are present
        if (extras != null) {
            // load extras
            userCode = extras.getString("userCode");
            // The extra must be an InspirationalPhraseResponse. A missing key leaves phrase null,
            // and getTemplateId() then throws.
            phrase = (InspirationalPhraseResponse) extras.getSerializable("inspirationalPhrase");
        }
    }

    /**
     * Populate information to different template
     *
     * @param phrase phrase
     */
    private void showPhrase(InspirationalPhraseResponse phrase) {
        // selects and populates template
        selectTemplate(phrase);
    }

    /**
     * Selects template to populate phrase
     *
     * @param phrase phrase
     */
    private void selectTemplate(InspirationalPhraseResponse phrase) {
        // display template
        String templateId = phrase.getTemplateId();
        // picks template
        if (PhraseTemplateType.TEMPLATE_D016.name().equalsIgnoreCase(templateId)) {
            // Ids are compared ignoring case. Any id other than D016 or D017, including null,
            // leaves the layouts unbound.
            bindTemplateD016(phrase);
        } else if (PhraseTemplateType.TEMPLATE_D017.name().equalsIgnoreCase(templateId)) {
            bindTemplateD017(phrase);
        }
    }

    /**
     * TEMPLATE D016
     *
     * @param phrase phrase
     */
    public final void bindTemplateD016(final InspirationalPhraseResponse phrase) {
        // content
        binding.layoutD016.setVisibility(View.VISIBLE);
        // A null or empty title hides the view; the text is still assigned unless it is null.
        binding.titleD016.setVisibility(phrase.getTitle() != null && !phrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        // title
        if (phrase.getTitle() != null) {
            binding.titleD016.setText(phrase.getTitle());
        }
        binding.textD016.setVisibility(phrase.getText() != null && !phrase.getText().isEmpty() ? View.VISIBLE : View.GONE);
        // text
        if (phrase.getText() != null) {
            binding.textD016.setText(phrase.getText());
        }
        // cta 1
        binding.button1D016.setVisibility(phrase.getButtonText1() != null && !phrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 1
        if (phrase.getButtonText1() != null) {
            binding.button1D016.setText(phrase.getButtonText1());
        }
        // close
        binding.closeD016.setVisibility(phrase.isCross() ? View.VISIBLE : View.GONE);
        // close
        binding.closeD016.setOnClickListener(v -> dismissD016(v));
        // cta 1 click
        binding.button1D016.setOnClickListener(v -> openCta1D016(phrase, v));
    }

    /**
     * On "CROSS" button click
     *
     * @param view view that activate event
     */
    public final void dismissD016(View view) {
        finish();
    }

    /**
     * Opens "CTA 1" module
     *
     * @param phrase phrase
     * @param view   view that activate event
     */
    public final void openCta1D016(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta1())) {
            // The target is written before the flag, and only for a CTA that isValidCta accepts.
            MainActivity.pendingCta = phrase.getButtonCta1();
            MainActivity.hasPendingCta = true;  // set flag
        }
        // Closes whether or not the CTA was accepted.
        finish();
    }

    /**
     * TEMPLATE D017
     *
     * @param phrase phrase
     */
    public final void bindTemplateD017(final InspirationalPhraseResponse phrase) {
        // content
        binding.layoutD017.setVisibility(View.VISIBLE);
        // D017 adds a second CTA button to the D016 layout.
        binding.titleD017.setVisibility(phrase.getTitle() != null && !phrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        // title
        if (phrase.getTitle() != null) {
            binding.titleD017.setText(phrase.getTitle());
        }
        binding.textD017.setVisibility(phrase.getText() != null && !phrase.getText().isEmpty() ? View.VISIBLE : View.GONE);
        // text
        if (phrase.getText() != null) {
            binding.textD017.setText(phrase.getText());
        }
        // cta 1
        binding.button1D017.setVisibility(phrase.getButtonText1() != null && !phrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 1
        if (phrase.getButtonText1() != null) {
            binding.button1D017.setText(phrase.getButtonText1());
        }
        // cta 2
        binding.button2D017.setVisibility(phrase.getButtonText2() != null && !phrase.getButtonText2().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 2
        if (phrase.getButtonText2() != null) {
            binding.button2D017.setText(phrase.getButtonText2());
        }
        // close
        binding.closeD017.setVisibility(phrase.isCross() ? View.VISIBLE : View.GONE);
        // close
        binding.closeD017.setOnClickListener(v -> dismissD017(v));
        // cta 1 click
        binding.button1D017.setOnClickListener(v -> openCta1D017(phrase, v));
        // cta 2 click
        binding.button2D017.setOnClickListener(v -> openCta2D017(phrase, v));
    }

    /**
     * On "CROSS" button click
     *
     * @param view view that activate event
     */
    public final void dismissD017(View view) {
        finish();
    }

    /**
     * Opens "CTA 1" module
     *
     * @param phrase phrase
     * @param view   view that activate event
     */
    public final void openCta1D017(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta1())) {
            // The target is written before the flag, and only for a CTA that isValidCta accepts.
            MainActivity.pendingCta = phrase.getButtonCta1();
            MainActivity.hasPendingCta = true;  // set flag
        }
        finish();
    }

    /**
     * Opens "CTA 2" module
     *
     * @param phrase phrase
     * @param view   view that activate event
     */
    public final void openCta2D017(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta2())) {
            MainActivity.pendingCta = phrase.getButtonCta2();
            MainActivity.hasPendingCta = true;  // set flag
        }
        // Closes whether or not the second CTA was accepted.
        finish();
    }
}
