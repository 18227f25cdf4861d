/*
 * Shows one inspirational phrase in one of five layouts, picked by the phrase's template id, and
 * can pass a chosen call-to-action back to the main screen. onCreate injects dependencies and
 * inflates the view binding. Each onResume clears the application's pending-phrase flag, marks the
 * phrase screen active, reads the user code and phrase from the launching Intent, renders the
 * matching layout, then reports the view through phraseHelper. A render method fills one layout's
 * image, colours, texts and buttons from the phrase and wires its click handlers; button handlers
 * may store a CTA in MainActivity's static pendingCta and hasPendingCta fields, and every handler
 * closes the activity.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import unnamed.CardListViewModel;
import androidx.core.content.ContextCompat;
import unnamed.PhraseScreenState;
import unnamed.PhraseTemplateType;
import unnamed.TemplateTypeBBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Template type B activity that implements all Template B variants
 */
public class TemplateTypeBActivity extends AppCompatActivity {
    // Data from extras
    public String userCode = null;
    /**
     * Filled from the Intent extras by loadExtras; it is dereferenced in dispatchTemplate without
     * a null check, so the launching Intent must carry a serializable "inspirationalPhrase" extra.
     */
    public InspirationalPhraseResponse inspirationalPhrase = null;

    /**
     * Nothing in this class assigns this field, yet onResume and the button handlers call it, so
     * it must be set before onResume runs; the inject call in onCreate is the only step applied to
     * this object before then.
     */
    public CardListViewModel phraseHelper;

    /**
     * Holds every view of all five template layouts; render methods touch only the views whose
     * names end in their own template suffix.
     */
    public TemplateTypeBBinding binding;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view work, so phraseHelper is in place before onResume and any click can
        // reach it.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        
        // The binding is created here, once, so the render methods called from onResume always
        // find inflated views.
        binding = TemplateTypeBBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the foreground, so this flag reset, the extras read,
        // the render and the view tracking all repeat each time, not just at first launch.
        AzkargaApplication.getInstance().setPendingInspirationalPhrase(false);

        PhraseScreenState.setActive(true);

        // Must precede rendering and tracking, which both read the fields it sets.
        loadExtras();

        renderPhrase(inspirationalPhrase);

