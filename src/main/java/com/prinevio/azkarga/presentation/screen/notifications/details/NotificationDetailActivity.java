/*
 * Shows one notification, parsed from JSON in the launching intent, in one of two layouts. The
 * simple layout has a subject, an optional video thumbnail or image, an HTML description in a web
 * view, an optional survey and up to two buttons. The rich layout renders the notification's HTML
 * in a web view and maps each link to an entry of the notification's actions JSON. Buttons and
 * links end in NotificationRouter or, for a blocked action, an error screen whose result code 9100
 * finishes this screen through finishWithSuccess. Every close path goes through finishWithResult,
 * which writes the outcome both as an activity result and into NotificationsFragment's shared
 * default filter values. The static pushNotification flag decides which close buttons appear.
 */
package com.prinevio.azkarga.presentation.screen.notifications.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.notifications.NotificationSurveyType;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.domain.model.NotificationAction;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.customviews.YoutubeVideosActivity;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.ErrorType;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity;
import com.prinevio.azkarga.presentation.screen.notifications.NotificationsFragment;

import es.prinevio.recargaverde.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import unnamed.AnalyticsTracker;
import androidx.activity.OnBackPressedCallback;
import unnamed.AppBaseActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.CacheDataStore;
import androidx.core.content.ContextCompat;
import org.jsoup.select.Elements;
import org.jsoup.Jsoup;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.JsonHelper;
import unnamed.NotificationDetailBinding;
import unnamed.NotificationRouter;
import unnamed.NotificationsViewModel;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TextFormatter;
import unnamed.VideoUrlHelper;
import unnamed.ScreenViewModelFactory;

public class NotificationDetailActivity extends AppBaseActivity {
    public NotificationDetailBinding binding;
    /**
     * Static, so it outlives this instance and is shared by every instance. It is only overwritten
     * when the intent carries extras, so without extras the value from an earlier launch remains.
     */
    public static boolean pushNotification;
    public Notification notification;
    public NotificationsViewModel viewModel;
    public ActivityResultLauncher<Intent> resultLauncher;
    @Inject
    public ScreenViewModelFactory viewModelFactory;
    @Inject
    public InspirationalPhraseViewModel userSession;

    @Inject
    public AccountManager accountManager;
    @Inject
    public InspirationalPhraseNavigator navigationHelper;

    /**
     * Slug of the last tapped rich-content link's text, for example "Ver mapa" becomes "ver-mapa".
     * handleActionUri passes it to the router as the label; a like or dislike link leaves the
     * previous value in place.
     */
    public String actionValue = "";
    /**
     * Set once the page script reports that every stylesheet fetch has settled; while hasImports
     * is true and this is false, onPageFinished keeps the web view hidden.
     */
    public boolean importsLoaded = false;
    public boolean hasImports = false;


