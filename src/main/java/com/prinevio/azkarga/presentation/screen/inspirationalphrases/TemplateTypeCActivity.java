package com.prinevio.azkarga.presentation.screen.inspirationalphrases;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import unnamed.CardListViewModel;
import unnamed.PhraseScreenState;
import unnamed.PhraseTemplateType;
import unnamed.TemplateTypeCBinding;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Shows one phrase in one of the C0xx layouts, picked by the phrase's template id. A CTA tap hands
 * its target to MainActivity through static fields and closes this screen.
 */
public class TemplateTypeCActivity extends AppCompatActivity {
    // extras
    public String userCode = null;
    /**
     * Filled from the intent extras on every resume. If the intent has no extras, the values from
     * the previous resume stay in place.
     */
    public InspirationalPhraseResponse phrase = null;
    // view model
    public CardListViewModel sessionHelper;
    // binding
    public TemplateTypeCBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only injection and layout inflation happen here. All phrase binding is deferred to
        // onResume, so it runs again each time the screen comes back to the front.
        super.onCreate(savedInstanceState);
        // dependency injection
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // inflate layout
        binding = TemplateTypeCBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onResume() {
        // These steps run on every resume, not just the first. Rebinding the same phrase is
        // harmless, but onPhraseShown is reported again each time.
        super.onResume();
        // session timeout
        AzkargaApplication.getInstance().setSessionTimeout(false);
        // The showing flag is raised before any binding. Nothing in this class lowers it again;
        // finish() alone leaves it set.
        PhraseScreenState.setShowing(true);
        // load extras
        loadExtras();
        // load data
        showPhrase(phrase);
        // Runs after showPhrase, so if binding throws (for example on a null phrase) nothing is
        // reported.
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
            // Requires the "inspirationalPhrase" extra to hold an InspirationalPhraseResponse. Any
            // other type fails this cast. A missing key leaves phrase null, and selectTemplate
            // then throws on getTemplateId().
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
        if (PhraseTemplateType.TEMPLATE_C011.name().equalsIgnoreCase(templateId)) {
            // Template ids match the PhraseTemplateType names ignoring case, so "template_c011"
            // selects C011. An id outside C011 to C015, or a null id, binds nothing and leaves
            // every layout as inflated.
            bindTemplateC011(phrase);
        } else if (PhraseTemplateType.TEMPLATE_C012.name().equalsIgnoreCase(templateId)) {
            bindTemplateC012(phrase);
        } else if (PhraseTemplateType.TEMPLATE_C013.name().equalsIgnoreCase(templateId)) {
            bindTemplateC013(phrase);
        } else if (PhraseTemplateType.TEMPLATE_C014.name().equalsIgnoreCase(templateId)) {
            bindTemplateC014(phrase);
        } else if (PhraseTemplateType.TEMPLATE_C015.name().equalsIgnoreCase(templateId)) {
            bindTemplateC015(phrase);
        }
    }

    /**
     * TEMPLATE C011
     *
     * @param phrase phrase
     */
    public final void bindTemplateC011(final InspirationalPhraseResponse phrase) {
        // background image
        if (phrase.getImage() != null && !phrase.getImage().isEmpty()) {
            // A non-empty image URL is loaded through Glide with the phrase-image cache options. A
            // null or empty URL falls back to the local drawable below.
            Glide.with(this).load(phrase.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                    .into(binding.imageC011);
        } else {
            // The fallback is set as the view background, not as its image content, so it sits
            // behind anything already in the view.
            binding.imageC011.setBackground(ContextCompat.getDrawable(this, 2131231925));
        }
        // content
        binding.layoutC011.setVisibility(View.VISIBLE);
        // Visibility and text are handled separately. A null or empty title hides the view, yet an
        // empty string is still assigned as text; only null skips setText.
        binding.titleC011.setVisibility(phrase.getTitle() != null && !phrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        // title
        if (phrase.getTitle() != null) {
            binding.titleC011.setText(phrase.getTitle());
        }
        // Same rule as the title: hidden when null or empty, text assigned whenever non-null.
        binding.textC011.setVisibility(phrase.getText() != null && !phrase.getText().isEmpty() ? View.VISIBLE : View.GONE);
        // text
        if (phrase.getText() != null) {
            binding.textC011.setText(phrase.getText());
        }
        // cta 1
        binding.button1C011.setVisibility(phrase.getButtonText1() != null && !phrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 1
        if (phrase.getButtonText1() != null) {
            // The label is only applied when non-null. A null label keeps the layout's default
            // text, but the button is GONE by then.
            binding.button1C011.setText(phrase.getButtonText1());
        }
        // cta 2
        binding.button2C011.setVisibility(phrase.getButtonText2() != null && !phrase.getButtonText2().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 2
        if (phrase.getButtonText2() != null) {
            binding.button2C011.setText(phrase.getButtonText2());
        }
        // close
        binding.closeC011.setVisibility(phrase.isCross() ? View.VISIBLE : View.GONE);
        // close
        binding.closeC011.setOnClickListener(v -> dismissC011(v));
        // cta 1 click
        binding.button1C011.setOnClickListener(v -> openCta1C011(phrase, v));
        // cta 2 click
        binding.button2C011.setOnClickListener(v -> openCta2C011(phrase, v));
    }

    /**
     * On "CROSS" button click
     *
     * @param view view that activate event
     */
    public final void dismissC011(View view) {
        // Closing through the cross never touches MainActivity's pending CTA.
        finish();
    }

    /**
     * Opens "CTA 1" module
     *
     * @param phrase phrase
     * @param view   view that activate event
     */
    public final void openCta1C011(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta1())) {
            // pendingCta is written before hasPendingCta, so the flag is never set while the
            // target is still unassigned. An invalid CTA leaves both fields as they were.
            MainActivity.pendingCta = phrase.getButtonCta1();
            MainActivity.hasPendingCta = true;  // set flag
        }
        // The screen closes whether or not the CTA passed isValidCta.
        finish();
    }

    /**
     * Opens "CTA 2" module
     *
     * @param phrase phrase
     * @param view   view that activate event
     */
    public final void openCta2C011(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta2())) {
            // Same handoff as CTA 1, using the second button's target.
            MainActivity.pendingCta = phrase.getButtonCta2();
            MainActivity.hasPendingCta = true;  // set flag
        }
        // Closes even when the second CTA is rejected.
        finish();
    }

