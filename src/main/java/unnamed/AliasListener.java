package unnamed;

/**
 * Receives the alias typed in AliasFragment for a favourite spot.
 */
public interface AliasListener {
    void onAliasConfirmed(String alias);
}
