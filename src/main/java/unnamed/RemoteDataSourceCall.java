/*
 * Adapts RemoteDataSource.fetch on one stored data source to Kotlin's Function0, and every invoke
 * calls fetch afresh.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class RemoteDataSourceCall implements Function0 {
    public final RemoteDataSource dataSource;

    public RemoteDataSourceCall(RemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Object invoke() {
        return RemoteDataSource.fetch(this.dataSource);
    }
}
