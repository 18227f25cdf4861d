package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;

/**
 * Despite its name, this provides a RechargeConfigurationTask, built from a repository manager and
 * a thread poster.
 */
public final class RepositoryViewModelProvider implements hd7 {

    public final gd7<RepositoryManager> repositoryManager;
    public final gd7<ThreadPoster> interactor;

    public RepositoryViewModelProvider(gd7<RepositoryManager> repositoryManager, gd7<ThreadPoster> interactor){
        this.repositoryManager = repositoryManager;
        this.interactor = interactor;
    }

    @Override
    public RechargeConfigurationTask get(){
        return newInstance(this.repositoryManager.get(),this.interactor.get());
    }

    public static RepositoryViewModelProvider create(gd7<RepositoryManager> repositoryManager,gd7<ThreadPoster> interactor){
        return new RepositoryViewModelProvider(repositoryManager,interactor);
    }

    public static RechargeConfigurationTask newInstance(RepositoryManager repositoryManager, ThreadPoster interactor){
        return new RechargeConfigurationTask(repositoryManager,interactor);
    }
}
