/*
 * Declares how to parse a message type from a CodedInput, an InputStream or a ByteData, each with
 * an Extensions registry. parsePartialFrom is the only variant named partial. Every method reports
 * bad input by throwing InvalidProtocolBufferException.
 */
package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFrom(CodedInput codedInputStream, Extensions extensionRegistry) throws
            InvalidProtocolBufferException;

    MessageType parseFrom(InputStream inputStream, Extensions extensionRegistry) throws
            InvalidProtocolBufferException;

    MessageType parsePartialFrom(InputStream input, Extensions extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteData byteString, Extensions extensionRegistry)
            throws InvalidProtocolBufferException;
}
