/*
 * Combines two pn4 keys into one composite key. b feeds both parts into a MessageDigest, and
 * equality and hashing depend on both parts, so two keys match only when source and signature both
 * match.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements pn4 {
    public final pn4 sourceKey;
    public final pn4 signature;

    public DataCacheKey(pn4 sourceKey, pn4 signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // The source part is fed first and the signature second; swapping them changes the digest
        // bytes produced for the same pair.
        sourceKey.b(messageDigest);
        signature.b(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        // Uses the usual 31-multiplier mix over the same two fields that equals compares, which
        // keeps hashCode consistent with equals.
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}';
    }
}
