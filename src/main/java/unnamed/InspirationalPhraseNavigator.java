/*
 * Decides which phrase screen to open for a list of inspirational phrases, then starts it.
 * openPhrasesFor picks the first phrase with replays left, saves the list and the replay through
 * the view model, and openTemplate maps that phrase's template to an activity; each branch first
 * asks the view model whether the phrase is available. Group screens receive the phrases that
 * share the chosen phrase's parent id, and single-phrase screens may wait for Glide to load the
 * image before starting. Flags on the application singleton and on MainActivity record launch,
 * pending-check and dismissal state shared with other screens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1AActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1BActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1CActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType2Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType3Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateTypeWrappedActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class InspirationalPhraseNavigator implements PhraseNavigator {

    /**
     * Returns a new list, in the original order, holding only phrases whose parent id equals
     * parentId; phrases with no parent id are dropped, and an empty input gives an empty list.
     */
    public static List<InspirationalPhraseResponse> filterByParentId(List<InspirationalPhraseResponse> phrases, final int parentId) {
        return phrases.stream().filter(response -> matchesParentId(parentId, response)).collect(Collectors.toList());
    }

    public static boolean matchesParentId(int parentId, InspirationalPhraseResponse inspirationalPhraseResponse) {
        // A null parent id gives false; otherwise the result is true only on an exact int match.
        return (inspirationalPhraseResponse.getParentId() == null || inspirationalPhraseResponse.getParentId().intValue() != parentId) ? false : true;
    }

    public void checkAccountFlags(InspirationalPhraseViewModel viewModel, String userCode) {
        // Runs only when both pending flags are set, and clears them first, so a second call does
        // nothing until something sets them again.
        if (AzkargaApplication.getInstance().isPhraseCheckPending() && AzkargaApplication.getInstance().isPhraseDisplayPending()) {
            AzkargaApplication.getInstance().setPhraseDisplayPending(false);
            AzkargaApplication.getInstance().setPhraseCheckPending(false);
            // On a new day for userCode the view model is disabled and loads with false; otherwise
            // it is enabled and loads with true.
            if (InspirationalPhraseStore.getInstance(AzkargaApplication.getInstance()).isNewDay(userCode)) {
                viewModel.setEnabled(false);
                viewModel.loadPhrasesByFlag(false);
            } else {
                viewModel.setEnabled(true);
                viewModel.loadPhrasesByFlag(true);
            }
        }
    }

    public final boolean isSecondInGroup(InspirationalPhraseResponse inspirationalPhraseResponse, List<InspirationalPhraseResponse> inspirationalPhraseList, InspirationalPhraseViewModel viewModel) {
        // Checks the element at index 1 of the list, not the given phrase's own position: true
        // when that element exists, uses TEMPLATE_4 and shares the phrase's parent id, with two
        // null ids counting as equal. For example, list [A(parent 5), B(parent 5, TEMPLATE_4)]
        // with phrase A gives true; if B had parent 6 it gives false.
        return inspirationalPhraseList.size() > 1 && inspirationalPhraseList.get(1) != null && viewModel.getTemplate(inspirationalPhraseList.get(1)) == PhraseTemplate.TEMPLATE_4 && Objects.equals(inspirationalPhraseResponse.getParentId(), inspirationalPhraseList.get(1).getParentId());
    }

    /**
     * When the image name ends in ".json", the screen starts at once; otherwise it starts after
     * the image preload.
     */
    public final void openTemplate1B(InspirationalPhraseViewModel viewModel, String userCode, InspirationalPhraseResponse inspirationalPhraseResponse, Context context) {
        // Nothing starts when the view model reports the phrase unavailable for this user.
        if (viewModel.isPhraseAvailable(userCode, inspirationalPhraseResponse, viewModel.isEnabled())) {
            Intent intent = new Intent(context, TemplateType1BActivity.class);
            intent.putExtra("userCode", userCode);
            intent.putExtra("inspirationalPhrase", inspirationalPhraseResponse);
            if (inspirationalPhraseResponse.getImage() != null && inspirationalPhraseResponse.getImage().endsWith(".json")) {
                context.startActivity(intent);
            } else {
                startWithImage(intent, inspirationalPhraseResponse, context);
            }
        }
    }

    public final void openWrappedList(InspirationalPhraseViewModel viewModel, InspirationalPhraseResponse inspirationalPhraseResponse, String userCode, List<InspirationalPhraseResponse> inspirationalPhraseList, Context context) {
        if (viewModel.isPhraseAvailable(userCode, inspirationalPhraseResponse, viewModel.isEnabled())) {
            Intent intent = new Intent(context, TemplateTypeWrappedActivity.class);
            intent.putExtra("userCode", userCode);
            // The list is copied into a new ArrayList, which putExtra stores as a Serializable.
            intent.putExtra("inspirationalListPhrase", new ArrayList(inspirationalPhraseList));
            context.startActivity(intent);
            // Set only after startActivity, and only on the available path.
            MainActivity.setWrappedPhrasesOpened(true);
        }
    }

    public void resetFlags() {
        // Clears the pending check and marks phrases dismissed; the display-pending flag is left
        // unchanged.
        AzkargaApplication.getInstance().setPhraseCheckPending(false);
        AzkargaApplication.getInstance().setPhrasesDismissed(true);
    }

    public void finishIfNoPhrases(Activity activity) {
        // The activity finishes only when the main screen's phrase list has at least one phrase;
        // with a null or empty list it stays open.
        if (MainActivity.getInspirationalPhrases() == null || MainActivity.getInspirationalPhrases().isEmpty()) {
            return;
        }
        activity.finish();
    }

    public void openTemplate(PhraseTemplate template, InspirationalPhraseViewModel viewModel, String userCode, InspirationalPhraseResponse inspirationalPhraseResponse, List<InspirationalPhraseResponse> inspirationalPhraseList, Context context) {
        // template must not be null, since switching on null throws NullPointerException;
        // templates without a case, such as TEMPLATE_4, open nothing.
        switch (template) {
            case TEMPLATE_1A:
                if (viewModel.isPhraseAvailable(userCode, inspirationalPhraseResponse, viewModel.isEnabled())) {
                    Intent intent = new Intent(context, TemplateType1AActivity.class);
                    intent.putExtra("userCode", userCode);
                    intent.putExtra("inspirationalPhrase", inspirationalPhraseResponse);
                    // Unlike 1B and 1C, this branch has no ".json" check and always goes through
                    // startWithImage.
                    startWithImage(intent, inspirationalPhraseResponse, context);
                    return;
                }
                return;
            case TEMPLATE_1B:
                // When the list's second item is a TEMPLATE_4 phrase of the same group, the whole
                // group opens in the wrapped screen instead of the single 1B screen.
                if (isSecondInGroup(inspirationalPhraseResponse, inspirationalPhraseList, viewModel)) {
                    List<InspirationalPhraseResponse> phrases = filterByParentId(inspirationalPhraseList, inspirationalPhraseResponse.getParentId());
                    openWrappedList(viewModel, inspirationalPhraseResponse, userCode, phrases, context);
                    return;
                }
                openTemplate1B(viewModel, userCode, inspirationalPhraseResponse, context);
                return;
            case TEMPLATE_1C:
                if (viewModel.isPhraseAvailable(userCode, inspirationalPhraseResponse, viewModel.isEnabled())) {
                    Intent intent = new Intent(context, TemplateType1CActivity.class);
                    intent.putExtra("userCode", userCode);
                    intent.putExtra("inspirationalPhrase", inspirationalPhraseResponse);
                    // Same image rule as openTemplate1B: a ".json" image starts at once, while any
                    // other image waits for the preload.
                    if (inspirationalPhraseResponse.getImage() != null && inspirationalPhraseResponse.getImage().endsWith(".json")) {
                        context.startActivity(intent);
                        return;
                    } else {
                        startWithImage(intent, inspirationalPhraseResponse, context);
                        return;
                    }
                }
                return;
            case TEMPLATE_2:
                if (viewModel.isPhraseAvailable(userCode, inspirationalPhraseResponse, viewModel.isEnabled())) {
                    Intent intent = new Intent(context, TemplateType2Activity.class);
                    intent.putExtra("userCode", userCode);
                    // Needs a non-null parent id, because intValue() is called on it; the screen
                    // gets a copy of every phrase in that group, in list order.
                    intent.putExtra("inspirationalListPhrase", new ArrayList(filterByParentId(inspirationalPhraseList, inspirationalPhraseResponse.getParentId().intValue())));
                    context.startActivity(intent);
                    return;
                }
                return;
            case TEMPLATE_3:
                if (viewModel.isPhraseAvailable(userCode, inspirationalPhraseResponse, viewModel.isEnabled())) {
                    Intent intent = new Intent(context, TemplateType3Activity.class);
                    intent.putExtra("userCode", userCode);
                    // Same group extra as TEMPLATE_2, sent to the template 3 screen.
                    intent.putExtra("inspirationalListPhrase", new ArrayList(filterByParentId(inspirationalPhraseList, inspirationalPhraseResponse.getParentId().intValue())));
                    context.startActivity(intent);
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Opens only the first phrase that still has replays left.
    public void openPhrasesFor(List<InspirationalPhraseResponse> inspirationalPhraseList, Context context, InspirationalPhraseViewModel viewModel, AccountManager accountManager) {
        // Set before the list is checked, so it is true even when the list is null, empty or has
        // no replays left.
        AzkargaApplication.getInstance().setPhrasesLaunched(true);
        if (inspirationalPhraseList != null && !inspirationalPhraseList.isEmpty()) {
            Iterator<InspirationalPhraseResponse> it = inspirationalPhraseList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                InspirationalPhraseResponse firstToShow = it.next();
                if (firstToShow.getReplays() > 0) {
                    // Falls back to "0000" when no account is loaded.
                    String userCode = accountManager.getNewAccount().getValue() != null ? ((NewAccount) accountManager.getNewAccount().getValue()).getIdUsuario() : "0000";
                    // The whole list is saved, then the replay is recorded for the chosen phrase,
                    // before any screen opens.
                    viewModel.savePhrases(userCode, inspirationalPhraseList);
                    viewModel.updateReplays(userCode, firstToShow);
                    PhraseTemplate template = viewModel.getTemplate(firstToShow);
                    // A phrase with no template still has its replay recorded but opens nothing.
                    if (template != null) {
                        openTemplate(template, viewModel, userCode, firstToShow, inspirationalPhraseList, context);
                    }
                    return;
                }
            }
        }
    }

    public void startWithImage(Intent intent, InspirationalPhraseResponse inspirationalPhraseResponse, Context context) {
        // A null or empty image starts the screen at once; otherwise the load uses the AUTOMATIC
        // disk cache and the listener starts the screen.
        if (inspirationalPhraseResponse.getImage() != null && !inspirationalPhraseResponse.getImage().isEmpty() && !inspirationalPhraseResponse.getImage().equals("")) {
            // submit() runs the load without a view target, so the image is only fetched ahead of
            // the screen.
            com.bumptech.glide.Glide.with(context).load(inspirationalPhraseResponse.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new StartOnReadyListener(context, intent)).submit();
        } else {
            context.startActivity(intent);
        }
    }

    // Starts the screen once the image has loaded; a failed load starts nothing.
    class StartOnReadyListener implements ImageLoadListener<Drawable> {

        final Context context;
        final Intent intent;

        StartOnReadyListener(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
            return true;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
            // Uses the context and intent captured when the load began.
            this.context.startActivity(this.intent);
            return true;
        }
    }
}
