package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.model.poll.Poll;
import com.prinevio.azkarga.data.model.poll.PollAnswers;
import com.prinevio.azkarga.data.model.poll.PollMetadataBody;
import com.prinevio.azkarga.data.repository.PollDataSource;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.Locale;

/**
 * The post-charge poll: downloads the survey of the current environment and activates it, then
 * sends the charge's metadata and the answers. Requests run on the loader's executor and results
 * are posted.
 */
public class PollViewModel extends BaseViewModel {
    public final PollDataSource pollRepository;
    public final CredentialsLoader taskRunner;
    public final MutableLiveData<Poll> pollLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitResultLiveData = new MutableLiveData<>();

    public PollViewModel(PollDataSource pollRepository, CredentialsLoader taskRunner) {
        this.pollRepository = pollRepository;
        this.taskRunner = taskRunner;
    }

    public LiveData<Poll> getPoll() {
        return pollLiveData;
    }

    public LiveData<Boolean> getSubmitResult() {
        return submitResultLiveData;
    }

    public void loadPoll() {
        loadingLiveData.postValue(true);
        taskRunner.executor.execute(() -> {
            try {
                Resource<Poll> poll = pollRepository.downloadPoll(Environments.getEnvironmentSurveys(),
                        Locale.getDefault().getLanguage(), AzkargaApplication.getInstance().getUserCode());
                if (poll.status == Resource.Status.SUCCESS && poll.data != null) {
                    pollRepository.activatePoll(poll.data.getHash());
                    pollLiveData.postValue(poll.data);
                } else {
                    showErrorGeneral();
                }
            } catch (IOException e) {
                showErrorConexion();
            }
            loadingLiveData.postValue(false);
        });
    }

    /** Posts true when both the metadata and the answers were accepted. */
    public void sendAnswers(String hash, PollMetadataBody metadata, PollAnswers answers) {
        loadingLiveData.postValue(true);
        taskRunner.executor.execute(() -> {
            boolean sent = false;
            try {
                Resource<Void> metadataResult = pollRepository.metadataPoll(hash, metadata);
                sent = metadataResult.status == Resource.Status.SUCCESS
                        && pollRepository.sendPoll(hash, answers).status == Resource.Status.SUCCESS;
            } catch (IOException e) {
                showErrorConexion();
            }
            loadingLiveData.postValue(false);
            submitResultLiveData.postValue(sent);
        });
    }
}
