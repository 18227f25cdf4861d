package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Sends the user's data and photo (appusuario/actualizarDatosUsuario) for DeltaUserRegisterViewModel.uploadPhoto;
 * prepare must be called before run().
 */
public class Component extends ResourceTask {
    public final RepositoryManager repositoryManager;
    public AccountApi userApi;
    public String fileName;
    public byte[] image;

    public Component(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(String fileName, byte[] image, TaskCallback<Resource<Boolean>> callback) {
        setCallback(callback);
        this.userApi = repositoryManager.getAppUserInterface();
        this.fileName = fileName;
        this.image = image;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(userApi.updateUserData(fileName, image));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
