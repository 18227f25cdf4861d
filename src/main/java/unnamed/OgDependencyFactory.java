/*
 * A factory that builds a new DataSourceTask on each get call from the current values of its two
 * providers. The static create and newInstance methods are entry points for the factory and for
 * the task.
 */
package unnamed;

public final class OgDependencyFactory implements Factory {
    public final Provider<NgDataSource> managerProvider;

    public final Provider<ThreadPoster> executorProvider;

    public OgDependencyFactory(Provider<NgDataSource> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        this.managerProvider = managerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public DataSourceTask get() {
        // Both providers are queried on every call, so each task gets whatever they supply at that
        // moment.
        return newInstance(managerProvider.get(), executorProvider.get());
    }

    public static OgDependencyFactory create(Provider<NgDataSource> managerProvider,
            Provider<ThreadPoster> executorProvider) {
        return new OgDependencyFactory(managerProvider, executorProvider);
    }

    public static DataSourceTask newInstance(NgDataSource mnager, ThreadPoster executor) {
        return new DataSourceTask(mnager, executor);
    }
}