        // Called after rendering with the same fields, so each resume, including a return from the
        // background, reports one more view.
        phraseHelper.trackPhraseView(userCode, inspirationalPhrase);
    }

    /**
     * Reads both extras into the shared fields; with no extras bundle the fields keep their
     * earlier values, which are null on a first launch.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userCode = extras.getString("userCode");
            // The cast throws ClassCastException if the extra holds a different Serializable type.
            inspirationalPhrase = (InspirationalPhraseResponse) extras.getSerializable("inspirationalPhrase");
        }
    }

    private void renderPhrase(InspirationalPhraseResponse phrase) {
        dispatchTemplate(phrase);
    }

    /**
     * Compares the id to the enum constant names ignoring case, so "template_b007" selects
     * TEMPLATE_B007 and renderTemplateB007. A null id or one matching none of the five runs no
     * render method and wires no click handlers, since equalsIgnoreCase returns false for null.
     */
    private void dispatchTemplate(InspirationalPhraseResponse phrase) {
        String templateId = phrase.getTemplateId();

        if (PhraseTemplateType.TEMPLATE_B006.name().equalsIgnoreCase(templateId)) {
            renderTemplateB006(phrase);
        } else if (PhraseTemplateType.TEMPLATE_B007.name().equalsIgnoreCase(templateId)) {
            renderTemplateB007(phrase);
        } else if (PhraseTemplateType.TEMPLATE_B008.name().equalsIgnoreCase(templateId)) {
            renderTemplateB008(phrase);
        } else if (PhraseTemplateType.TEMPLATE_B009.name().equalsIgnoreCase(templateId)) {
            renderTemplateB009(phrase);
        } else if (PhraseTemplateType.TEMPLATE_B010.name().equalsIgnoreCase(templateId)) {
            renderTemplateB010(phrase);
        }
    }

    /** Cross button click listener for B006 */
    public final void onCrossClickB006(View v){
        // Only closes the screen; no CTA is stored.
        finish();
    }
    
    /** Button 1 click listener for B006 */
    public final void onButton1ClickB006(InspirationalPhraseResponse p, View v){
        // The first CTA is stored only when phraseHelper.hasValue accepts it; otherwise the screen
        // still closes but leaves MainActivity's pending fields as they were. pendingCta is
        // written before the hasPendingCta flag, and nothing here sets the flag back to false.
        if(phraseHelper.hasValue(p.getButtonCta1())){
            MainActivity.pendingCta = p.getButtonCta1();
            MainActivity.hasPendingCta = true;
        }
        finish();
    }
    
    /** Button 2 click listener for B006 */
    public final void onButton2ClickB006(InspirationalPhraseResponse p, View v){
        // Same as button 1 but uses the phrase's second CTA.
        if(phraseHelper.hasValue(p.getButtonCta2())){
            MainActivity.pendingCta = p.getButtonCta2();
            MainActivity.hasPendingCta = true;
        }
        finish();
    }

    /** Cross button click listener for B007 */
    public final void onCrossClickB007(View v){
        finish();
    }
    
    /** Button 1 click listener for B007 */
    public final void onButton1ClickB007(InspirationalPhraseResponse p, View v){
        // Same rule as the B006 button 1 handler: store the first CTA if hasValue accepts it, then
        // close.
        if(phraseHelper.hasValue(p.getButtonCta1())){
            MainActivity.pendingCta = p.getButtonCta1();
            MainActivity.hasPendingCta = true;
        }
        finish();
    }

    /** Button 1 click listener for B008 */
    public final void onButton1ClickB008(InspirationalPhraseResponse p, View v){
        // Stores the first CTA when accepted, then closes the screen in every case.
        if(phraseHelper.hasValue(p.getButtonCta1())){
            MainActivity.pendingCta = p.getButtonCta1();
            MainActivity.hasPendingCta = true;
        }
        finish();
    }
    
    /** Cross button click listener for B008 */
    public final void onCrossClickB008(View v){
        finish();
    }
    
    /** Button 2 click listener for B008 */
    public final void onButton2ClickB008(InspirationalPhraseResponse p, View v){
        // Stores the second CTA when accepted, then closes the screen in every case.
        if(phraseHelper.hasValue(p.getButtonCta2())){
            MainActivity.pendingCta = p.getButtonCta2();
            MainActivity.hasPendingCta = true;
        }
        finish();
    }

    /** Cross button click listener for B009 */
    public final void onCrossClickB009(View v){
        finish();
    }
    
    /** Button 1 click listener for B009 */
    public final void onButton1ClickB009(InspirationalPhraseResponse p, View v){
        // Stores the first CTA when accepted, then closes; B009 has no second button.
        if(phraseHelper.hasValue(p.getButtonCta1())){
            MainActivity.pendingCta = p.getButtonCta1();
            MainActivity.hasPendingCta = true;
        }
        finish();
    }

    /** Cross button click listener for B010 */
    public final void onCrossClickB010(View v){
        finish();
    }

    /**
     * Render Template B006 
     */
    public final void renderTemplateB006(final InspirationalPhraseResponse p){

        // Set image if available
        if (p.getImage() != null && !p.getImage().isEmpty()) {
            // Glide ties the load to this activity's lifecycle and fills the view asynchronously;
            // AUTOMATIC lets Glide choose which data to keep in its disk cache.
            Glide.with(this)
                .load(p.getImage())
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.imageB006);
        } else {
            // With no image URL the fallback drawable is set as the view background, not as its
            // image content.
            binding.imageB006.setBackground(ContextCompat.getDrawable(this, R.drawable.sugerencia_background));
        }
        
        // Only this template's layout is made visible; the other templates' layouts are not
        // touched here.
        binding.layoutB006.setVisibility(View.VISIBLE);

        // Set background color if available
        if (p.getBackground() != null && !p.getBackground().isEmpty()) {
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on text it cannot parse; "#FF0000" gives opaque red.
            binding.layoutB006.setBackgroundColor(Color.parseColor(p.getBackground()));
        }

        // Configure title visibility and content
        binding.titleB006.setVisibility((p.getTitle() != null && !p.getTitle().isEmpty()) ? View.VISIBLE : View.GONE);
        // Visibility needs a non-empty title, but the text is set whenever it is non-null, so an
        // empty title is set and hidden while a null title leaves the view's earlier text and
        // hides it.
        if (p.getTitle() != null) {
            binding.titleB006.setText(p.getTitle());
        }

        // Configure text visibility and content
        binding.textB006.setVisibility((p.getText() != null && !p.getText().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getText() != null) {
            binding.textB006.setText(p.getText());
        }

        // Set text color for both title and text
        if (p.getTextColor() != null && !p.getTextColor().isEmpty()) {
            // One colour is parsed twice and applied to both title and body text.
            binding.titleB006.setTextColor(Color.parseColor(p.getTextColor()));
            binding.textB006.setTextColor(Color.parseColor(p.getTextColor()));
        }

        // Configure button 1 visibility and content
        binding.button1B006.setVisibility((p.getButtonText1() != null && !p.getButtonText1().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getButtonText1() != null) {
            binding.button1B006.setText(p.getButtonText1());
        }

        // Configure button 2 visibility and content
        binding.button2B006.setVisibility((p.getButtonText2() != null && !p.getButtonText2().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getButtonText2() != null) {
            binding.button2B006.setText(p.getButtonText2());
        }

        // Set button text color
        if (p.getButtonTextColor() != null && !p.getButtonTextColor().isEmpty()) {
            // Only button 1 takes the text colour; button 2 keeps the colour from its layout.
            binding.button1B006.setTextColor(Color.parseColor(p.getButtonTextColor()));
        }

        // Set button background color
        if (p.getButtonColor() != null && !p.getButtonColor().isEmpty()) {
            // The tint replaces the background tint of buttons 1 and 2 with a single colour for all
            // states.
            binding.button1B006.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(p.getButtonColor())));
            binding.button2B006.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(p.getButtonColor())));
        }

        // Configure cross button visibility
        binding.crossB006.setVisibility(p.isCross() ? View.VISIBLE : View.GONE);
        // The listener is attached even when the cross is hidden; a GONE view receives no clicks,
        // so it only acts when isCross is true.
        binding.crossB006.setOnClickListener(this::onCrossClickB006);
        // The lambda captures p, so the handler reads the CTAs of the phrase that was rendered,
        // not whatever the field holds later.
        binding.button1B006.setOnClickListener(v -> onButton1ClickB006(p, v));
        binding.button2B006.setOnClickListener(v -> onButton2ClickB006(p, v));
    }
    
    /**
     * Render Template B007 - 1 button
     */
    public final void renderTemplateB007(final InspirationalPhraseResponse p){
        // Set image if available
        if (p.getImage() != null && !p.getImage().isEmpty()) {
            Glide.with(this)
                .load(p.getImage())
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.imageB007);
        } else {
            binding.imageB007.setBackground(ContextCompat.getDrawable(this, R.drawable.sugerencia_background));
        }
        
        // Set background color if available
        binding.layoutB007.setVisibility(View.VISIBLE);
        // Same background rule as B006: the layout keeps its own colour when the phrase gives
        // none.
        if (p.getBackground() != null && !p.getBackground().isEmpty()) {
            binding.layoutB007.setBackgroundColor(Color.parseColor(p.getBackground()));
        }
        
        // Set title and text
        binding.titleB007.setVisibility((p.getTitle() != null && !p.getTitle().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getTitle() != null) {
            binding.titleB007.setText(p.getTitle());
        }

        // Same empty-versus-null handling as the title: visible only when non-empty, set whenever
        // non-null.
        binding.textB007.setVisibility((p.getText() != null && !p.getText().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getText() != null) {
            binding.textB007.setText(p.getText());
        }

        if (p.getTextColor() != null && !p.getTextColor().isEmpty()) {
            binding.titleB007.setTextColor(Color.parseColor(p.getTextColor()));
            binding.textB007.setTextColor(Color.parseColor(p.getTextColor()));
        }

        binding.button1B007.setVisibility((p.getButtonText1() != null && !p.getButtonText1().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getButtonText1() != null) {
            binding.button1B007.setText(p.getButtonText1());
        }

        // Set button text color
        if (p.getButtonTextColor() != null && !p.getButtonTextColor().isEmpty()) {
            // The one button of this template takes both the text colour and the tint below.
            binding.button1B007.setTextColor(Color.parseColor(p.getButtonTextColor()));
        }

        // Set button background color
        if (p.getButtonColor() != null && !p.getButtonColor().isEmpty()) {
            // ColorStateList.valueOf gives one colour for every state, so pressed and disabled
            // states show the same tint.
            binding.button1B007.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(p.getButtonColor())));
        }

        binding.crossB007.setVisibility(p.isCross() ? View.VISIBLE : View.GONE);
        binding.crossB007.setOnClickListener(this::onCrossClickB007);

        // B007 wires only button 1; any second button in its layout gets no handler here.
        binding.button1B007.setOnClickListener(v -> onButton1ClickB007(p, v));
    }

    /**
     * Render Template B008 - 2 buttons
     */
    public final void renderTemplateB008(final InspirationalPhraseResponse p){
        // Set image if available
        if (p.getImage() != null && !p.getImage().isEmpty()) {
            Glide.with(this)
                .load(p.getImage())
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.imageB008);
        } else {
            binding.imageB008.setBackground(ContextCompat.getDrawable(this, R.drawable.sugerencia_background));
        }
        
        // Set background color if available
        binding.layoutB008.setVisibility(View.VISIBLE);
        if (p.getBackground() != null && !p.getBackground().isEmpty()) {
            binding.layoutB008.setBackgroundColor(Color.parseColor(p.getBackground()));
        }
        
        // Set title
        binding.titleB008.setVisibility((p.getTitle() != null && !p.getTitle().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getTitle() != null) {
            binding.titleB008.setText(p.getTitle());
        }
        
        // Set title color
        if (p.getTextColor() != null && !p.getTextColor().isEmpty()) {
            // B008 colours only its title; it sets no body text view.
            binding.titleB008.setTextColor(Color.parseColor(p.getTextColor()));
        }
        
        // Configure buttons 1 and 2
        binding.button1B008.setVisibility((p.getButtonText1() != null && !p.getButtonText1().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getButtonText1() != null) {
            binding.button1B008.setText(p.getButtonText1());
        }
        binding.button2B008.setVisibility((p.getButtonText2() != null && !p.getButtonText2().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getButtonText2() != null) {
            binding.button2B008.setText(p.getButtonText2());
        }
        
        // Set button text color
        if (p.getButtonTextColor() != null && !p.getButtonTextColor().isEmpty()) {
            // Only button 1 gets the text colour, while the tint below goes to both buttons.
            binding.button1B008.setTextColor(Color.parseColor(p.getButtonTextColor()));
        }
        
        // Set button background color
        if (p.getButtonColor() != null && !p.getButtonColor().isEmpty()) {
            binding.button1B008.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(p.getButtonColor())));
            binding.button2B008.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(p.getButtonColor())));
        }

        // Both button handlers capture p; each closes the screen after its own CTA check.
        binding.button1B008.setOnClickListener(v -> onButton1ClickB008(p, v));
        binding.crossB008.setVisibility(p.isCross() ? View.VISIBLE : View.GONE);
        binding.crossB008.setOnClickListener(this::onCrossClickB008);
        binding.button2B008.setOnClickListener(v -> onButton2ClickB008(p, v));
    }

    /** Render Template B009 */
    public final void renderTemplateB009(final InspirationalPhraseResponse p){
        // Set image if available
        if (p.getImage() != null && !p.getImage().isEmpty()) {
            Glide.with(this)
                .load(p.getImage())
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.imageB009);
        } else {
            binding.imageB009.setBackground(ContextCompat.getDrawable(this, R.drawable.sugerencia_background));
        }
        
        // Set background color if available
        binding.layoutB009.setVisibility(View.VISIBLE);
        if (p.getBackground() != null && !p.getBackground().isEmpty()) {
            binding.layoutB009.setBackgroundColor(Color.parseColor(p.getBackground()));
        }
        
        // Set title
        binding.titleB009.setVisibility((p.getTitle() != null && !p.getTitle().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getTitle() != null) {
            binding.titleB009.setText(p.getTitle());
        }
        
        // Set title color
        if (p.getTextColor() != null && !p.getTextColor().isEmpty()) {
            // Like B008, B009 has a title but no body text view, so only the title is coloured.
            binding.titleB009.setTextColor(Color.parseColor(p.getTextColor()));
        }
        
        // Configure button 1
        binding.button1B009.setVisibility((p.getButtonText1() != null && !p.getButtonText1().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getButtonText1() != null) {
            binding.button1B009.setText(p.getButtonText1());
        }

        // Set button text color
        if (p.getButtonTextColor() != null && !p.getButtonTextColor().isEmpty()) {
            binding.button1B009.setTextColor(Color.parseColor(p.getButtonTextColor()));
        }
        
        // Set button background color
        if (p.getButtonColor() != null && !p.getButtonColor().isEmpty()) {
            binding.button1B009.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(p.getButtonColor())));
        }
        
        binding.crossB009.setVisibility(p.isCross() ? View.VISIBLE : View.GONE);
        binding.crossB009.setOnClickListener(this::onCrossClickB009);

        // The single button stores the first CTA when accepted, then closes.
        binding.button1B009.setOnClickListener(v -> onButton1ClickB009(p, v));
    }

    /**
     * Render Template B010 
     */
    public final void renderTemplateB010(final InspirationalPhraseResponse p){
        // Set image if available
        if (p.getImage() != null && !p.getImage().isEmpty()) {
            // Same image rule as the other templates: a non-empty URL loads through Glide,
            // otherwise the fallback background is set.
            Glide.with(this)
                .load(p.getImage())
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.imageB010);
        } else {
            binding.imageB010.setBackground(ContextCompat.getDrawable(this, R.drawable.sugerencia_background));
        }
        
        // Set background color if available
        binding.layoutB010.setVisibility(View.VISIBLE);
        if (p.getBackground() != null && !p.getBackground().isEmpty()) {
            binding.layoutB010.setBackgroundColor(Color.parseColor(p.getBackground()));
        }
        
        // Set title
        binding.titleB010.setVisibility((p.getTitle() != null && !p.getTitle().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getTitle() != null) {
            binding.titleB010.setText(p.getTitle());
        }

        // Set text
        binding.textB010.setVisibility((p.getText() != null && !p.getText().isEmpty()) ? View.VISIBLE : View.GONE);
        if (p.getText() != null) {
            binding.textB010.setText(p.getText());
        }

        // Set text color for both title and text
        if (p.getTextColor() != null && !p.getTextColor().isEmpty()) {
            binding.titleB010.setTextColor(Color.parseColor(p.getTextColor()));
            binding.textB010.setTextColor(Color.parseColor(p.getTextColor()));
        }

        // Configure close button
        binding.crossB010.setVisibility(p.isCross() ? View.VISIBLE : View.GONE);
        binding.crossB010.setOnClickListener(this::onCrossClickB010);
    }
}
