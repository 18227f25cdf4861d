package co.ralbevio.mobile.push.sdk.api.attribute;

import java.util.List;

/**
 * One change to the attributes of the user or of this channel (device). Only the list that
 * matches the type is set: attributes for updates and sets, keys for deletes.
 */
public interface AttributesOperation {

    enum Type {setAttributes, updateAttributes, deleteAttributes}

    List<String> getAttributeKeys();

    List<Attribute> getAttributes();

    Type getType();

    boolean isChannel();
}
