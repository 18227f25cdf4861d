package co.ralbevio.mobile.push.sdk.api.attribute;

/**
 * A user or channel attribute: a key, a value and the type the backend stores it as.
 */
public abstract class Attribute {

    private final String key;
    private final Object value;

    protected Attribute(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public abstract String getType();

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Attribute)) {
            return false;
        }
        Attribute other = (Attribute) o;
        return getType().equals(other.getType()) && key.equals(other.key)
                && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return getType() + " " + key + "=" + value;
    }
}
