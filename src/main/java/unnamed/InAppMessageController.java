/*
 * Shows a campaign message as its own floating window over the top Activity, where the user can
 * tap it, tap its buttons or swipe it away. The constructor settles every setting once, from
 * built-in defaults, then local config, then message data. show finds the top Activity and waits
 * for its window if needed; updateView then builds a MessageLayout, which adds itself to the
 * WindowManager, fades in once attached and only then accepts touches. DragListener moves the
 * whole window through its layout offsets while dragging, and on release it performs a tap, starts
 * a swipe off screen or recenters. Action2 reports events to the listener, hides the message,
 * stops the queue's session and opens links. dismiss, show, removeViewForActivity and
 * Action2.perform assert the main thread, and every view this controller builds shares its
 * impression flag and raw-coordinate mode.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InAppMessageController
{
    private static final String TAG_MESSAGE = "InAppMessage";

    /**
     * Supplies the title, body, buttons and interaction map each time a view is built, and is the
     * argument of every impression, clickthrough and dismissal callback.
     */
    public final CampaignMessage.InAppCampaign message;
    /**
     * Set when a view first reaches full alpha. It lives on the controller rather than on the
     * view, so a view rebuilt for another Activity does not report a second impression.
     */
    private boolean impressionTracked;
    private InAppMessageManager messageQueue;
    private MessageListener listener;
    @Nullable
    private Context appContext;
    @Nullable
    private MessageLayout messageView;
    /**
     * When true, a view rebuilt for a new Activity starts at the old view's alpha instead of 0, so
     * the fade carries on from where it was.
     */
    private boolean uiAnimAcrossActivities;
    /**
     * Starts true. The constructor clears it if the reflective setup fails, and
     * updateCurrentPosition clears it if a reflected read throws. Once false it stays false for
     * every later view and gesture of this controller.
     */
    private boolean useRawCoords;
    /**
     * These flags decide whether the visible display frame and the display size are sampled.
     * updateDragBounds uses the smaller known value, and if neither is known no drag can start.
     */
    private boolean useDisplayFrame;
    private boolean useDisplaySize;
    /**
     * Capacity and lookback window in ms for VelocityTracker2. Values of zero or below fall back
     * to 20 samples and 100 ms inside the tracker.
     */
    private int velocityMaxSamples;
    private int velocityLookbackInterval;
    private Field nativePtrField; // null if unable or not configured
    /**
     * Value of MotionEvent's HISTORY_CURRENT constant. It is passed as the history position
     * argument of the reflected raw-axis call.
     */
    private int historyCurrent;
    private Method nativeGetRawAxisValueMethod; // null if unable or not configured
    /**
     * Longest press, in ms, that still counts as a tap on release. It is configured in seconds, so
     * 0.25 becomes 250.
     */
    private long tapThreshold; // ms
    private long animDuration; // ms
    /**
     * Always one of top, bottom or center. It picks the window gravity in addToWindow and the
     * shape of the drag bounds.
     */
    private String position;
    /**
     * Sizes from here down to buttonsWidthMin are in dp. MessageLayout converts them to pixels for
     * its own display when it is built.
     */
    private int heightMin;
    private int widthMin;
    private int marginHorizontal;
    private int marginVertical;
    private int paddingHorizontal;
    private int paddingVertical;
    private int backgroundColor;
    private float cornerRadius;
    private int borderWidth;
    private int borderColor;
    private int buttonsSpacing;
    private int buttonsHeightMin;
    private int buttonsWidthMin;
    private boolean buttonsWidthStrict;
    /**
     * Swipe tuning taken from interactionSettings. The dp values become px per view in
     * MessageLayout's constructor, and the seconds values become ms here.
     */
    private int swipesAxisLockThreshold; // dp
    private int swipesKeepHoldThreshold; // dp
    private long swipesTimeThreshold; // ms
    private int swipesVelocityThreshold; // dp/s
    private long swipesResetAnimDuration; // ms

    /**
     * A key that is absent, or that JsonUtil or config cannot read, leaves the earlier value in
     * place. Message data is applied after local config, and the reflective handles for raw
     * coordinates are resolved last, only when raw coordinates are still wanted.
     */
    public InAppMessageController(CampaignMessage.InAppCampaign message)
    {
        appContext = ServiceLocator.getAppContext();
        ConfigSource config = ServiceLocator.getConfig();
        listener = ServiceLocator.getMessageListener();
        messageQueue = ServiceLocator.getMessageManager();
        this.message = message;
        JSONObject meta = message.getData();
        uiAnimAcrossActivities = true;
        useRawCoords = true;
        useDisplayFrame = true;
        useDisplaySize = true;
        velocityMaxSamples = 20;
        velocityLookbackInterval = 100;
        tapThreshold = 300;
        animDuration = 300;
        position = "top";
        heightMin = 44;
        widthMin = 44;
        marginHorizontal = 10;
        marginVertical = 10;
        paddingHorizontal = 10;
        paddingVertical = 10;
        backgroundColor = Color.BLACK;
        cornerRadius = 0;
        borderWidth = 0;
        borderColor = Color.WHITE;
        buttonsSpacing = 10;
        buttonsHeightMin = 36;
        // Defaults to three times the default button height, 108 dp, unless interactionSettings
        // overrides it. Changing buttonsHeightMin later does not change this value.
        buttonsWidthMin = buttonsHeightMin * 3;
        buttonsWidthStrict = true;
        swipesAxisLockThreshold = 10;
        swipesKeepHoldThreshold = 20;
        swipesTimeThreshold = 100;
        swipesVelocityThreshold = 500;
        swipesResetAnimDuration = 300;
        // Time values in config and message data are given in seconds and scaled to ms. The cast
        // truncates, so 0.3005 s becomes 300 ms.
        Double temp;

        // local config
        if((temp = config.getDouble("tapThreshold")) != null) tapThreshold = (long) (temp * 1000.0);
        Boolean boolParam;
        if((boolParam = config.getBoolean("uiAnimAcrossActivities")) != null) uiAnimAcrossActivities = boolParam;
        if((boolParam = config.getBoolean("uiUseRawCoords")) != null) useRawCoords = boolParam;
        if((boolParam = config.getBoolean("uiUseDisplayFrame")) != null) useDisplayFrame = boolParam;
        if((boolParam = config.getBoolean("uiUseDisplaySize")) != null) useDisplaySize = boolParam;
        Integer intParam;
        if((intParam = config.getInteger("velMaxSamples")) != null) velocityMaxSamples = intParam;
        // A lookback of 0.1 s gives 100 ms. The result is stored as an int because the tracker
        // compares it with whole-ms timestamp gaps.
        if((temp = config.getDouble("velLookbackInterval")) != null) velocityLookbackInterval = (int) (temp * 1000.0);

        // message data
        if((temp = JsonUtil.getDouble(meta, "animDuration")) != null) animDuration = (long) (temp * 1000.0);
        String str;
        // Any other value, in any letter case, is ignored and the default top is kept. The
        // lowercased form is stored, so the later comparisons against "top" and "bottom" match.
        if((str = JsonUtil.getString(meta, "position")) != null) switch((str = str.toLowerCase(Charsets.LOCALE)))
        {
            case "top":
            case "bottom":
            case "center":
                position = str;
                break;
            default:
                break;
        }

        if((intParam = JsonUtil.getInteger(meta, "heightMin")) != null) heightMin = intParam;
        if((intParam = JsonUtil.getInteger(meta, "widthMin")) != null) widthMin = intParam;
        if((intParam = JsonUtil.getInteger(meta, "marginHorizontal")) != null) marginHorizontal = intParam;
        if((intParam = JsonUtil.getInteger(meta, "marginVertical")) != null) marginVertical = intParam;
        if((intParam = JsonUtil.getInteger(meta, "paddingHorizontal")) != null) paddingHorizontal = intParam;
        if((intParam = JsonUtil.getInteger(meta, "paddingVertical")) != null) paddingVertical = intParam;
        Integer color;
        // A color string that fails to parse keeps the default color, so a bad value never clears
        // the background.
        if((str = JsonUtil.getString(meta, "backgroundColor")) != null && (color = StringUtils.parseColor(str)) != null) backgroundColor = color;
        if((temp = JsonUtil.getDouble(meta, "cornerRadius")) != null) cornerRadius = temp.floatValue();
        if((intParam = JsonUtil.getInteger(meta, "borderWidth")) != null) borderWidth = intParam;
        if((str = JsonUtil.getString(meta, "borderColor")) != null && (color = StringUtils.parseColor(str)) != null) borderColor = color;

        // interactionSettings
        JSONObject interactionSettings;
        // The object is optional. Without it, every button and swipe setting keeps its default.
        if((interactionSettings = JsonUtil.getJSONObject(meta, "interactionSettings")) != null)
        {
            if((intParam = JsonUtil.getInteger(interactionSettings, "buttonsHeightMin")) != null) buttonsHeightMin = intParam;
            if((intParam = JsonUtil.getInteger(interactionSettings, "buttonsWidthMin")) != null) buttonsWidthMin = intParam;
            if((intParam = JsonUtil.getInteger(interactionSettings, "buttonsSpacing")) != null) buttonsSpacing = intParam;
            if((boolParam = JsonUtil.getBoolean(interactionSettings, "buttonsWidthStrict")) != null) buttonsWidthStrict = boolParam;
            if((intParam = JsonUtil.getInteger(interactionSettings, "swipesAxisLockThreshold")) != null) swipesAxisLockThreshold = intParam;
            if((intParam = JsonUtil.getInteger(interactionSettings, "swipesKeepHoldThreshold")) != null) swipesKeepHoldThreshold = intParam;
            if((temp = JsonUtil.getDouble(interactionSettings, "swipesTimeThreshold")) != null) swipesTimeThreshold = (long) (temp * 1000.0);
            if((intParam = JsonUtil.getInteger(interactionSettings, "swipesVelocityThreshold")) != null) swipesVelocityThreshold = intParam;
            if((temp = JsonUtil.getDouble(interactionSettings, "swipesResetAnimDuration")) != null) swipesResetAnimDuration = (long) (temp * 1000.0);
        }

        // The private native pointer field, the HISTORY_CURRENT constant and the raw-axis getter
        // are all looked up once here, so each touch move only makes the invoke calls.
        if(useRawCoords)
        {
            try
            {
                (nativePtrField = MotionEvent.class.getDeclaredField("mNativePtr")).setAccessible(true);
                Field field;
                (field = MotionEvent.class.getDeclaredField("HISTORY_CURRENT")).setAccessible(true);
                historyCurrent = field.getInt(null);
                Method method;
                try
                {
                    // The getter that takes the pointer as a long is tried first; if it is
                    // missing, the int-pointer form is looked up. updateCurrentPosition later
                    // picks the matching call from the pointer field's type.
                    method = MotionEvent.class.getDeclaredMethod("nativeGetRawAxisValue", long.class, int.class, int.class, int.class);
                }
                catch(NoSuchMethodException ignored)
                {
                    method = MotionEvent.class.getDeclaredMethod("nativeGetRawAxisValue", int.class, int.class, int.class, int.class);
                }
                // This check guarantees that the (float) casts on the invoke results in
                // updateCurrentPosition hold.
                if(method.getReturnType() != Float.TYPE) throw new RuntimeException("Expected float class but found: " + method.getReturnType());
                method.setAccessible(true);
                nativeGetRawAxisValueMethod = method;
            }
            catch(Exception e)
            {
                // A failure at any step, whether a missing member, an access error or a wrong
                // return type, switches this controller to view-relative coordinates for all later
                // touches.
                useRawCoords = false;
                MelvalorLogger.log(4000, TAG_MESSAGE, e, "Unable to access private raw coords, falling back to public relative coords");
            }
        }
    }

    /** Animate dismissal of any view and clean up; otherwise remove immediately. */
    public void dismiss(boolean animateOut)
    {
        SafetyUtil.assertMainThread();
        // With animateOut the old view runs its fade on its own while the controller forgets it at
        // once, so a later show builds a fresh view instead of reusing the fading one.
        if(messageView == null) return;
        messageView.dismissView(animateOut);
        messageView = null;
    }

    /** Removes immediately the message view attached to the given Activity, if any. */
    public static void removeViewForActivity(Activity activity)
    {
        SafetyUtil.assertMainThread();
        // The view is found through the tag that addToWindow sets on the decor view, so no
        // controller instance is needed.
        View decorView = getDecorView2(activity);
        if(decorView == null) return;
        Object tag = decorView.getTag(ViewIds.viewId);
        if(tag == null) return;
        if(!(tag instanceof MessageLayout))
        {
            MelvalorLogger.log(2000, TAG_MESSAGE, null, "Unexpectedly found as tag on Activity: " + tag);
            return;
        }
        MessageLayout messageLayout = (MessageLayout) tag;
        // A tag whose view belongs to a different Activity is cleared here, and that view is still
        // removed below. Its own dismissView clears the tag of the Activity it remembers.
        if(messageLayout.activityRef.get() != activity)
        {
            MelvalorLogger.log(2000, TAG_MESSAGE, null, "Unexpectedly found Activity mismatch on tag");
            decorView.setTag(ViewIds.viewId, null);
        }
        messageLayout.dismissView(false);
    }

    /** Attempt to show or update view on most recent Activity; will wait until attached to window. */
    public void show()
    {
        SafetyUtil.assertMainThread();
        if(appContext == null) return;
        Activity activity = Screen.getTopActivity();
        if(activity == null)
        {
            MelvalorLogger.log(4000, TAG_MESSAGE, null, "Unable to show/update view, no running activity yet");
            return;
        }
        final View decorView = getDecorView2(activity);
        if(decorView == null)
        {
            SafetyUtil.logError(2000, "Unable to show/update view, no view for Activity: " + activity.toString(), null, false);
            return;
        }
        // Without an application window token the decor view is not attached yet, so showing is
        // put off until the attach callback.
        if(decorView.getApplicationWindowToken() == null)
        {
            MelvalorLogger.log(4000, TAG_MESSAGE, null, "Waiting for activity to attach to window");
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                    // The listener removes itself on either callback, so it runs at most once per
                    // wait.
                    v.removeOnAttachStateChangeListener(this);
                    if(messageQueue.getCurrentMessage() != InAppMessageController.this) return; // dismissed while waiting
                    Activity top = Screen.getTopActivity();
                    // The top Activity may have changed during the wait. The view is only built if
                    // this decor view still belongs to the current top Activity.
                    if(top != null && v == getDecorView2(top)) updateView(top);
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    v.removeOnAttachStateChangeListener(this);
                }
            });
            return;
        }
        updateView(activity);
    }

    /**
     * Builds a new MessageLayout on the Activity's window. It replaces a view held for another
     * Activity, or one that has already lost its parent window.
     */
    private void updateView(Activity activity)
    {
        if(appContext == null) return;
        WindowManager windowManager = activity.getWindowManager();
        if(windowManager == null)
        {
            SafetyUtil.logError(2000, "Unable to update view, windowManager null, activity: " + activity.toString(), null, false);
            return;
        }
        float xfer = 0;
        if(messageView != null)
        {
            // If the view is already showing on this Activity and still attached, repeated show
            // calls leave it untouched.
            if(messageView.activityRef.get() == activity && messageView.getParent() != null) return;
            // The alpha carries over to the new view: if the old one is at 0.6, the new one starts
            // at 0.6 and fades in over the remaining 40 percent of animDuration.
            if(uiAnimAcrossActivities) xfer = messageView.contentLayout.getAlpha();
            dismiss(true);
        }
        try
        {
            messageView = new MessageLayout(appContext, windowManager, xfer, activity);
            messageView.addToWindow();
        }
        catch(SafetyUtil.ConstructionException e)
        {
            // A construction failure only ends the session if this controller is still the current
            // message, so a stale controller cannot stop another message's session.
            if(messageQueue.getCurrentMessage() == InAppMessageController.this)
            {
                MelvalorLogger.log(1000, TAG_MESSAGE, e, "Unable to parse view");
                messageQueue.stopSession();
            }
        }
    }

    /**
     * A window-level container for one message on one Activity. It builds the card from message
     * data, fades in and out, and owns the drag and swipe handling through DragListener. It stays
     * disabled until fully faded in, during recenter animations and after dismissal starts.
     */
    private class MessageLayout extends FrameLayout
    {
        private final WindowManager windowManager;
        /**
         * Held weakly, and every reader checks for null before touching the Activity or its decor
         * view.
         */
        private final WeakReference<Activity> activityRef;
        private final DisplayMetrics displayMetrics;
        /**
         * Both stay zero-sized unless useDisplayFrame or useDisplaySize is set. They are refreshed
         * on attach, and the size is refreshed again on each global layout.
         */
        private final Rect displayFrame;
        private final Point displaySize;
        private final int axisLockThreshold; // px
        private final int keepHoldThreshold; // px
        private final int velocityThreshold; // px/s
        private final LinearLayout contentLayout; // parent of title, body and buttons; used for alpha
        /**
         * Set by animateOut and when a swipe starts, and never cleared. It stops recenter from
         * re-enabling the view and stops recenter frames from changing alpha.
         */
        private boolean dismissing;
        @Nullable
        private ValueAnimator fadeAnimator;
        @Nullable
        private String link; // action link; delayed until view removed from window

        private MessageLayout(Context context, final WindowManager windowManager, float xfer, Activity activity) throws SafetyUtil.ConstructionException
        {
            super(context);
            this.windowManager = windowManager;
            this.activityRef = new WeakReference<>(activity);
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            displayFrame = new Rect(0, 0, 0, 0);
            displaySize = new Point(0, 0);
            if(useDisplaySize) windowManager.getDefaultDisplay().getSize(displaySize);

            // Every dp setting is converted once, with this display's metrics. dpToPixels
            // truncates, so 10 dp at density 2.625 gives 26 px, not 26.25.
            int heightMinPx = dpToPixels(displayMetrics, heightMin);
            int widthMinPx = dpToPixels(displayMetrics, widthMin);

            int marginHorizontalPx = dpToPixels(displayMetrics, marginHorizontal);
            int marginVerticalPx = dpToPixels(displayMetrics, marginVertical);
            int paddingHorizontalPx = dpToPixels(displayMetrics, paddingHorizontal);
            int paddingVerticalPx = dpToPixels(displayMetrics, paddingVertical);
            int buttonsHeightMinPx = dpToPixels(displayMetrics, buttonsHeightMin);
            int buttonsWidthMinPx = dpToPixels(displayMetrics, buttonsWidthMin);
            int buttonsSpacingPx = dpToPixels(displayMetrics, buttonsSpacing);
            axisLockThreshold = dpToPixels(displayMetrics, swipesAxisLockThreshold);
            keepHoldThreshold = dpToPixels(displayMetrics, swipesKeepHoldThreshold);
            // dp per second is scaled by the same density factor, so 500 dp/s at density 2 becomes
            // a 1000 px/s release threshold.
            velocityThreshold = dpToPixels(displayMetrics, swipesVelocityThreshold);

            contentLayout = new LinearLayout(context);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setGravity(Gravity.CENTER);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(dpToPixels(displayMetrics, cornerRadius));
            background.setStroke(dpToPixels(displayMetrics, borderWidth), borderColor);
            contentLayout.setBackground(background);
            contentLayout.setMinimumWidth(widthMinPx);
            contentLayout.setMinimumHeight(heightMinPx);
            contentLayout.setPadding(paddingHorizontalPx, paddingVerticalPx, paddingHorizontalPx, paddingVerticalPx);
            // The window is MATCH_PARENT wide and WRAP_CONTENT tall, so these margins inset the
            // card from the screen edges and from the window's top and bottom.
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentParams.setMargins(marginHorizontalPx, marginVerticalPx, marginHorizontalPx, marginVerticalPx);
            addView(contentLayout, contentParams);

            JSONObject titleJson;
            if((titleJson = JsonUtil.getJSONObject(message.getData(), "title")) != null)
            {
                // The title is limited to one line and forced to bold. It is added only when its
                // text is non-empty, so a title object without text adds nothing.
                TextView title = new EllipsizingTextView(context);
                styleText(title, titleJson, 1, "small");
                title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                if(StringUtils.isNotEmpty(title.getText())) contentLayout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            JSONObject bodyJson;
            if((bodyJson = JsonUtil.getJSONObject(message.getData(), "body")) != null)
            {
                TextView body = new EllipsizingTextView(context);
                // The body is limited to two lines, plain weight, and is added under the same
                // non-empty rule.
                styleText(body, bodyJson, 2, "small");
                if(StringUtils.isNotEmpty(body.getText())) contentLayout.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            LinearLayout buttonsLayout = null; // null if no buttons
            JSONObject buttonMap;
            if((buttonMap = JsonUtil.getJSONObject(message.getData(), "buttonMap")) != null)
            {
                buttonsLayout = new LinearLayout(context);
                buttonsLayout.setMeasureWithLargestChildEnabled(buttonsWidthStrict);
                buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
                buttonsLayout.setGravity(Gravity.CENTER);
                Button lastButton = null;
                // Buttons are read from the keys "0", "1" and so on. The loop stops at the first
                // missing key, so a gap in the numbering drops every later button. A button
                // without text is skipped and the next index is still tried.
                for(int i = 0; i < buttonMap.length(); ++i)
                {
                    String index = Integer.toString(i);
                    JSONObject buttonMeta = JsonUtil.getJSONObject(buttonMap, index);
                    if(buttonMeta == null) break;
                    Button button = createButton(buttonMeta, index);
                    if(button == null) continue;
                    // A TextView keeps its own min height and width apart from the View minimum,
                    // so both are set to make the minimum hold in measurement.
                    button.setMinHeight(buttonsHeightMinPx);
                    button.setMinimumHeight(buttonsHeightMinPx);
                    button.setMinWidth(buttonsWidthMinPx);
                    button.setMinimumWidth(buttonsWidthMinPx);
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    buttonParams.weight = 1;
                    // In strict mode every button gets width 0 and weight 1, so the row is split
                    // equally. setMeasureWithLargestChildEnabled then sizes each weighted button
                    // like the widest one when the row wraps. Otherwise buttons wrap their content
                    // and the weight only shares out leftover space.
                    if(buttonsWidthStrict) buttonParams.width = 0;
                    if(lastButton != null) buttonParams.leftMargin = buttonsSpacingPx;
                    buttonsLayout.addView(button, buttonParams);
                    lastButton = button;
                }
                // A row with no usable buttons is thrown away. That also makes the whole card the
                // tap target when the DragListener is built below.
                if(lastButton != null)
                {
                    LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(buttonsWidthStrict ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The padding is reused as a gap only when a title or body sits above the
                    // buttons.
                    if(contentLayout.getChildCount() > 0) buttonsParams.topMargin = paddingVerticalPx;
                    contentLayout.addView(buttonsLayout, buttonsParams);
                }
                else buttonsLayout = null;
            }

            JSONObject interactionMap;
            // The map may be absent. DragListener then has no swipe actions and, when there are no
            // buttons, uses a default tap action.
            interactionMap = JsonUtil.getJSONObject(message.getData(), "interactionMap");
            contentLayout.setOnTouchListener(new DragListener(interactionMap, buttonsLayout == null)); // if no buttons, use as tap target

            // Display size is read again after each layout pass, so drag bounds follow later
            // changes such as rotation.
            if(useDisplaySize) contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    if(useDisplaySize) windowManager.getDefaultDisplay().getSize(displaySize);
                }
            });

            // The view starts disabled, at alpha 0 or at the carried-over alpha. animateIn enables
            // it only when alpha reaches 1.
            setEnabled(false);
            contentLayout.setAlpha(xfer);
        }

        /**
         * Adds this layout as its own application window through the Activity's WindowManager. It
         * then tags the decor view with it, so removeViewForActivity can find it.
         */
        private void addToWindow()
        {
            WindowManager.LayoutParams layoutParams;
            // FLAG_NOT_FOCUSABLE keeps key input with the Activity, and FLAG_NOT_TOUCH_MODAL lets
            // touches outside this window reach the Activity below.
            layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
            layoutParams.setTitle("MelvalorInAppMessage");

            switch(position)
            {
                case "top":
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    break;
                case "bottom":
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    break;
                case "center":
                    // default gravity centers the window
                    break;
            }

            MelvalorLogger.log(3000, TAG_MESSAGE, null, "Adding view");
            Activity activity = activityRef.get();
            try
            {
                // A failure here is only logged. The view then has no parent, which animateOut,
                // dismissView and updateView treat as not showing.
                windowManager.addView(MessageLayout.this, layoutParams);
                if(activity != null)
                {
                    View decorView = getDecorView2(activity);
                    if(decorView != null) decorView.setTag(ViewIds.viewId, this);
                }
            }
            catch(Exception e)
            {
                SafetyUtil.logError(2000, "Unable to add view to windowManager, parentActivity: " + (activity == null ? null : activity.toString()), e, false);
            }
        }

        private void animateIn()
        {
            // The duration scales with the alpha still to cover. From 0 it takes the full
            // animDuration; from a carried-over 0.6 with 300 ms it takes 120 ms.
            long duration = (long) (animDuration * (1.0f - contentLayout.getAlpha()));
            contentLayout.animate().setListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    // Touches are enabled and the impression reported only after a full fade. A
                    // fade cancelled short of 1, for example by animateOut, ends here with lower
                    // alpha and leaves the view disabled.
                    if(contentLayout.getAlpha() == 1.0f)
                    {
                        MelvalorLogger.log(3000, TAG_MESSAGE, null, "View enabled");
                        setEnabled(true);
                        if(!impressionTracked)
                        {
                            impressionTracked = true;
                            listener.onImpression(message);
                        }
                    }
                }
            }).setDuration(duration).alpha(1.0f);
        }

        private void animateOut()
        {
            // This runs only once: dismissing is set first, so repeated calls return at once. If
            // the view has no window, it stops after cancelling, and Action2.perform then opens
            // any link itself.
            if(dismissing) return;
            dismissing = true;
            contentLayout.animate().cancel(); // otherwise (if still running) will overwrite listener, and override fade end value
            if(getParent() == null) return;
            MelvalorLogger.log(4000, TAG_MESSAGE, null, "View animating out");
            // The duration scales with the current alpha, so at 0.5 with 300 ms the fade-out takes
            // 150 ms.
            long duration = (long) (animDuration * contentLayout.getAlpha());
            setEnabled(false);
            contentLayout.animate().setListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    // Removal happens first, and the stored link is opened only after that, with
                    // this layout's context.
                    dismissView(false);
                    if(link != null)
                    {
                        ErrorUtil.openLink(MessageLayout.this.getContext(), link); // launch link after view is gone
                        link = null;
                    }
                }
            }).setDuration(duration).alpha(0.0f);
        }

        private void dismissView(boolean animate)
        {
            if(animate)
            {
                animateOut();
                return;
            }
            // Both the window-offset animator and the alpha animation are stopped before removal,
            // so neither goes on moving or fading the view during removal.
            if(fadeAnimator != null) fadeAnimator.cancel();
            contentLayout.animate().cancel(); // otherwise (if still running) will override fade
            // If the view was already removed or never added, nothing more is done and the decor
            // tag is left as it is.
            if(getParent() == null) return;
            MelvalorLogger.log(3000, TAG_MESSAGE, null, "Removing view");
            Activity activity = activityRef.get();
            try
            {
                windowManager.removeViewImmediate(MessageLayout.this);
                if(activity != null)
                {
                    View decorView = getDecorView2(activity);
                    if(decorView != null) decorView.setTag(ViewIds.viewId, null);
                }
            }
            catch(Exception e)
            {
                SafetyUtil.logError(1000, "Unable to remove view from windowManager, parentActivity: " + (activity == null ? null : activity.toString()), e, false);
                // If removal throws, the view is hidden so it no longer shows on screen.
                setVisibility(GONE);
            }
        }

        @Override
        public void onAttachedToWindow()
        {
            super.onAttachedToWindow();
            MelvalorLogger.log(4000, TAG_MESSAGE, null, "View attached");
            if(useDisplaySize) windowManager.getDefaultDisplay().getSize(displaySize);
            // The visible display frame is read here because it needs an attached window. Fading
            // in starts from whatever alpha the constructor set.
            if(useDisplayFrame) getWindowVisibleDisplayFrame(displayFrame);
            animateIn();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event)
        {
            // While disabled, the layout takes every touch before the card sees it, and
            // onTouchEvent consumes them. Touches inside this window therefore do nothing during
            // fades, recenters and dismissal.
            return !isEnabled();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            return !isEnabled() || super.onTouchEvent(event);
        }

        @Nullable
        private Button createButton(JSONObject meta, String index)
        {
            String prefix = "Button [" + index + "]: ";
            if(meta == null)
            {
                MelvalorLogger.log(2000, TAG_MESSAGE, null, prefix, "Missing JSON");
                return null;
            }
            Button button = new EllipsizingButton(getContext());
            styleText(button, meta, 1, "small");
            if(!StringUtils.isNotEmpty(button.getText()))
            {
                MelvalorLogger.log(2000, TAG_MESSAGE, null, prefix, "Missing text");
                return null; // hide buttons without text
            }
            GradientDrawable background = new GradientDrawable();

            // Button defaults are a 10 dp corner radius, 10 dp horizontal and 0 vertical padding,
            // a transparent fill and a zero-width black border. Each one can be overridden from
            // the button's JSON.
            float cornerRadius = dpToPixels(displayMetrics, 10);
            int paddingHorizontal = dpToPixels(displayMetrics, 10);
            int paddingVertical = 0;
            int backgroundColor = Color.TRANSPARENT;
            String str;
            Integer color;
            if((str = JsonUtil.getString(meta, "backgroundColor")) != null && (color = StringUtils.parseColor(str)) != null) backgroundColor = color;
            Double temp;
            if((temp = JsonUtil.getDouble(meta, "cornerRadius")) != null) cornerRadius = dpToPixels(displayMetrics, temp.floatValue());
            int borderColor = Color.BLACK;
            if((str = JsonUtil.getString(meta, "borderColor")) != null && (color = StringUtils.parseColor(str)) != null) borderColor = color;
            int borderWidth = 0;
            // The border width is truncated to whole dp before conversion, so 1.5 becomes 1 dp.
            // Radius and padding keep their fractions.
            if((temp = JsonUtil.getDouble(meta, "borderWidth")) != null) borderWidth = dpToPixels(displayMetrics, temp.intValue());
            if((temp = JsonUtil.getDouble(meta, "paddingHorizontal")) != null) paddingHorizontal = dpToPixels(displayMetrics, temp.floatValue());
            if((temp = JsonUtil.getDouble(meta, "paddingVertical")) != null) paddingVertical = dpToPixels(displayMetrics, temp.floatValue());

            background.setColor(backgroundColor);
            background.setCornerRadius(cornerRadius);
            background.setStroke(borderWidth, borderColor);
            button.setBackground(background);
            button.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

            JSONObject tap = JsonUtil.getJSONObject(meta, "tap");
            // An empty object gives Action2's defaults: hide the message, report a dismissal, no
            // link and no navigation event.
            if(tap == null)
            {
                tap = new JSONObject();
                MelvalorLogger.log(4000, TAG_MESSAGE, null, "No button action defined, will use default tap action");
            }
            final Action2 action = new Action2(tap, "button" + index + "-tap");
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    action.perform();
                }
            });

            return button;
        }

        private void styleText(TextView textView, JSONObject meta, int maxLines, @Nullable String textStyleDefault)
        {
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setAllCaps(false); // disable all caps if found on a button widget
            String str;
            if((str = JsonUtil.getString(meta, "textStyle")) != null) textStyleDefault = str; // if text style missing use suggested default (e.g. "small")
            if(textStyleDefault != null)
            {
                final Float textSize;
                if((textSize = parseTextSize(textView.getContext(), textStyleDefault)) != null) textView.setTextSize(textSize);
            }
            Integer color;
            if((str = JsonUtil.getString(meta, "textColor")) != null && (color = StringUtils.parseColor(str)) != null) textView.setTextColor(color);
            else textView.setTextColor(Color.WHITE);
            // An unsupported alignment value is logged by parseGravity and falls back to centered.
            if((str = JsonUtil.getString(meta, "textAlignment")) != null) textView.setGravity(parseGravity(str, Gravity.CENTER));
            else textView.setGravity(Gravity.CENTER);
            if((str = JsonUtil.getString(meta, "text")) != null) textView.setText(str);
        }

        /**
         * The touch handler on the card. It follows one active pointer, moves the whole window by
         * changing its layout x and y, fades the card with distance, and on release chooses
         * between a tap, a swipe off screen and a recenter. Per-gesture state is reset on down,
         * and again after up or cancel.
         */
        private class DragListener implements View.OnTouchListener
        {
            private int activePointerId;
            private float downX;
            private float downY;
            private float totalDeltaX;
            private float totalDeltaY;
            private float lockedDeltaX; // axis lock offset, non-zero while x axis is locked
            private float lockedDeltaY; // axis lock offset, non-zero while y axis is locked
            /**
             * Window offsets from the resting position at which the card is fully off screen.
             * updateDragBounds recomputes them before each use.
             */
            private Rect dragBounds;
            private float currentX; // px
            private float currentY; // px
            /**
             * Time of the last position update. On release, the gap to the up event decides
             * whether a fast movement still counts as a swipe.
             */
            private long lastEventTime;
            @Nullable
            private final Action2 tapAction;
            private final Map<String,Action2> swipeActions;
            /**
             * Fed total offsets from the down point, so its velocities are in px per second of
             * finger travel.
             */
            VelocityTracker2 velocityTracker;

            {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                downX = 0;
                downY = 0;
                totalDeltaX = 0;
                totalDeltaY = 0;
                lastEventTime = 0;
                dragBounds = new Rect();
                currentX = 0;
                currentY = 0;
            }

            /**
             * Without buttons the card itself becomes the tap target, with a default action if
             * none is defined. With buttons any tap entry is logged and ignored. Swipe actions
             * exist only for directions present in the map, and only those directions can move the
             * window.
             */
            DragListener(@Nullable JSONObject interactionMap, boolean registerNullTap)
            {
                JSONObject meta = interactionMap == null ? null : JsonUtil.getJSONObject(interactionMap, "tap");
                if(!registerNullTap)
                {
                    if(meta != null) MelvalorLogger.log(4000, TAG_MESSAGE, null, "Ignoring defined tap action: ", meta.toString());
                    tapAction = null;
                }
                else
                {
                    if(meta == null)
                    {
                        meta = new JSONObject();
                        MelvalorLogger.log(4000, TAG_MESSAGE, null, "No tap action defined, will use default tap action");
                    }
                    tapAction = new Action2(meta, "message-tap");
                }
                Map<String,Action2> swipeActions = new HashMap<>();
                if(interactionMap != null) for(String direction : new String[] {"swipeLeft", "swipeRight", "swipeUp", "swipeDown"})
                {
                    if((meta = JsonUtil.getJSONObject(interactionMap, direction)) == null) continue;
                    swipeActions.put(direction, new Action2(meta, direction));
                }
                this.swipeActions = Collections.unmodifiableMap(swipeActions);
                MelvalorLogger.log(4000, TAG_MESSAGE, null, "Swipe directions: ", swipeActions.keySet().toString());

                // ACTION_DOWN resets the tracker at the gesture's own event time before any sample
                // is added.
                velocityTracker = new VelocityTracker2(0, velocityMaxSamples, velocityLookbackInterval);
            }

            /**
             * Animates the window offset back to zero over swipesResetAnimDuration and fades the
             * card again on each frame. The animated value runs from 1 to 0 and scales the start
             * offset, so a start x of 200 at value 0.25 is placed at 50. At zero offset it only
             * re-enables the view.
             */
            private void recenter(final WindowManager.LayoutParams layoutParams)
            {
                final int startX = layoutParams.x;
                final int startY = layoutParams.y;
                if(startX == 0 && startY == 0)
                {
                    if(!dismissing) setEnabled(true);
                    return;
                }
                MelvalorLogger.log(3000, TAG_MESSAGE, null, "View recenter");
                if(fadeAnimator != null) fadeAnimator.cancel();
                setEnabled(false);
                fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                fadeAnimator.setDuration(swipesResetAnimDuration);
                fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation)
                    {
                        try
                        {
                            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                            layoutParams.x = (int) (startX * (float) animation.getAnimatedValue());
                            layoutParams.y = (int) (startY * (float) animation.getAnimatedValue());
                            windowManager.updateViewLayout(MessageLayout.this, layoutParams);

                            // Once dismissing, alpha belongs to the fade-out, so recenter frames
                            // only change the position.
                            if(!dismissing) applyFade(layoutParams);
                        }
                        catch(Exception e)
                        {
                            MelvalorLogger.log(2000, TAG_MESSAGE, null, "Unable to recenter, couldn't update window position");
                            animation.cancel(); // will call onAnimationEnd(), which re-enables view
                        }
                    }
                });
                fadeAnimator.addListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation)
                    {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        if(!dismissing) setEnabled(true);
                    }
                });
                fadeAnimator.start();
            }

            // evaluates release velocity and animates a swipe off-screen; returns true if a swipe was started
            private boolean trySwipeRelease(long timeSincePositionUpdate, WindowManager.LayoutParams layoutParams)
            {
                // For bottom-gravity windows the WindowManager y offset grows upward. It is
                // negated so that y is positive downward, matching the drag bounds and the names
                // swipeUp and swipeDown.
                final int startX = layoutParams.x;
                final int startY;
                if((layoutParams.gravity & Gravity.BOTTOM) == Gravity.BOTTOM) startY = -layoutParams.y;
                else startY = layoutParams.y;
                velocityTracker.computeVelocity();
                MelvalorLogger.log(4000, TAG_MESSAGE, null,
                        "View drag release, evaluating for swipe, ",
                        "timeSincePositionUpdate: ", Long.toString(timeSincePositionUpdate),
                        " X: ", Float.toString(startX),
                        " Y: ", Float.toString(startY),
                        " velX: ", Float.toString(velocityTracker.getVelocityX()),
                        " velY: ", Float.toString(velocityTracker.getVelocityY()));
                updateDragBounds();
                // Without a known display size no swipe is possible, and the caller recenters.
                if(dragBounds.isEmpty()) return false;
                // zero the velocity of the axis that is not locked
                float velX = velocityTracker.getVelocityX();
                float velY = velocityTracker.getVelocityY();
                if(lockedDeltaX != 0) velY = 0;
                else if(lockedDeltaY != 0) velX = 0;

                // An axis is active only if its release direction has a configured swipe. A fast
                // leftward fling with only swipeRight set is therefore not a swipe.
                boolean activeX = (velX < 0 && swipeActions.get("swipeLeft") != null) || (velX > 0 && swipeActions.get("swipeRight") != null);
                boolean activeY = (velY < 0 && swipeActions.get("swipeUp") != null) || (velY > 0 && swipeActions.get("swipeDown") != null);

                final float absVelX = Math.abs(velX);
                final float absVelY = Math.abs(velY);
                // Velocities and velocityThreshold are both in px per second, so the dp/s setting
                // has already been scaled by density.
                if((activeX && absVelX >= velocityThreshold) || (activeY && absVelY >= velocityThreshold))
                {
                    // A fling that paused before release is rejected. More than
                    // swipesTimeThreshold ms (100 by default) between the last move and the up
                    // means the finger had stopped, even if the tracked velocity is high.
                    if(timeSincePositionUpdate > swipesTimeThreshold)
                    {
                        MelvalorLogger.log(EmulatorCheck.isEmulator() ? 2000 : 3000,
                                TAG_MESSAGE, null, "Will recenter instead of swipe animation, ms between last movement and 'release' : ", Long.toString(timeSincePositionUpdate),
                                " ms. If using an emulator, try physically clicking & releasing the mouse/trackpad.");
                        return false;
                    }
                    MelvalorLogger.log(3000, TAG_MESSAGE, null, "View swipe");
                    // distance to the drag bounds divided by velocity gives the time to get there
                    float distX = Math.max(0, velX >= 0 ? dragBounds.right - startX : startX - dragBounds.left);
                    float distY = Math.max(0, velY >= 0 ? dragBounds.bottom - startY : startY - dragBounds.top);
                    // Each active axis gets a time to its edge: startX 100, right bound 1040 and
                    // velX 2000 px/s give 940 px in 0.47 s. An inactive or motionless axis gets
                    // Float.MAX_VALUE, so the other axis wins.
                    float secX = absVelX == 0 || !activeX ? Float.MAX_VALUE : distX / absVelX;
                    float secY = absVelY == 0 || !activeY ? Float.MAX_VALUE : distY / absVelY;
                    float distSec;
                    String direction;
                    // The axis that reaches its edge first names the direction, and ties go to the
                    // horizontal axis.
                    if(secX <= secY)
                    {
                        distSec = secX;
                        direction = velX < 0 ? "swipeLeft" : "swipeRight";
                    }
                    else
                    {
                        distSec = secY;
                        direction = velY < 0 ? "swipeUp" : "swipeDown";
                    }
                    // Both active axes travel for the same time, so a diagonal fling keeps its
                    // angle. At 2000 px/s for 0.47 s, x covers 940 px.
                    distX = activeX ? velX * distSec : 0;
                    distY = activeY ? velY * distSec : 0;

                    float xferAlpha = contentLayout.getAlpha();
                    // The duration is capped at animDuration but the distance is not. With the
                    // defaults, the 0.47 s trip above plays in 0.3 s.
                    float ms = distSec > animDuration / 1000.0f ? animDuration / 1000.0f : distSec;

                    // The view is marked as dismissing before the animation, so recenter and the
                    // touch code stop re-enabling or fading it again.
                    dismissing = true;
                    if(fadeAnimator != null) fadeAnimator.cancel();
                    setEnabled(false);
                    fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    fadeAnimator.setDuration((long) (ms * 1000));
                    float finalDistX = distX;
                    float finalDistY = distY;
                    fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                    {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation)
                        {
                            try
                            {
                                float animatedFraction = (float) animation.getAnimatedValue();
                                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                                layoutParams.x = (int) (startX + (finalDistX * animatedFraction));
                                int yDelta = (int) (startY + (finalDistY * animatedFraction));
                                if((layoutParams.gravity & Gravity.BOTTOM) == Gravity.BOTTOM) layoutParams.y = -yDelta;
                                else layoutParams.y = yDelta;
                                windowManager.updateViewLayout(MessageLayout.this, layoutParams);
                                // Alpha falls in a straight line from the alpha at release to 0 as
                                // the window travels.
                                contentLayout.setAlpha(xferAlpha * (1.0f - animatedFraction));
                            }
                            catch(Exception e)
                            {
                                MelvalorLogger.log(2000, TAG_MESSAGE, null, "Unable to animate swipe, couldn't update window position");
                                animation.cancel(); // will call onAnimationEnd()
                            }
                        }
                    });
                    fadeAnimator.addListener(new Animator.AnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation)
                        {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            MelvalorLogger.log(4000, TAG_MESSAGE, null, "Swiped ", direction);
                            // Removes the window, ends the session if this message is still
                            // current, then runs the direction's action. That action's animateOut
                            // returns at once because dismissing is already set, so perform opens
                            // any link right away.
                            dismissView(false);
                            if(messageQueue.getCurrentMessage() == InAppMessageController.this) messageQueue.stopSession();
                            Action2 action = swipeActions.get(direction);
                            if(action != null) action.perform();
                        }
                    });
                    fadeAnimator.start();
                    return true;
                }
                return false;
            }

            private void updateCurrentPosition(MotionEvent event, int pointerIndex)
            {
                // Records the pointer's position in currentX and currentY and stamps
                // lastEventTime. Raw mode reads screen coordinates through the reflected native
                // call, choosing the long or int pointer form from the field's type. On any
                // failure raw mode is switched off for the controller, and this and all later
                // events use view-relative getX and getY.
                lastEventTime = event.getEventTime();
                if(useRawCoords) try
                {
                    if(nativePtrField.getType() == long.class)
                    {
                        long nativePtr = nativePtrField.getLong(event);
                        currentX = (float) nativeGetRawAxisValueMethod.invoke(null, nativePtr, MotionEvent.AXIS_X, pointerIndex, historyCurrent);
                        currentY = (float) nativeGetRawAxisValueMethod.invoke(null, nativePtr, MotionEvent.AXIS_Y, pointerIndex, historyCurrent);
                    }
                    else
                    {
                        int nativePtr = nativePtrField.getInt(event);
                        currentX = (float) nativeGetRawAxisValueMethod.invoke(null, nativePtr, MotionEvent.AXIS_X, pointerIndex, historyCurrent);
                        currentY = (float) nativeGetRawAxisValueMethod.invoke(null, nativePtr, MotionEvent.AXIS_Y, pointerIndex, historyCurrent);
                    }
                    return;
                }
                catch(Exception e)
                {
                    useRawCoords = false;
                    MelvalorLogger.log(4000, TAG_MESSAGE, e, "Unable to get private raw coords, falling back to public relative coords");
                }
                currentX = event.getX(pointerIndex);
                currentY = event.getY(pointerIndex);
            }

            // fades content out as it is dragged toward the drag bounds
            private void applyFade(WindowManager.LayoutParams layoutParams)
            {
                updateDragBounds();
                if(dragBounds.isEmpty()) return;

                // Alpha falls in a straight line with distance on each axis: an x offset of 520
                // with a right bound of 1040 gives 0.5. A negative offset divided by the negative
                // left bound also gives a positive ratio.
                int xDirectional = layoutParams.x;
                int yDirectional;
                if((layoutParams.gravity & Gravity.BOTTOM) == Gravity.BOTTOM) yDirectional = -layoutParams.y;
                else yDirectional = layoutParams.y;

                float fadeX = 1.0f; // 0 at the drag bounds, 1 at the start position
                if(xDirectional > 0) fadeX = Math.max(0, 1 - ((float) xDirectional / dragBounds.right));
                else if(xDirectional < 0) fadeX = Math.max(0, 1 - ((float) xDirectional / dragBounds.left));
                float fadeY = 1.0f;
                if(yDirectional > 0) fadeY = Math.max(0, 1 - ((float) yDirectional / dragBounds.bottom));
                else if(yDirectional < 0) fadeY = Math.max(0, 1 - ((float) yDirectional / dragBounds.top));
                // use the smaller of both fades
                contentLayout.setAlpha(Math.min(fadeX, fadeY));
            }

            // minX/Y will be 0 or negative, maxX/Y will be positive
            private void updateDragBounds()
            {
                // Each axis takes the smaller positive value of the visible frame and the display
                // size. If neither is known, the bounds are emptied, and callers then skip fading
                // and swiping.
                int dragMaxWidth = Integer.MAX_VALUE;
                if(displayFrame.width() > 0) dragMaxWidth = displayFrame.width();
                if(displaySize.x > 0 && displaySize.x < dragMaxWidth) dragMaxWidth = displaySize.x;

                int dragMaxHeight = Integer.MAX_VALUE;
                if(displayFrame.height() > 0) dragMaxHeight = displayFrame.height();
                if(displaySize.y > 0 && displaySize.y < dragMaxHeight) dragMaxHeight = displaySize.y;

                if(dragMaxWidth == Integer.MAX_VALUE || dragMaxHeight == Integer.MAX_VALUE)
                {
                    dragBounds.set(0, 0, 0, 0);
                    return;
                }
                // With a 1080 px frame and a 1000 px card, right is 1040: the offset at which the
                // card's near edge reaches the far screen edge.
                dragBounds.right = (dragMaxWidth + contentLayout.getWidth()) / 2; // center->right edge
                dragBounds.left = -dragBounds.right; // center->left edge
                // A top card only has to travel its own height upward to leave, but the full
                // height downward. A bottom card is the mirror image, and a center card splits
                // evenly like the horizontal axis.
                if("top".equals(position))
                {
                    dragBounds.top = -contentLayout.getHeight();
                    dragBounds.bottom = dragMaxHeight;
                }
                else if("bottom".equals(position))
                {
                    dragBounds.top = -dragMaxHeight;
                    dragBounds.bottom = contentLayout.getHeight();
                }
                else // center
                {
                    dragBounds.bottom = (dragMaxHeight + contentLayout.getHeight()) / 2; // center->bottom edge
                    dragBounds.top = -dragBounds.bottom; // center->top edge
                }
            }

            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                // Every branch leaves this true, so the card keeps receiving the rest of the
                // gesture.
                boolean consumed = true;
                switch(event.getActionMasked())
                {
                    case MotionEvent.ACTION_DOWN:

                        MelvalorLogger.log(3000, TAG_MESSAGE, null, "onTouch down");
                        // State is cleared first, so nothing from an earlier gesture, including
                        // one ended by an exception, leaks into this one.
                        activePointerId = MotionEvent.INVALID_POINTER_ID;
                        downX = 0;
                        downY = 0;
                        totalDeltaX = 0;
                        totalDeltaY = 0;
                        lockedDeltaX = 0;
                        lockedDeltaY = 0;
                        currentX = 0;
                        currentY = 0;
                        lastEventTime = 0;

                        // Without any display size the gesture is taken but no drag starts.
                        // activePointerId stays invalid, so later moves are ignored and the up is
                        // handled as a cancel.
                        if(displayFrame.isEmpty() && (displaySize.x == 0 || displaySize.y == 0))
                        {
                            MelvalorLogger.log(2000, TAG_MESSAGE, null, "Unable to move/drag window, couldn't determine display frame/size");
                            consumed = true;
                            break;
                        }

                        try
                        {
                            final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS; // allow the window to be dragged past the screen edges
                            windowManager.updateViewLayout(MessageLayout.this, layoutParams);

                        }
                        catch(Exception e)
                        {
                            MelvalorLogger.log(2000, TAG_MESSAGE, e, "Unable to move/drag window, couldn't update window flags");
                            consumed = true;
                            break;
                        }

                        // The first pointer becomes the active one, and its down position anchors
                        // every later offset.
                        int actionIndex = event.getActionIndex();
                        activePointerId = event.getPointerId(actionIndex);

                        updateCurrentPosition(event, actionIndex);
                        downX = currentX;
                        downY = currentY;

                        // The tracker restarts with a zero sample at down time, because samples
                        // hold total offsets from the down point.
                        velocityTracker.reset(event.getEventTime());
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if(activePointerId == MotionEvent.INVALID_POINTER_ID)
                        {
                            MelvalorLogger.log(4000, TAG_MESSAGE, null, "Ignoring unexpected move while active pointer invalid");
                            consumed = true;
                            break;
                        }
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        if(pointerIndex < 0)
                        {
                            MelvalorLogger.log(2000, TAG_MESSAGE, null, "Unable to move/drag window, couldn't find pointer index");
                            consumed = true;
                            break;
                        }

                        updateCurrentPosition(event, pointerIndex);
                        if(useRawCoords) // raw coords are absolute
                        {
                            totalDeltaX = currentX - downX;
                            totalDeltaY = currentY - downY;
                        }
                        else // relative coords move with the window, so accumulate
                        {
                            totalDeltaX += currentX - downX;
                            totalDeltaY += currentY - downY;
                        }

                        // These are the offsets the window may use. Once an axis is locked, the
                        // lock offset is subtracted so the window starts from 0 at the lock point,
                        // and the other axis is held at 0.
                        float deltaX = totalDeltaX;
                        float deltaY = totalDeltaY;
                        if(lockedDeltaX != 0)
                        {
                            deltaX -= lockedDeltaX;
                            deltaY = 0;
                        }
                        else if(lockedDeltaY != 0)
                        {
                            deltaY -= lockedDeltaY;
                            deltaX = 0;
                        }
                        // The lock tests below use the unadjusted totals, so a lock depends on
                        // real finger travel.
                        float absDeltaX = Math.abs(totalDeltaX);
                        float absDeltaY = Math.abs(totalDeltaY);
                        boolean lockActiveX = (deltaX < 0 && swipeActions.get("swipeLeft") != null) || (deltaX > 0 && swipeActions.get("swipeRight") != null);
                        boolean lockActiveY = (deltaY < 0 && swipeActions.get("swipeUp") != null) || (deltaY > 0 && swipeActions.get("swipeDown") != null);
                        // Until an axis locks, neither axis moves the window. An axis locks when
                        // its direction has a swipe action and travel reaches axisLockThreshold; x
                        // wins ties, or always when y has no action. With a 20 px threshold and
                        // totals of 25 in x and 5 in y, with swipeRight set, x locks at 20 and the
                        // window moves 5 px.
                        if(axisLockThreshold > 0 && lockedDeltaX == 0 && lockedDeltaY == 0)
                        {
                            if(lockActiveX && absDeltaX >= axisLockThreshold && (!lockActiveY || absDeltaX >= absDeltaY))
                            {
                                lockedDeltaX = Math.copySign(axisLockThreshold, deltaX);
                                deltaX -= lockedDeltaX;
                                lockActiveY = false;
                            }
                            else if(lockActiveY & absDeltaY >= axisLockThreshold)
                            {
                                lockedDeltaY = Math.copySign(axisLockThreshold, deltaY);
                                deltaY -= lockedDeltaY;
                                lockActiveX = false;
                            }
                            else
                            {
                                lockActiveX = false;
                                lockActiveY = false;
                            }
                        }

                        // The pointer is checked against the card in view-relative coordinates.
                        // Leaving by more than keepHoldThreshold across an axis that is not moving
                        // the window drops the hold: the view is disabled, MessageLayout
                        // intercepts the rest of the gesture, and the card receives a cancel that
                        // recenters it.
                        if(keepHoldThreshold > 0)
                        {
                            float pointerX = event.getX(pointerIndex);
                            float pointerY = event.getY(pointerIndex);
                            if(!lockActiveX && (pointerX < 0 - keepHoldThreshold || pointerX > contentLayout.getWidth() + keepHoldThreshold)
                                || !lockActiveY && (pointerY < 0 - keepHoldThreshold || pointerY > contentLayout.getHeight() + keepHoldThreshold))
                            {
                                MelvalorLogger.log(4000, TAG_MESSAGE, null, "Swipe lost hold");
                                setEnabled(false);
                                break;
                            }
                        }

                        try
                        {
                            final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                            // Only an active axis moves the window. Bottom gravity flips y the
                            // same way as in trySwipeRelease.
                            layoutParams.x = lockActiveX ? (int) deltaX : 0;
                            int yDelta = lockActiveY ? (int) deltaY : 0;
                            if((layoutParams.gravity & Gravity.BOTTOM) == Gravity.BOTTOM) layoutParams.y = -yDelta;
                            else layoutParams.y = yDelta;
                            windowManager.updateViewLayout(MessageLayout.this, layoutParams);
                            applyFade(layoutParams);
                        }
                        catch(Exception e)
                        {
                            MelvalorLogger.log(2000, TAG_MESSAGE, null, "Unable to move/drag window, couldn't update window position");
                        }

                        // The totals, not the lock-adjusted offsets, go into the tracker, so
                        // release velocity reflects the finger's own movement.
                        velocityTracker.addSample(event.getEventTime(), totalDeltaX, totalDeltaY);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        boolean upEvent = event.getActionMasked() == MotionEvent.ACTION_UP;
                        // An up with no active pointer, for example after a drag that could not
                        // start, is handled as a cancel, so it cannot trigger a tap or a swipe.
                        if(activePointerId == MotionEvent.INVALID_POINTER_ID)
                        {
                            MelvalorLogger.log(4000, TAG_MESSAGE, null, "Unexpected ", upEvent ? "up" : "cancel", " while active pointer invalid, processing as cancel");
                            upEvent = false;
                        }
                        MelvalorLogger.log(3000, TAG_MESSAGE, null, "onTouch ", upEvent ? "up" : "cancel");

                        try
                        {
                            long eventTime = event.getEventTime();
                            long eventDown = event.getDownTime();

                            try
                            {
                                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                                boolean tapCompleted = false;
                                // A tap needs an up within tapThreshold ms of the down while the
                                // window is back at offset 0,0. A 200 ms press that never unlocked
                                // an axis qualifies under the default 300 ms.
                                if(upEvent && tapAction != null && eventTime - eventDown <= tapThreshold && layoutParams.x == 0 && layoutParams.y == 0)
                                {
                                    tapAction.perform();
                                    tapCompleted = true;
                                }
                                // A cancel or a completed tap recenters. An up that is not a tap
                                // tries a swipe, and recenters if no swipe starts.
                                if(!upEvent || tapCompleted || !trySwipeRelease(event.getEventTime() - lastEventTime, layoutParams)) recenter(layoutParams);
                            }
                            catch(Exception e)
                            {
                                // Any failure while deciding ends the message: it fades out, and
                                // the session stops if this is still the current message.
                                MelvalorLogger.log(1000, TAG_MESSAGE, e, "Unable to recenter/swipe");
                                animateOut();
                                if(messageQueue.getCurrentMessage() == InAppMessageController.this) messageQueue.stopSession();
                            }
                        }
                        finally
                        {
                            // This runs on every path, so the next gesture always starts with no
                            // active pointer and an empty tracker.
                            activePointerId = MotionEvent.INVALID_POINTER_ID;
                            downX = 0;
                            downY = 0;
                            totalDeltaX = 0;
                            totalDeltaY = 0;
                            lockedDeltaX = 0;
                            lockedDeltaY = 0;
                            currentX = 0;
                            currentY = 0;
                            lastEventTime = 0;
                            velocityTracker.reset(0);
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:

                        // Extra pointers are ignored, and only the active pointer drags.
                        consumed = true;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:

                        int releaseIndex = event.getActionIndex();
                        // When the active pointer lifts, another takes over and downX is shifted
                        // to keep the total offset. If the offset was 160 minus 100, so 60, and
                        // the new pointer is at 300, downX becomes 240, and 300 minus 240 is still
                        // 60.
                        if(event.getPointerId(releaseIndex) == activePointerId)
                        {
                            updateCurrentPosition(event, releaseIndex);
                            float xSansDelta = currentX - downX;
                            float ySansDelta = currentY - downY;

                            // The new pointer is the one at index 0 or 1, so a third or later
                            // pointer never takes over.
                            activePointerId = event.getPointerId(releaseIndex == 0 ? 1 : 0);
                            updateCurrentPosition(event, releaseIndex == 0 ? 1 : 0);
                            downX = currentX - xSansDelta;
                            downY = currentY - ySansDelta;
                        }
                        break;
                }
                return consumed;
            }
        }

        /**
         * The parsed form of a tap or swipe action: whether it hides the message, whether it
         * reports a dismissal, an optional link and an optional navigation event. Missing keys
         * keep the defaults, so an empty object hides the message and reports a dismissal.
         */
        private class Action2
        {
            private boolean hideOnTap;
            private boolean trackDismissal;
            @Nullable
            private String link;
            @Nullable
            private String trackAction;
            private final String label;

            public Action2(JSONObject meta, String labelDefault)
            {
                hideOnTap = true;
                trackDismissal = true;
                link = null;
                trackAction = null;
                label = "Action [" + labelDefault + "]: ";
                Boolean b;
                if((b = JsonUtil.getBoolean(meta, "hide")) != null) hideOnTap = b;
                if((b = JsonUtil.getBoolean(meta, "trackDismissal")) != null) trackDismissal = b;
                String s;
                if((s = JsonUtil.getString(meta, "link")) != null) link = s;
                if((s = JsonUtil.getString(meta, "trackAction")) != null) trackAction = s;
            }

            private void perform()
            {
                SafetyUtil.assertMainThread();
                MelvalorLogger.log(3000, TAG_MESSAGE, null, label, "Performing");
                // The clickthrough is reported before the dismissal, and only when a non-empty
                // link is set.
                if(StringUtils.isNotEmpty(link)) listener.onClickthrough(message);
                if(trackDismissal) listener.onDismissal(message);
                // Stored even when null, which clears any link left on the layout by an earlier
                // action.
                MessageLayout.this.link = link; // nullable
                if(hideOnTap)
                {
                    MessageLayout.this.animateOut(); // if link != null it attempts to open after view is gone
                    if(messageQueue.getCurrentMessage() == InAppMessageController.this) messageQueue.stopSession(); // fetch next message
                }
                if(StringUtils.isNotEmpty(trackAction)) listener.onNavigate(trackAction);
                // The link opens at once when the view has no window, since animateOut then
                // returned early and will not open it, or when the view is not being hidden.
                // Otherwise the fade-out's end opens it.
                if(StringUtils.isNotEmpty(link) && (MessageLayout.this.getParent() == null || !dismissing)) // if view is showing, we allow its dismiss animation to callback
                {
                    ErrorUtil.openLink(MessageLayout.this.getContext(), link);
                    MessageLayout.this.link = null;
                }
            }
        }
    }

    /**
     * The result is truncated toward zero, so 0.3 dp at density 2 gives 0 px.
     */
    private static int dpToPixels(DisplayMetrics metrics, float dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Horizontal choices are also centered vertically. Null and unknown values are logged and give
     * the fallback.
     */
    private static int parseGravity(@Nullable String str, int fallback)
    {
        if(str != null) switch((str = str.toLowerCase(Charsets.LOCALE)))
        {
            case "center":
                return Gravity.CENTER;
            case "left":
                return Gravity.LEFT | Gravity.CENTER_VERTICAL;
            case "start":
                return Gravity.START | Gravity.CENTER_VERTICAL;
            case "right":
                return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            case "end":
                return Gravity.END | Gravity.CENTER_VERTICAL;
        }
        MelvalorLogger.log(2000, TAG_MESSAGE, null, "Gravity/Alignment not supported: ", str);
        return fallback;
    }

    @Nullable
    private static View getDecorView2(Activity activity)
    {
        // Returns null when the Activity has no window, and every caller checks for that.
        if(activity.getWindow() == null) return null;
        return activity.getWindow().getDecorView();
    }

    @Nullable
    private static Float parseTextSize(Context context, @Nullable String str)
    {
        int resId = 0;
        if(str != null) switch((str = str.toLowerCase(Charsets.LOCALE)))
        {
            case "small":
                resId = android.R.style.TextAppearance_Small;
                break;
            case "medium":
                resId = android.R.style.TextAppearance_Medium;
                break;
            case "large":
                resId = android.R.style.TextAppearance_Large;
                break;
        }
        TypedArray array = null;
        try
        {
            if(resId != 0)
            {
                array = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textSize});
                String textSize;
                if(array.length() != 0 && (textSize = array.getString(0)) != null && textSize.length() >= 3 && textSize.endsWith("sp"))
                    return Float.parseFloat(textSize.substring(0, textSize.length() - 2));
            }
        }
        catch(Exception ignored)
        {
        }
        finally
        {
            // Recycling in finally releases the array on every path, including the early return
            // and exceptions.
            if(array != null) array.recycle();
        }

        MelvalorLogger.log(2000, TAG_MESSAGE, null, "Style not obtainable: ", str);
        return null;
    }

    /**
     * Used for the title and body, so text that was cut off shows up in the view's measured width
     * state.
     */
    private static class EllipsizingTextView extends TextView
    {
        EllipsizingTextView(Context context)
        {
            super(context);
        }

        // flags the measured width as too small when any line is ellipsized
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Layout layout;
            if((layout = getLayout()) == null) return;
            // The first ellipsized line is enough to set the flag, and the height and its state
            // are kept unchanged.
            for(int i = 0; i < layout.getLineCount(); ++i) if(layout.getEllipsisCount(i) > 0)
            {
                setMeasuredDimension(getMeasuredWidthAndState() | MEASURED_STATE_TOO_SMALL, getMeasuredHeightAndState());
                return;
            }
        }
    }

    /**
     * Same measuring rule as EllipsizingTextView, applied to message buttons.
     */
    private static class EllipsizingButton extends Button
    {
        EllipsizingButton(Context context)
        {
            super(context);
        }

        // flags the measured width as too small when any line is ellipsized
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Layout layout;
            if((layout = getLayout()) == null) return;
            for(int i = 0; i < layout.getLineCount(); ++i) if(layout.getEllipsisCount(i) > 0)
            {
                setMeasuredDimension(getMeasuredWidthAndState() | MEASURED_STATE_TOO_SMALL, getMeasuredHeightAndState());
                return;
            }
        }
    }

    /**
     * A fixed-size buffer of timestamps and total offsets. Velocity is the change over roughly the
     * last maxMsInterval ms, in px per second.
     */
    private static class VelocityTracker2
    {
        long[] timestamps; // ms
        float[] xPositions; // px
        float[] yPositions;
        int sampleCount;
        int maxMsInterval; // ms, lookback window used for velocity
        float velocityX; // px/s
        float velocityY;

        {
            timestamps = null;
            sampleCount = 0;
            velocityX = 0;
            velocityY = 0;
        }

        VelocityTracker2(long ms, int maxSamples, int maxMsInterval)
        {
            // Values of zero or below fall back to 20 samples and a 100 ms lookback.
            if(maxSamples <= 0) maxSamples = 20;
            if(maxMsInterval <= 0) maxMsInterval = 100;
            this.maxMsInterval = maxMsInterval;
            timestamps = new long[maxSamples];
            xPositions = new float[maxSamples];
            yPositions = new float[maxSamples];
            reset(ms);
        }

        // starts a new sample set at the given time
        private void reset(long ms)
        {
            timestamps[0] = ms;
            xPositions[0] = 0;
            yPositions[0] = 0;
            sampleCount = 1;
        }

        private void addSample(long ms, float x, float y)
        {
            // A full buffer shifts everything one slot left, so with 20 slots the 21st sample
            // pushes out the oldest, starting with the zero sample from down.
            if(sampleCount == timestamps.length)
            {
                System.arraycopy(timestamps, 1, timestamps, 0, sampleCount - 1); // oldest sample drops out
                System.arraycopy(xPositions, 1, xPositions, 0, sampleCount - 1);
                System.arraycopy(yPositions, 1, yPositions, 0, sampleCount - 1);
                --sampleCount;
            }
            timestamps[sampleCount] = ms;
            xPositions[sampleCount] = x;
            yPositions[sampleCount] = y;
            ++sampleCount;
        }

        // computes velocity between the latest sample and the oldest one within the lookback window
        private void computeVelocity()
        {
            // With fewer than two samples, or all samples at one timestamp, there is no elapsed
            // time, so both velocities are 0.
            int latest = sampleCount - 1;
            long tsLatest = timestamps[latest];
            if(sampleCount < 2 || timestamps[0] == tsLatest)
            {
                velocityX = 0;
                velocityY = 0;
                return;
            }
            // Walks back while samples stay within the window. With samples every 20 ms up to 200
            // and a 100 ms window, the walk stops at 80, then steps forward to 100, giving 0.1 s
            // of elapsed time.
            int oldest = latest - 1;
            while(oldest >= 0 && tsLatest - timestamps[oldest] <= maxMsInterval) --oldest;
            if(timestamps[oldest + 1] != tsLatest) ++oldest; // otherwise keep the older sample so elapsed time is not zero
            // The gap is converted to seconds, so the velocities come out in px per second.
            float ms = (tsLatest - timestamps[oldest]) / 1000.0f;
            velocityX = (xPositions[latest] - xPositions[oldest]) / ms;
            velocityY = (yPositions[latest] - yPositions[oldest]) / ms;
        }

        float getVelocityX()
        {
            return velocityX;
        }

        float getVelocityY()
        {
            return velocityY;
        }
    }
}
