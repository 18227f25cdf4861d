package co.ralbevio.mobile.push.sdk.api.attribute;

public class StringAttribute extends Attribute {

    public static final String TYPE = "string";

    public StringAttribute(String key, String value) {
        super(key, value);
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public String getValue() {
        return (String) super.getValue();
    }
}
