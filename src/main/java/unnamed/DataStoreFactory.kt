/*
 * Supplies a Context property delegate that creates a DataStore of StoreData. By default it has no
 * serializer or migrations and runs on an IO scope whose SupervisorJob keeps one failed child job
 * from cancelling the others.
 */
package unnamed

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createDataStore(
    name: String,
    serializer: DataStoreSerializer<StoreData>? = null,
    produceMigrations: (Context) -> List<DataMigration<StoreData>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<StoreData>> =
    DataStoreDelegate(
        name = name,
        serializer = serializer,
        produceMigrations = produceMigrations,
        scope = scope
    )
