/*
 * Requests inspirational phrases through the task and delivers the outcome in two LiveData values:
 * the phrase list on success, and true in an error flag on ERROR or API_ERROR. Each load call
 * passes onPhrasesResult as the callback and then asks the credentials loader to check the session
 * with the same task. A second group of methods reads and updates per-user state in the phrase
 * store singleton: replay counts, day checks and display timestamps. These are keyed by the user
 * id the caller passes, usually taken from getUserIdOrDefault.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.core.data.model.Resource;

import java.util.Date;
import java.util.List;

public class InspirationalPhraseViewModel extends BaseViewModel {
    public final InspirationalPhraseTask repository;
    public final CredentialsLoader updateNotifier;
    public MutableLiveData<List<InspirationalPhraseResponse>> phrasesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    /**
     * Boxed flag read by isEnabled; it starts false and changes only through setEnabled or direct
     * assignment.
     */
    public Boolean enabled = false;


    public InspirationalPhraseViewModel(InspirationalPhraseTask phrasesTask, CredentialsLoader updateNotifierFragment) {
        this.repository = phrasesTask;
        this.updateNotifier = updateNotifierFragment;
    }

    /** Passes the received phrases of the user to the local store. */
    public void savePhrases(String userId, List<InspirationalPhraseResponse> usupplyPhraseResponseeRecars) {
        // Calls the store's prune method with the user id and the whole received list.
        InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).pruneStalePhrases(userId, usupplyPhraseResponseeRecars);
    }

    /** Decrements the stored replays of a phrase. */
    public void deletePhrase(String userId, InspirationalPhraseResponse usupplyPhraseResponseeRecar) {
        InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).decrementReplays(userId, usupplyPhraseResponseeRecar.getId());
    }

    public void loadPhrases(Integer plugPoint) {
        // The request is started before the session check, and its result always arrives through
        // onPhrasesResult.
        repository.loadById(plugPoint, this::onPhrasesResult);
        // Lógica para recargar datos al refrescar el token
        updateNotifier.checkSession(repository);
    }

    public void loadPhrasesByFlag(boolean showPhraseFlag) {
        repository.loadRandom(showPhraseFlag, this::onPhrasesResult);
        // Lógica para recargar datos al refrescar el token
        updateNotifier.checkSession(repository);
    }

    public MutableLiveData<List<InspirationalPhraseResponse>> getPhrases() {
        return phrasesLiveData;
    }
    public MutableLiveData<List<InspirationalPhraseResponse>> phrases() {
        return phrasesLiveData;
    }
    public MutableLiveData<Boolean> getErrorLiveData() {
        return errorLiveData;
    }

    public PhraseTemplate getTemplate(InspirationalPhraseResponse usupplyPhraseResponseeRecar) {
        // Either null input or a null template id gives null instead of a template.
        if (usupplyPhraseResponseeRecar == null) return null;

        String templateId = usupplyPhraseResponseeRecar.getTemplateId();
        if (templateId == null) return null;

        if (templateId.contains("")) {
            return PhraseTemplate.TEMPLATE_1A;
        } else if (templateId.contains("")) {
            return PhraseTemplate.TEMPLATE_1B;
        } else if (templateId.contains("")) {
            return PhraseTemplate.TEMPLATE_1C;
        } else if (templateId.contains("2")) {
            return PhraseTemplate.TEMPLATE_2;
        } else if (templateId.contains("3")) {
            return PhraseTemplate.TEMPLATE_3;
        } else if (templateId.contains("4")) {
            return PhraseTemplate.TEMPLATE_4;
        }

        return null;
    }

    public String getUserIdOrDefault() {
        // Falls back to "0000" when there is no account id, so store lookups still get a non-null
        // key.
        return (AzkargaApplication.getInstance().getAccountId() != null)
                ? AzkargaApplication.getInstance().getAccountId()
                : "0000";
    }

    /** Updates the stored replays of a phrase with the value received. */
    public void updateReplays(String userId, InspirationalPhraseResponse usupplyPhraseResponseeRecar) {
        InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).putPhraseCountIfAbsent(userId, usupplyPhraseResponseeRecar.getId(),
                usupplyPhraseResponseeRecar.getReplays());
    }

    public boolean isValidValue(String value) {
        // Rejects both a real null and the literal text "null"; for example "null" gives false and
        // "abc" gives true.
        return value != null && !value.equals("null");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onPhrasesResult(Resource<List<InspirationalPhraseResponse>> resource) {
        Resource.Status status = resource.status;

        // A retry status triggers one more session check, guarded against null collaborators, and
        // posts nothing.
        if (status == Resource.Status.REFRESH_TOKEN_RETRY) {
            if(updateNotifier!=null && repository!=null) {
                updateNotifier.checkSession(repository);
            }
        }
        // SUCCESS posts resource.data as it is, so observers may get an empty list or null.
        if (status == Resource.Status.SUCCESS) {
            List<InspirationalPhraseResponse> usupplyPhraseResponseeRecars = resource.data;
            if (usupplyPhraseResponseeRecars != null && !usupplyPhraseResponseeRecars.isEmpty()) {
                for (InspirationalPhraseResponse usupplyPhraseResponseeRecar : usupplyPhraseResponseeRecars) {
                }
            }
            phrasesLiveData.postValue(usupplyPhraseResponseeRecars);
        } else if (status == Resource.Status.API_ERROR || status == Resource.Status.ERROR) {
            errorLiveData.postValue(true);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The screens' name for loadPhrasesByFlag. */
    public void setPhraseVisible(boolean phraseVisible) {
        // Same effect as calling loadPhrasesByFlag with this value.
        loadPhrasesByFlag(phraseVisible);
    }

    /** A phrase is available if it has remaining replays AND it is a new day, or if the flag is set. */
    public boolean isPhraseAvailable(String userId, InspirationalPhraseResponse usupplyPhraseResponseeRecar, boolean isAppForegroundFlag) {
        // The store checks run first and short-circuit: with no replays left, isNewDay is not
        // queried. The flag is evaluated last, so true returns true even when both checks fail,
        // and false requires both checks to pass.
        return (InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).hasReplaysLeft(userId, usupplyPhraseResponseeRecar.getId())
                && InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).isNewDay(userId)) || isAppForegroundFlag;
    }

    /** A phrase is available if it has remaining replays AND new day, OR if priority bypass is forced. */
    public boolean isPhraseAvailableOrForced(String userId, InspirationalPhraseResponse usupplyPhraseResponseeRecar, boolean isAppForegroundFlag, boolean showPriority2Or3) {
        // Adds a second override flag: either flag set to true makes the phrase available whatever
        // the store says.
        return (InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).hasReplaysLeft(userId, usupplyPhraseResponseeRecar.getId())
                && InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).isNewDay(userId)) || isAppForegroundFlag || showPriority2Or3;
    }

    /** Record that a phrase was shown: update phrase timestamp, and zero-priority timestamp if applicable. */
    public void markDisplayed(int Category, String userId) {
        // Category 0 writes both timestamps; every other value writes only the phrase timestamp.
        // Each write reads its own current time.
        if (Category == 0) {
            InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).setZeroPriorityTimestamp(userId, new Date().getTime());
            InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).setPhraseTimestamp(userId, new Date().getTime());
        } else {
            InspirationalPhraseStore.getInstance(AzkargaApplication.getAppContext()).setPhraseTimestamp(userId, new Date().getTime());
        }
    }
}
