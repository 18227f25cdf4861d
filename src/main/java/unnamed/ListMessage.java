/*
 * Protobuf-lite message with one repeated field, number 1, of EntryMessage entries, plus the raw
 * bytes of any fields it does not recognise. The stream constructor, run by PARSER, fills both
 * while reading, and writeTo and getSerializedSize emit and measure them in the same order.
 * Builder collects entries and buildPartial hands its list to a new message. A bit flag decides
 * whether that list may still be changed in place or must be copied first. Serialized size and the
 * initialized check are cached in fields after their first computation.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ListMessage extends GeneratedMessageLite implements MessageOrBuilder {

    /**
     * parsePartialFrom does not check that entries are initialized; build does that.
     */
    public static MessageParser<ListMessage> PARSER = new AbstractParser<ListMessage>() {
        @Override
        public ListMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ListMessage(input, extensionRegistry);
        }
    };
    /**
     * Built with the no-init constructor, which leaves messages unset until the static block
     * below.
     */
    public static final ListMessage DEFAULT_INSTANCE = new ListMessage(true);
    public final ByteString unknownFields;
    public List<EntryMessage> messages;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;

    /**
     * Get the default instance
     */
    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Use ListMessage.newBuilder() to construct.
    public ListMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public ListMessage(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    private void initFields() {
        messages = Collections.emptyList();
    }

    public ListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 1 is set once messages has been replaced by a fresh ArrayList; before that it is the
        // shared immutable empty list, which must not be added to.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFieldsBuilder =
                ByteString.newOutput();
        // Unrecognised fields are copied through this stream into unknownFieldsBuilder.
        CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
                    case 10: {
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            messages = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        messages.add(
                                input.readMessage(EntryMessage.PARSER, extensionRegistry));
                        break;
                    }
                    default: {
                        // Returns false at an end-group tag, which also ends this message.
                        if (!parseUnknownField(input,
                                codedOutputStream, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message rides on the exception, so mergeFromStream can still merge what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the list is always left unmodifiable and
            // the unknown bytes are kept.
            if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                messages = Collections.unmodifiableList(messages);
            }
            try {
                // Flushes first so buffered bytes reach unknownFieldsBuilder before it is turned
                // into a ByteString.
                codedOutputStream.flush();
            } catch (IOException e) {
                // Intentionally ignored.
            } finally {
                unknownFields = unknownFieldsBuilder.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilderFrom(ListMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the sizes before writing; the return value is not needed here.
        getSerializedSize();
        for (int i = 0; i < messages.size(); i++) {
            output.writeMessage(1, messages.get(i));
        }
        // Writing the unknown bytes back out lets fields this class does not know survive a read
        // and write.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public MessageParser<ListMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // computeMessageSize counts the tag, the length prefix and the body: an entry with a
        // 5-byte body adds 1 + 1 + 5 = 7.
        for (int i = 0; i < messages.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, messages.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Stops at the first uninitialized entry and caches false; an empty list caches true.
        for (int i = 0; i < getMessageCount(); i++) {
            if (!getMessage(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public EntryMessage getMessage(int i) {
        return messages.get(i);
    }

    public int getMessageCount() {
        return messages.size();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ListMessage, Builder>
            implements MessageOrBuilder {
        // Construct using ListMessage.newBuilder()
        public Builder() {
            initFields();
        }

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        private void initFields() {
        }

        /**
         * Bit 1 means messages is an ArrayList owned by this builder and may be changed in place.
         */
        public int bitField0;
        public List<EntryMessage> messages =
                Collections.emptyList();

        @Override
        public ListMessage build() {
            ListMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Freezes the list and clears the bit, so the built message and the builder can share it;
         * the next change through ensureMutableList copies it first.
         */
        public ListMessage buildPartial() {
            ListMessage result = new ListMessage(this);
            if ((bitField0 & 0x00000001) == 0x00000001) {
                messages = Collections.unmodifiableList(messages);
                bitField0 = (bitField0 & ~0x00000001);
            }
            ListMessage.setMessages(result, messages);
            return result;
        }

        @Override
        public Builder clone() {
            return newInstance().mergeFrom(buildPartial());
        }

        @Override
        public Builder mergeFrom(ListMessage other) {
            if (other == ListMessage.getDefaultInstance()) return this;
            if (!ListMessage.messagesOf(other).isEmpty()) {
                // An empty builder adopts the other list without copying and leaves the bit clear,
                // so a later addition copies first.
                if (messages.isEmpty()) {
                    messages = ListMessage.messagesOf(other);
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    ensureMutableList();
                    messages.addAll(ListMessage.messagesOf(other));
                }
            }
            // Appends the other message's unknown bytes, keeping the data from both sides.
            setUnknownFields(getUnknownFields().concat(ListMessage.unknownFieldsOf(other)));
            return this;
        }

        @Override
        public Builder mergeFromStream(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ListMessage parsedMessage = null;
            try {
                // The finally block merges whatever was parsed, including a partial message from a
                // failure, before the exception propagates.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ListMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public final void ensureMutableList() {
            if ((bitField0 & 0x00000001) != 0x00000001) {
                // Copy-on-write: the copy happens once, and the bit then keeps later calls from
                // copying again.
                this.messages = new ArrayList<EntryMessage>(messages);
                bitField0 |= 0x00000001;
            }
        }
    }

    /**
     * These static accessors let Builder read and set the message's fields directly.
     */
    public static List messagesOf(ListMessage input) {
        return input.messages;
    }

    public static List setMessages(ListMessage output, List messages) {
        output.messages = messages;
        return messages;
    }

    public static ByteString unknownFieldsOf(ListMessage input) {
        return input.unknownFields;
    }

}
