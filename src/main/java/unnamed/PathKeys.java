/*
 * Static helpers around Metadata: they build it from name and value byte arrays, serialize it
 * back, count its headers and create typed keys.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

import java.nio.charset.Charset;

public final class PathKeys {
    public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");
    public static final BaseEncoding BASE_ENCODING = Metadata.BASE64_ENCODING_OMIT_PADDING;

    public static Metadata of(byte[]... namesAndValues) {
        return new Metadata(namesAndValues);
    }

    public static byte[][] toArrays(Metadata metadata) {
        return metadata.serialize();
    }

    public static int sizeOf(Metadata metadata) {
        return metadata.headerCount();
    }

    /**
     * A null or empty name is treated as not a pseudo header and passed on unchanged to
     * Metadata.Key.of. For example, ":path" is flagged and "path" is not.
     */
    public static <T> Metadata.Key<T> keyOf(String name, KeyParser<T> parser) {
        // Names starting with ':' are pseudo headers.
        boolean pseudoHeader = name != null && !name.isEmpty() && name.charAt(0) == ':';
        Metadata.Key<T> result = Metadata.Key.of(name, pseudoHeader, parser);
        return result;
    }


    public interface KeyParser<T> extends Metadata.TrustedAsciiMarshaller<T> {}
}