    /**
     * Set by a long press on the rich web view and cleared on the next ACTION_UP, which is the
     * only time the stored synthetic event is dispatched again.
     */
    public boolean longPressActive = false;
    public MotionEvent syntheticTouchEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records in the fragment's shared companion state that the detail screen was opened; it
        // is done on every creation, before anything is read from the intent.
        NotificationsFragment.Companion.getDefaultFilterValues().setFromDetailActivityView(true);
        // Injection must come before initData, which needs viewModelFactory for the view model and
        // userSession when a survey is checked.
        AzkargaApplication.getInstance().getComponent().inject(this);
        binding = NotificationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before setupCloseButtons and initData: the first reads pushNotification and the
        // second binds the notification parsed here.
        readIntentExtras();
        trackScreenView();
        registerBackHandler();
        setupCloseButtons();
        initData();
        // Registered in onCreate because the activity result API requires registration before the
        // activity is started; openErrorScreen launches through this launcher later, from a click.
        registerResultLauncher();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel.class);
        // Each emission of the survey-answered LiveData stores the survey-shown flag for the
        // current user and notification, which bindSimpleNotification checks before offering the
        // survey again.
        viewModel.getSurveyAnsweredLiveData().observe(this, aVoid -> saveSurveyFlag());
    }

    private void initData() {
        initViewModel();
        bindNotification();
    }

    public static boolean isPushNotification() {
        return pushNotification;
    }

    public static void setPushNotification(boolean notification) {
        pushNotification = notification;
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            // Without extras the notification stays null, and bindNotification then binds nothing.
            notification = JsonHelper.fromJson(getIntent().getExtras().getString("extraNotificationDetail"), Notification.class);
            // Bundle.getBoolean returns false when the key is absent, so an intent without it
            // counts as opened from the inbox.
            setPushNotification(getIntent().getExtras().getBoolean("IsPushNotification"));
            if (isPushNotification())
                MainActivity.setPushPending(false);
        }
    }

    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // The only activity launched through this launcher is the error screen from
                    // openErrorScreen; any result code other than 9100 leaves this screen open.
                    if (result.getResultCode() == 9100) {
                        finishWithSuccess();
                    }
                });
    }

    private void registerBackHandler() {
        // Enabled from the start, so every system back press goes through finishWithResult rather
        // than the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishWithResult();
            }
        });
    }

    private void applyStatusBarStyle() {
        // Status bar color resource id
        setStatusBarColor(R.color.status_bar_default, binding.headerView, binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarStyle();
    }

    public final void clearWebView() {
        // Passing true also removes the cache files on disk, not only the in-memory cache. This
        // runs on close and again before rich content is bound.
        binding.richContentWebView.clearCache(true);
        binding.richContentWebView.clearHistory();
        binding.richContentWebView.clearFormData();
    }

    public final void finishWithResult() {
        clearWebView();
        navigationHelper.resetFlags();
        // A notification that is already read finishes with no result set, which the caller
        // receives as RESULT_CANCELED, and the shared filter values are left unchanged.
        if (notification != null && !notification.isRead()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("extraNotificationDetail", notification.getMessageIdInbox());
            // Result code 3 carries the inbox message id; the same intent is also stored in the
            // fragment's shared values together with the set-read flag.
            setResult(3, returnIntent);
            NotificationsFragment.Companion.getDefaultFilterValues().setIntent(returnIntent);
            NotificationsFragment.Companion.getDefaultFilterValues().setSetRead(true);
        }
        finish();
    }

    public final void bindNotification() {
        if (notification != null) {
            // Subject and description both non-empty means the simple layout. Otherwise non-empty
            // rich content means the rich layout, and anything else falls back to the simple
            // layout. For example, subject "A" with an empty description and rich content
            // "<p>x</p>" goes to the rich layout.
            if (notification.getSubject() != null && !notification.getSubject().isEmpty() && notification.getDescription() != null && !notification.getDescription().isEmpty()) {
                bindSimpleNotification(notification);
            } else if (notification.getRichContent() != null && !notification.getRichContent().isEmpty()) {
                bindRichNotification(notification);
            } else {
                bindSimpleNotification(notification);
            }
        }
    }

    public final String findLinkText(String uri, String htmlData) {
        // Matches only anchors whose href equals uri exactly and returns the first match's first
        // child node as a string. For <a href="action:btn1">Ver mapa</a> and uri "action:btn1"
        // that is "Ver mapa"; with no match it returns "".
        Elements elements = Jsoup.parse(htmlData).getElementsByAttributeValue("href", uri);
        if (!elements.isEmpty()) {
            return elements.get(0).childNode(0).toString();
        } else {
            return "";
        }
    }

    /**
     * Reads the object stored under key and copies its type, name and value strings into a new
     * action. When input is not valid JSON or key is null, the action comes back with none of
     * these fields set.
     */
    public final NotificationAction parseAction(String input, String key) {
        NotificationAction action = new NotificationAction();
        try {
            JSONObject jsonObject = new JSONObject(input);
            if (key != null) {
                JSONObject value = jsonObject.optJSONObject(key);
                action.setType(value.get("type").toString());
                action.setName(value.get("name").toString());
                action.setValue(value.get("value").toString());
            }
        } catch (JSONException e) {
            //Do nothing because it is not a JSON
        }
        return action;
    }

    public final void finishWithSuccess() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("extraNotificationDetail", notification.getMessageIdInbox());
        // 9006 tells the caller the notification was already read and 9007 that it was not. The
        // shared values are also marked to go to the map.
        setResult(notification.isRead() ? 9006 : 9007, returnIntent);
        NotificationsFragment.Companion.getDefaultFilterValues().setIntent(returnIntent);
        NotificationsFragment.Companion.getDefaultFilterValues().setToMap(true);
        finish();
    }

    public final void setupCloseButtons() {
        // When opened from a push, both close buttons become INVISIBLE, so they keep their layout
        // space, and only the finish button is wired. In the other case the finish button keeps
        // its visibility from the layout.
        if (pushNotification) {
            binding.closeButton.setVisibility(View.INVISIBLE);
            binding.bottomCloseButton.setVisibility(View.INVISIBLE);
            binding.finishButton.setVisibility(View.VISIBLE);
            binding.finishButton.setOnClickListener(this::onFinishClick);
        } else {
            binding.closeButton.setOnClickListener(this::onCloseClick);
            binding.bottomCloseButton.setOnClickListener(this::onBottomCloseClick);
        }
    }

    public final void onFinishClick(View view) {
        finishWithResult();
    }

    public final void onCloseClick(View view) {
        finishWithResult();
    }

    public final void onBottomCloseClick(View view) {
        finishWithResult();
    }

    public final void saveSurveyFlag() {
        // Integer.parseInt requires the notification id to be a numeric string, the same key that
        // bindSimpleNotification checks with isSurveyShown.
        GeneralDataShared.getInstance(this).setSurveyShown(userSession.getUserIdOrDefault(), Integer.parseInt(notification.getNotificationId()));
    }

    public final boolean onVideoLongPress(View v) {
        // The event goes to the view itself, so it uses the view's local coordinates: its own
        // top-left corner is (0, 0) there, whatever its screen position.
        int x = 0;
        int y = 0;
        // A single ACTION_DOWN at the web view's local origin, stored so that onVideoTouch can
        // dispatch the same event again on release. Returning true consumes the long click.
        syntheticTouchEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
        longPressActive = true;
        binding.richContentWebView.dispatchTouchEvent(syntheticTouchEvent);
        return true;
    }

    public final boolean onVideoTouch(View v, MotionEvent event) {
        if (longPressActive && syntheticTouchEvent != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The stored ACTION_DOWN event is dispatched a second time and the long-press
                // state ends. The method always returns false, so the web view still handles every
                // real touch itself.
                binding.richContentWebView.dispatchTouchEvent(syntheticTouchEvent);
                longPressActive = false;
            }
        }
        return false;
    }

    public final void onButtonClick(View view) {
        handleButtonClick(notification.getButton());
    }

    public final void onButton2Click(View view) {
        handleButtonClick(notification.getButton2());
    }

    public final void openVideos(ArrayList<String> videos, View view) {
        Intent intent = new Intent(this, YoutubeVideosActivity.class);
        intent.putStringArrayListExtra("jsonVideos", videos);
        startActivity(intent);
    }

    /**
     * From bindSimpleNotification, notId is the notification id and the second argument carries
     * the survey type value NotificationSurveyType.DEFAULT.getType(), despite its name.
     */
    public final void onSurveyYes(Integer notId, Integer notificationId, View view) {
        updateSurveyVote(notId, notificationId, true);
    }

    public final void onSurveyNo(Integer notId, Integer notificationId, View view) {
        updateSurveyVote(notId, notificationId, false);
    }

    public final void loadRichContent(Notification notification) {
        if (notification != null && !TextFormatter.isBlank(notification.getRichContent())) {
            // The loading indicator is hidden again in onPageFinished, or, when imports are
            // pending, once the page flag reads true.
            MainActivity.showLoading(this, true);
            // The survey element must carry the inbox message id before the script is appended and
            // the page is loaded.
            String injectedHtml = injectNotificationId(notification, notification.getRichContent());

            // For content that uses @import, a script fetches every stylesheet that has an href
            // and sets window.importsLoaded once all fetches resolve or one fails; onPageFinished
            // polls that flag.
            if (injectedHtml.contains("@import")) {
                hasImports = true;
                injectedHtml += "<script>" +
                        "Promise.all(" +
                        "Array.from(document.styleSheets).map(styleSheet => {" +
                        "if (styleSheet.href) {" +
                        "return fetch(styleSheet.href, { mode: 'no-cors' })" +
                        ".then(response => response.text());" +
                        "}" +
                        "})" +
                        ").then(results => {" +
                        "window.importsLoaded = true;" +
                        "}).catch(error => {" +
                        "console.error(error);" +
                        "window.importsLoaded = true;" +
                        "});" +
                        "</script>";
            }
            // A non-null https base URL gives the page an origin, so relative URLs in the content
            // resolve against it.
            binding.richContentWebView.loadDataWithBaseURL("https://localhost", injectedHtml, "text/html", "UTF-8", null);
        }
    }

    public final void dispatchButtonAction(Notification.NavigationButton button) {
        String notificationId = notification.getMessageIdInbox();
        boolean read = notification.isRead();
        JSONObject jsonObject = null;

        // Charge point and review actions send {"idCupr": detail}. A reserve action expects
        // "cupr;socket" in the detail; for example "ES123; 2" becomes
        // {"idCupr":"ES123","idPhysicalSocket":"2"} after trimming. Every other action sends the
        // raw detail string.
        if (button.getAction().equals(unnamed.NotificationAction.CHARGE_POINT.getValor()) ||
                button.getAction().equals(unnamed.NotificationAction.RESERVE_CHARGE_POINT.getValor()) ||
                button.getAction().equals(unnamed.NotificationAction.CP_REVIEW.getValor())) {
            jsonObject = new JSONObject();
            try {
                if (button.getAction().equals(unnamed.NotificationAction.CHARGE_POINT.getValor()) ||
                        button.getAction().equals(unnamed.NotificationAction.CP_REVIEW.getValor())) {
                    jsonObject.put("idCupr", button.getActionDetail());
                } else if (button.getAction().equals(unnamed.NotificationAction.RESERVE_CHARGE_POINT.getValor())) {
                    String[] values = button.getActionDetail().split(";");
                    jsonObject.put("idCupr", values[0].trim());
                    jsonObject.put("idPhysicalSocket", values[1].trim());
                }
            } catch (JSONException exception) {
                // Ignored
            }
        }

        NotificationRouter.Companion.openDestination(
                button.getAction(),
                jsonObject != null ? jsonObject.toString() : button.getActionDetail(),
                notificationId,
                read,
                this,
                button.getText(),
                true
        );
    }

    /**
     * Shared by both buttons; a blocked MY_PRINEVIO action goes to the error screen, whose result
     * code 9100 then finishes this screen through finishWithSuccess.
     */
    public final void handleButtonClick(Notification.NavigationButton button) {
        // Check if the button action is MY_PRINEVIO
        if (button.getAction().equals(unnamed.NotificationAction.MY_PRINEVIO.getValor())) {
            // Check if accountManager or its newAccount data is null, or if myPrinevioCollective is null
            // Also verify if the RFID card is not enabled
            if ((accountManager == null
                    || accountManager.getNewAccount() == null
                    || accountManager.getNewAccount().getValue() == null
                    || accountManager.getNewAccount().getValue().getMyPrinevioCollective() == null)
                    && Objects.equals(CacheDataStore.getInstance(this).getEnabledRfidCard(), "0")) {

                // If conditions are met, open the error screen instead of dispatching the action
                openErrorScreen();
                return;
            }
        }

        // If condition isn't met, dispatch the button action
        dispatchButtonAction(button);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    public final void setupWebViewListeners() {
        // Long-clicks must be enabled for onVideoLongPress to fire on the web view.
        binding.richContentWebView.setLongClickable(true);
        binding.richContentWebView.setOnLongClickListener(this::onVideoLongPress);
        binding.richContentWebView.setOnTouchListener((v, event) -> onVideoTouch(v, event));
    }

    public final String injectNotificationId(Notification notification, String htmlData) {
        // When an element with id "survey" exists, it gets a data-id attribute and the whole
        // document is serialised again, so a fragment like <div id="survey"> comes back inside
        // full html, head and body tags with data-id added. Without that element the input string
        // is returned unchanged.
        Document doc = Jsoup.parse(htmlData);
        Element el = doc.getElementById("survey");
        if (el != null) {
            el.attr("data-id", notification.getMessageIdInbox());
            htmlData = doc.html();
        }
        return htmlData;
    }

    public final void openErrorScreen() {
        Intent intent = new Intent(this, RechargeAndReserveKOActivity.class);
        intent.putExtra("errorMessage", getString(R.string.error_generic));
        // The error type travels as a JSON string under extraErrorType, next to the localised
        // generic message.
        intent.putExtra("extraErrorType", JsonHelper.toJson(ErrorType.GENERIC_PROCESS_NOTIFICATION));
        resultLauncher.launch(intent);
    }


    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        // JavaScript is needed for the appended import script and for the evaluateJavascript
        // polling in the web view client.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    public final void setupButtons() {
        // Each button is shown only when it exists and has non-empty text; otherwise it keeps its
        // layout visibility and gets no listener.
        if (notification.getButton() != null && notification.getButton().getText() != null && !notification.getButton().getText().isEmpty()) {
            binding.primaryButton.setVisibility(View.VISIBLE);
            binding.primaryButton.setText(notification.getButton().getText());
            binding.primaryButton.setOnClickListener(this::onButtonClick);
        }
        if (notification.getButton2() != null && notification.getButton2().getText() != null && !notification.getButton2().getText().isEmpty()) {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(notification.getButton2().getText());
            // OR-ing the underline flag keeps whatever paint flags the button already has.
            binding.secondaryButton.setPaintFlags(binding.secondaryButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.secondaryButton.setOnClickListener(this::onButton2Click);
        }
    }

    public final void bindSimpleNotification(Notification notification) {
        binding.richContentLayout.setVisibility(View.GONE);
        binding.simpleContentLayout.setVisibility(View.VISIBLE);
        // An empty URL means no video; when the helper yields one, the video branch below wins
        // over the image.
        String videoUrl = "";
        if (notification.getVideo() != null) {
            videoUrl = VideoUrlHelper.extractVideoUrl(notification.getVideo());
        }

        if (!videoUrl.isEmpty()) {
            binding.videoThumbnail.setVisibility(View.VISIBLE);
            binding.playButton.setVisibility(View.VISIBLE);
            String thumbnail = VideoUrlHelper.extractThumbnailUrl(notification.getVideo());
            Glide.with(binding.videoThumbnail).load(thumbnail).centerCrop().into(binding.videoThumbnail);
            // YoutubeVideosActivity receives a one-element list under "jsonVideos".
            ArrayList<String> videos = new ArrayList<>(Arrays.asList(videoUrl));
            binding.playButton.setOnClickListener(view -> openVideos(videos, view));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // New WRAP_CONTENT params replace the subject's existing ones; setMargins takes
            // pixels, so the top offset of 230 does not scale with screen density.
            layoutParams.setMargins(0, 230, 0, 0);
            binding.subjectText.setLayoutParams(layoutParams);
        } else if (notification.getImage() != null && !notification.getImage().isEmpty()) {
            binding.imageLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(notification.getImage()).into(binding.notificationImage);
        }
        binding.subjectText.setText(notification.getSubject());
        binding.descriptionWebView.setVisibility(View.VISIBLE);
        // Only the exact lowercase "<br>" is replaced: "a<br>b" becomes "a<p></p>b", while "<br/>"
        // stays as it is.
        String description = notification.getDescription() != null ? notification.getDescription().replace("<br>", "<p></p>") : "";
        String htmlStyle = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\"></head><style>" + "ul { list-style-type: none; padding-left: 16px; list-style-position: inside; }" +
                "li:before { content: '-'; padding-right: 8px; margin-top: 10px; } " +
                "body, p, li, a { " + "font-size: 16px; color: #2C2C2C; margin: 0; padding: 0; line-height: 1.5; }" + "a { color: green; text-decoration: underline; }" + "li { padding-top: 8px; }" +
                "</style>";
        // Styles are prepended and "</html>" appended around the description before it is loaded
        // with a null base URL.
        binding.descriptionWebView.loadDataWithBaseURL(null, htmlStyle + description + "</html>", "text/html", "UTF-8", null);
        // The survey is offered only if the id is non-empty, the notification requires a survey,
        // and no shown flag is stored yet for this user and numeric id.
        if (notification.getNotificationId() != null && !notification.getNotificationId().isEmpty() && notification.surveyRequired() && !GeneralDataShared.getInstance(this).isSurveyShown(userSession.getUserIdOrDefault(), Integer.parseInt(notification.getNotificationId()))) {
            showSurvey(Integer.valueOf(notification.getNotificationId()), NotificationSurveyType.DEFAULT.getType());
        }
        setupButtons();
    }

    public final void handleActionUri(Uri uri, Notification notification) {
        String ssp = uri.getSchemeSpecificPart();
        // For a link such as "action:btn1", the scheme-specific part "btn1" is the key looked up
        // in the actions JSON.
        NotificationAction action = parseAction(notification.getActionsJson(), ssp);
        NotificationRouter.Companion.openDestination(
                action.getType(),
                action.getValue(),
                notification.getMessageIdInbox(),
                notification.isRead(),
                this,
                actionValue,
                true
        );
    }

    public final void bindRichNotification(Notification notification) {
        if (notification.getSubject() != null) {
            binding.richSubjectText.setText(notification.getSubject());
            binding.richSubjectText.setVisibility(View.VISIBLE);
        } else {
            binding.richSubjectText.setVisibility(View.GONE);
        }

        if (notification.getDateString() != null) {
            binding.dateText.setText(notification.getDateString());
            binding.dateText.setVisibility(View.VISIBLE);
        } else {
            binding.dateText.setVisibility(View.GONE);
        }

        // Cache, history and form data from any earlier content are cleared before the settings
        // are applied and the new HTML is loaded.
        clearWebView();
        configureWebView(binding.richContentWebView);

        binding.richContentLayout.setVisibility(View.VISIBLE);
        binding.richContentWebView.setVisibility(View.VISIBLE);
        binding.simpleContentLayout.setVisibility(View.GONE);

        binding.richContentWebView.setWebViewClient(new WebViewClient() {
            public final void onImportsLoaded(WebView view, String result) {
                // evaluateJavascript returns a JSON-encoded result, so a set flag arrives as the
                // string "true" and an unset one as "null".
                if (result != null && result.equals("true")) {
                    importsLoaded = true;
                    MainActivity.showLoading(NotificationDetailActivity.this, false);
                    view.setVisibility(View.VISIBLE);
                } else {
                    // Polls again on the view's message queue with no delay until the flag reads
                    // "true", and only then hides the loading indicator and shows the page.
                    view.post(() -> view.evaluateJavascript("window.importsLoaded", r -> onImportsLoaded(view, r)));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // While imports are pending the web view is hidden and the progress stays; the
                // flag is polled until it is set.
                if (!importsLoaded && hasImports) {
                    // Hidden so that the page does not appear without its imported styles while
                    // the flag is polled.
                    binding.richContentWebView.setVisibility(View.INVISIBLE);
                    view.evaluateJavascript("window.importsLoaded", result -> onImportsLoaded(view, result));
                } else {
                    binding.richContentWebView.setVisibility(View.VISIBLE);
                    MainActivity.showLoading(NotificationDetailActivity.this, false);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    JSONObject actions = new JSONObject(notification.getActionsJson());
                    // The text after the first colon is the action key; "action:btn1" gives
                    // "btn1". Any exception, such as a URL without a colon, a missing key or
                    // invalid actions JSON, skips the action entirely.
                    String uriParam = url.split(":")[1];
                    JSONObject object = actions.getJSONObject(uriParam);
                    String type = object.getString("type");

                    if (type.equals("like") || type.equals("dislike")) {
                        // Like and dislike links are logged as CTA events instead of updating
                        // actionValue.
                        trackCtaEvent(type);
                    } else {
                        String link = findLinkText(url, notification.getRichContent());
                        actionValue = link.toLowerCase().replace(" ", "-");
                    }

                    Uri uri = Uri.parse(url);
                    handleActionUri(uri, notification);
                } catch (Exception ex) {
                    //Do nothing
                }
                // Returning true cancels loading for every URL, so links never navigate inside the
                // web view.
                return true;
            }
        });
        setupWebViewListeners();
        loadRichContent(notification);
    }

    public final void showSurvey(Integer notId, Integer notificationId) {
        binding.surveyContainer.setVisibility(View.VISIBLE);
        binding.surveyLayout.yesButton.setOnClickListener(view -> onSurveyYes(notId, notificationId, view));
        binding.surveyLayout.noButton.setOnClickListener(view -> onSurveyNo(notId, notificationId, view));
    }

    public final void updateSurveyVote(Integer notId, Integer notificationId, boolean isPositive) {
        // After a vote the question is replaced by the feedback message and icon for that answer.
        binding.surveyLayout.questionLayout.setVisibility(View.GONE);
        binding.surveyLayout.feedbackLayout.setVisibility(View.VISIBLE);
        if (isPositive) {
            binding.surveyLayout.feedbackText.setText(getString(R.string.notification_survey_thanks_positive));
            binding.surveyLayout.feedbackIcon.setImageDrawable(ContextCompat.getDrawable(NotificationDetailActivity.this, R.drawable.notification_survey_positive));
            // Submitting through the view model leads, once the answered LiveData emits, to
            // saveSurveyFlag.
            viewModel.submitSurveyAnswer(notId, notificationId, true);
        } else {
            binding.surveyLayout.feedbackText.setText(getString(R.string.notification_survey_thanks_negative));
            binding.surveyLayout.feedbackIcon.setImageDrawable(ContextCompat.getDrawable(NotificationDetailActivity.this, R.drawable.notification_survey_negative));
            viewModel.submitSurveyAnswer(notId, notificationId, false);
        }
    }

    public final void trackScreenView() {
        Bundle params = new Bundle();
        params.putString("screen_name", "detail-notification");
        // Logged once per onCreate, under the screen name "detail-notification".
        AnalyticsTracker.logEvent(getApplicationContext(), "screen_view", params);
    }

    public final void trackCtaEvent(String type) {
        Bundle params = new Bundle();
        params.putString("screen_name", "detail-notification");
        // "texto" is "positive" only for "like"; any other type, in practice "dislike", is logged
        // as "negative", and "destino" is always "undefined".
        params.putString("texto", type.equals("like") ? "positive" : "negative");
        params.putString("destino", "undefined");
        AnalyticsTracker.logEvent(getApplicationContext(), "CTA", params);
    }
}