    /**
     * TEMPLATE C012
     *
     * @param phrase phrase
     */
    public final void bindTemplateC012(final InspirationalPhraseResponse phrase) {
        // background image
        if (phrase.getImage() != null && !phrase.getImage().isEmpty()) {
            // C012 has a single CTA button and no second one. The image rules match C011.
            Glide.with(this).load(phrase.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                    .into(binding.imageC012);
        } else {
            // Fallback drawable is set as background, as in C011.
            binding.imageC012.setBackground(ContextCompat.getDrawable(this, 2131231925));
        }
        // content
        binding.layoutC012.setVisibility(View.VISIBLE);
        // Hidden when null or empty; setText only skips null.
        binding.titleC012.setVisibility(phrase.getTitle() != null && !phrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        // title
        if (phrase.getTitle() != null) {
            binding.titleC012.setText(phrase.getTitle());
        }
        binding.textC012.setVisibility(phrase.getText() != null && !phrase.getText().isEmpty() ? View.VISIBLE : View.GONE);
        // text
        if (phrase.getText() != null) {
            binding.textC012.setText(phrase.getText());
        }
        // cta 1
        binding.button1C012.setVisibility(phrase.getButtonText1() != null && !phrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 1
        if (phrase.getButtonText1() != null) {
            binding.button1C012.setText(phrase.getButtonText1());
        }
        // close
        binding.closeC012.setVisibility(phrase.isCross() ? View.VISIBLE : View.GONE);
        // close
        binding.closeC012.setOnClickListener(v -> dismissC012(v));
        // cta 1 click
        binding.button1C012.setOnClickListener(v -> openCta1C012(phrase, v));
    }

    /**
     * On "CROSS" button click
     *
     * @param view view that activate event
     */
    public final void dismissC012(View view) {
        finish();
    }

    /**
     * Opens "CTA 1" module
     *
     * @param phrase phrase
     * @param view   view that activate event
     */
    public final void openCta1C012(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta1())) {
            // Target is written before the flag, and only when isValidCta accepts it.
            MainActivity.pendingCta = phrase.getButtonCta1();
            MainActivity.hasPendingCta = true;  // set flag
        }
        // Always closes, valid CTA or not.
        finish();
    }

    /**
     * TEMPLATE C013
     *
     * @param phrase phrase
     */
    public final void bindTemplateC013(final InspirationalPhraseResponse phrase) {
        // background image
        if (phrase.getImage() != null && !phrase.getImage().isEmpty()) {
            // C013 has no body text, only a title and two CTAs.
            Glide.with(this).load(phrase.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                    .into(binding.imageC013);
        } else {
            // Fallback drawable is set as background, as in C011.
            binding.imageC013.setBackground(ContextCompat.getDrawable(this, 2131231925));
        }
        // content
        binding.layoutC013.setVisibility(View.VISIBLE);
        // Hidden when null or empty; setText only skips null.
        binding.titleC013.setVisibility(phrase.getTitle() != null && !phrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        // title
        if (phrase.getTitle() != null) {
            binding.titleC013.setText(phrase.getTitle());
        }
        // cta 1
        binding.button1C013.setVisibility(phrase.getButtonText1() != null && !phrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 1
        if (phrase.getButtonText1() != null) {
            binding.button1C013.setText(phrase.getButtonText1());
        }
        // cta 2
        binding.button2C013.setVisibility(phrase.getButtonText2() != null && !phrase.getButtonText2().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 2
        if (phrase.getButtonText2() != null) {
            binding.button2C013.setText(phrase.getButtonText2());
        }
        // close
        binding.closeC013.setVisibility(phrase.isCross() ? View.VISIBLE : View.GONE);
        // close
        binding.closeC013.setOnClickListener(v -> dismissC013(v));
        // cta 1 click
        binding.button1C013.setOnClickListener(v -> openCta1C013(phrase, v));
        // cta 2 click
        binding.button2C013.setOnClickListener(v -> openCta2C013(phrase, v));
    }

    /**
     * On "CROSS" button click
     *
     * @param view view that activate event
     */
    public final void dismissC013(View view) {
        finish();
    }

    /**
     * Opens "CTA 1" module
     *
     * @param phrase phrase
     * @param view   view that activate event
     */
    public final void openCta1C013(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta1())) {
            // Target is written before the flag, and only when isValidCta accepts it.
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
    public final void openCta2C013(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta2())) {
            // Second CTA handoff, with the same ordering and validity rule.
            MainActivity.pendingCta = phrase.getButtonCta2();
            MainActivity.hasPendingCta = true;  // set flag
        }
        finish();
    }

    /**
     * TEMPLATE C014
     *
     * @param phrase phrase
     */
    public final void bindTemplateC014(final InspirationalPhraseResponse phrase) {
        // background image
        if (phrase.getImage() != null && !phrase.getImage().isEmpty()) {
            // C014 has only a title and one CTA.
            Glide.with(this).load(phrase.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                    .into(binding.imageC014);
        } else {
            // Fallback drawable is set as background, as in C011.
            binding.imageC014.setBackground(ContextCompat.getDrawable(this, 2131231925));
        }
        // content
        binding.layoutC014.setVisibility(View.VISIBLE);
        binding.titleC014.setVisibility(phrase.getTitle() != null && !phrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        // title
        if (phrase.getTitle() != null) {
            binding.titleC014.setText(phrase.getTitle());
        }
        // cta 1
        binding.button1C014.setVisibility(phrase.getButtonText1() != null && !phrase.getButtonText1().isEmpty() ? View.VISIBLE : View.GONE);
        // cta 1
        if (phrase.getButtonText1() != null) {
            binding.button1C014.setText(phrase.getButtonText1());
        }
        // close
        binding.closeC014.setVisibility(phrase.isCross() ? View.VISIBLE : View.GONE);
        // close
        binding.closeC014.setOnClickListener(v -> dismissC014(v));
        // cta 1 click
        binding.button1C014.setOnClickListener(v -> openCta1C014(phrase, v));
    }

    /**
     * On "CROSS" button click
     *
     * @param view view that activate event
     */
    public final void dismissC014(View view) {
        finish();
    }

    /**
     * Opens "CTA 1" module
     *
     * @param phrase phrase
     * @param view   view that activate event
     */
    public final void openCta1C014(final InspirationalPhraseResponse phrase, View view) {
        // set cta
        if (sessionHelper.isValidCta(phrase.getButtonCta1())) {
            // Target is written before the flag, and only when isValidCta accepts it.
            MainActivity.pendingCta = phrase.getButtonCta1();
            MainActivity.hasPendingCta = true;  // set flag
        }
        finish();
    }

    /**
     * TEMPLATE C015
     *
     * @param phrase phrase
     */
    public final void bindTemplateC015(final InspirationalPhraseResponse phrase) {
        // background image
        if (phrase.getImage() != null && !phrase.getImage().isEmpty()) {
            // C015 has no CTA buttons. The cross is its only way out, and only when isCross() is
            // true.
            Glide.with(this).load(phrase.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                    .into(binding.imageC015);
        } else {
            // Fallback drawable is set as background, as in C011.
            binding.imageC015.setBackground(ContextCompat.getDrawable(this, 2131231925));
        }
        // content
        binding.layoutC015.setVisibility(View.VISIBLE);
        binding.titleC015.setVisibility(phrase.getTitle() != null && !phrase.getTitle().isEmpty() ? View.VISIBLE : View.GONE);
        // title
        if (phrase.getTitle() != null) {
            binding.titleC015.setText(phrase.getTitle());
        }
        binding.textC015.setVisibility(phrase.getText() != null && !phrase.getText().isEmpty() ? View.VISIBLE : View.GONE);
        // text
        if (phrase.getText() != null) {
            binding.textC015.setText(phrase.getText());
        }
        // close
        binding.closeC015.setVisibility(phrase.isCross() ? View.VISIBLE : View.GONE);
        // close
        binding.closeC015.setOnClickListener(v -> dismissC015(v));
    }

    /**
     * On "CROSS" button click
     *
     * @param view view that activate event
     */
    public final void dismissC015(View view) {
        finish();
    }
}
