/*
 * Immutable pair of an integer id and optional text. Equality and hashing compare the text by its
 * string form, so a String and a StringBuilder both holding "A" are equal. Null text equals only
 * null text.
 */
package unnamed;

import java.util.Arrays;

public class IdTextPair {
    public final int itemId;

    @MaybeNull
    public final CharSequence text;

    public IdTextPair(int itemId, @MaybeNull CharSequence charSequence) {
        this.itemId = itemId;
        this.text = charSequence;
    }

    @MaybeNull
    public static String toStringOrNull(@MaybeNull CharSequence charSequence) {
        if (charSequence != null) {
            return charSequence.toString();
        }
        return null;
    }

    public int getItemId() {
        return this.itemId;
    }

    @MaybeNull
    public CharSequence getText() {
        return this.text;
    }

    /**
     * Both null gives true and exactly one null gives false; otherwise the two strings are
     * compared with equals.
     */
    public final boolean textEquals(@MaybeNull CharSequence charSequence) {
        String stringOrNull = toStringOrNull(this.text);
        String stringOrNull2 = toStringOrNull(charSequence);
        return (stringOrNull == null && stringOrNull2 == null) || (stringOrNull != null && stringOrNull.equals(stringOrNull2));
    }

    @Override
    public boolean equals(@MaybeNull Object obj) {
        if (obj instanceof IdTextPair) {
            IdTextPair idTextPair = (IdTextPair) obj;
            if (this.itemId == idTextPair.itemId && textEquals(idTextPair.text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same string form that equals compares, so equal pairs always get equal
        // hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.itemId), toStringOrNull(this.text)});
    }
}
