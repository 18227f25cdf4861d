/*
 * Exposes one shared local whose default value comes from a LocalState() factory.
 */
package unnamed

object DefaultStateHolder {
    val defaultState: ProvidableLocal<LocalState> = LocalFactory.localOf { LocalState() }
}
