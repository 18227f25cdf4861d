package unnamed;

import com.prinevio.azkarga.data.repository.DmpRepository;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * The DMP consent client AnalyticsTracker sends through: submit() keeps the six consent flags and
 * the callback, and run() sends them to the DMP.
 */
public class DmpConsentTask extends ResourceTask implements ConsentClient {

    public final DmpRepository repository;
    public int[] consents;

    public DmpConsentTask(DmpRepository repository, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repository = repository;
    }

    @Override
    public void submit(int consentScr, int consentEmd, int consentDct, int consentRem, int consentFb, int consentMp,
                       TaskCallback<Resource<?>> callback) {
        consents = new int[]{consentScr, consentEmd, consentDct, consentRem, consentFb, consentMp};
        setCallback(callback);
    }

    @Override
    public void run() {
        try {
            postResult(repository.consent(consents[0], consents[1], consents[2], consents[3], consents[4], consents[5]));
        } catch (IOException e) {
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
