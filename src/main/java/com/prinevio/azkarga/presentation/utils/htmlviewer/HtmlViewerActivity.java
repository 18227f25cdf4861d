/*
 * Shows a web page whose address arrives in the launching intent's extras under "htmlViewerUrl",
 * in a WebView with JavaScript and DOM storage turned on. onCreate inflates the binding, injects
 * dependencies, reads the URL, wires the toolbar buttons and WebView, builds the view model and
 * then starts the load. Each phrase list the view model emits is passed to the injected navigator.
 * The navigator also checks account flags and may finish the screen on every resume, and resets
 * flags on back press. onDestroy clears a global feature flag.
 */
package com.prinevio.azkarga.presentation.utils.htmlviewer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountManager;

import es.prinevio.recargaverde.R;
import java.util.List;

import unnamed.AppBaseActivity;
import unnamed.FeatureFlags;
import unnamed.HtmlViewerBinding;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.ScreenViewModelFactory;

public class HtmlViewerActivity extends AppBaseActivity {

    public HtmlViewerBinding binding;

    public final WebViewClient webViewClient = new WebViewClient();

    public String url;

    public InspirationalPhraseNavigator presenter;
    public ScreenViewModelFactory viewModelFactory;
    public AccountManager accountManager;

    public InspirationalPhraseViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HtmlViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //COMPONENT INJECTION
        AzkargaApplication.getInstance().getComponent().inject(this);
        // Must run after injection, because setupViewModel uses the injected viewModelFactory and
        // onItemsLoaded uses presenter; setupViews must also come before loadUrl so the settings
        // and client apply to the first load.
        readUrlFromIntent();
        setupViews();
        setupViewModel();
        loadUrl();
    }

    private void readUrlFromIntent() {
        Bundle extras = getIntent().getExtras();
        // With no extras, url stays null and loadUrl leaves the WebView blank.
        if (extras != null) {
            url = extras.getString("htmlViewerUrl");
        }
    }

    private void setupToolbar() {
        initToolbar(R.color.status_bar_default, binding.container, binding.toolbarLayout.toolbar);
    }

    private void setupClickListeners() {
        binding.toolbarLayout.actionButton.setVisibility(View.GONE);
        binding.toolbarLayout.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.toolbarLayout.dismissText.setOnClickListener(this::onDismissClicked);
        // OR-ing keeps the existing paint flags and adds the underline.
        binding.toolbarLayout.dismissText.setPaintFlags(binding.toolbarLayout.dismissText.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this,viewModelFactory).get(InspirationalPhraseViewModel.class);
        // The observer is bound to this activity's lifecycle, so emissions reach onItemsLoaded
        // only while it is started.
        viewModel.getPhrases().observe(this,this::onItemsLoaded);
    }

    private void setupViews() {
        setupClickListeners();
        configureWebView();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    private void onDismissClicked(View v) {
        finish();
    }

    private void onItemsLoaded(List items) {
        presenter.openPhrasesFor(items, this, viewModel, accountManager);
    }

    public final void configureWebView() {
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        binding.webView.setWebViewClient(webViewClient);
    }

    public final void loadUrl() {
        // A null or empty address skips loading rather than passing it to the WebView.
        if (url != null && !url.isEmpty()) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.resetFlags();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Safe to use viewModel here because onCreate, which assigns it, always runs before the
        // first onResume.
        presenter.checkAccountFlags(viewModel, viewModel.getUserIdOrDefault());
        presenter.finishIfNoPhrases(this);
        // The toolbar is set up again on every resume, not once in onCreate.
        setupToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set back to false whenever this screen is destroyed, whichever way it was
        // closed.
        FeatureFlags.getInstance().setFlag(false);
    }
}
