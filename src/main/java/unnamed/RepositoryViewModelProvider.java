/*
 * Provides a RechargeConfigurationTask by resolving a RepositoryManager and a ThreadPoster from
 * their providers on each get call and constructing the task directly, with no check on the
 * result. create builds this provider, and newInstance builds the task from dependencies that are
 * already resolved.
 */
package unnamed;

import javax.inject.Provider;

import com.prinevio.azkarga.data.repository.RepositoryManager;

public final class RepositoryViewModelProvider implements Provider {

    public final Provider<RepositoryManager> repositoryManager;
    public final Provider<ThreadPoster> interactor;

    public RepositoryViewModelProvider(Provider<RepositoryManager> repositoryManager, Provider<ThreadPoster> interactor){
        this.repositoryManager = repositoryManager;
        this.interactor = interactor;
    }

    @Override
    public RechargeConfigurationTask get(){
        return newInstance(this.repositoryManager.get(),this.interactor.get());
    }

    public static RepositoryViewModelProvider create(Provider<RepositoryManager> repositoryManager,Provider<ThreadPoster> interactor){
        return new RepositoryViewModelProvider(repositoryManager,interactor);
    }

    public static RechargeConfigurationTask newInstance(RepositoryManager repositoryManager, ThreadPoster interactor){
        return new RechargeConfigurationTask(repositoryManager,interactor);
    }
}
