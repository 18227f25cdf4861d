/*
 * Registry whose lookups return the shared EMPTY_KEY or EMPTY_VALUE whatever the arguments, and
 * whose mutating methods have empty bodies, so nothing is stored.
 */
package unnamed;

public class TrackSessionRegistry {
    public static final TrackKey EMPTY_KEY =
            new TrackKey("", Long.MIN_VALUE);
    public static final TrackValue EMPTY_VALUE = new TrackValue(Long.MIN_VALUE);

    public TrackSessionRegistry(TrackKey expectedEmptyProto) {
        // Accepts only the very EMPTY_KEY instance, compared by reference; an equal but distinct
        // key throws AssertionError.
        if (expectedEmptyProto != EMPTY_KEY) {
            throw new AssertionError("nope");
        }
    }

    public void registerKey(TrackKey key) {
    }

    public TrackKey findKey(String namespace, long fingerprint) {
        return EMPTY_KEY;
    }

    public void putKey(String namespace, TrackKey key) {
    }

    public TrackValue getValue() {
        return EMPTY_VALUE;
    }

    public void setValue(TrackValue value) {
    }

    public void removeKey(String namespace) {
    }

    public void clear() {
    }


}
