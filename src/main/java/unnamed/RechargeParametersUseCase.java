package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Asks for the recharge parameters (amount limits) of a charge point's physical socket.
 */
public class RechargeParametersUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public long idContador;
    public long idTomaFisica;

    public RechargeParametersUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void load(long idContador, long idTomaFisica,
            TaskCallback<Resource<RechargeParametersResponse>> callback) {
        setCallback(callback);
        this.idContador = idContador;
        this.idTomaFisica = idTomaFisica;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppUserInterface().getParamsRecharge(idContador, idTomaFisica));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
