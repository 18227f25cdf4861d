/*
 * Declares per-message operations on type T, covering equality, hashing, sizing, initialization
 * checks, making immutable, merging, creation, and reading from and writing to the given reader
 * and writer.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.j0;
import androidx.datastore.preferences.protobuf.l;
import androidx.datastore.preferences.protobuf.r0;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean equals(T message, T other);

    int getSerializedSize(T message);

    int hashCode(T message);

    boolean isInitialized(T message);

    void makeImmutable(T message);

    void mergeFrom(T message, T other);

    T newInstance();

    void readFrom(T message, j0 reader, l extensionRegistry) throws IOException;

    void writeTo(T message, r0 writer) throws IOException;
}
