/*
 * Holds a protobuf-lite style message whose only known field is the repeated string field 1. The
 * parsing constructor, reached through PARSER, fills strings and keeps everything else as
 * unknownFields. writeTo and getSerializedSize emit and measure those same two parts. The Builder
 * collects strings in copy-on-write lists tracked by bit 0x1 and hands its list to each message it
 * builds.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Message holding a repeated string field (field number 1).
 */
public final class StringListMessage extends BaseMessage
        implements MessageOrBuilder {
  public StringListMessage(BaseMessage.BaseBuilder builder, ConstructorMarker marker) {
    this(builder);
  }
  public StringListMessage(BaseMessage.BaseBuilder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  public StringListMessage(boolean noInit) { this.unknownFields = ByteData.EMPTY; }

  /**
   * Every parse goes through the parsing constructor; the null ConstructorMarker only selects that
   * overload.
   */
  public static MessageParser<StringListMessage> PARSER
      = new AbstractParser<StringListMessage>() {
    @Override
    public StringListMessage parsePartialFrom(
        ProtoInput input,
        ParseOptions extensionRegistry)
        throws InvalidProtocolBufferException {
      return new StringListMessage(input, extensionRegistry, null);
    }
  };

  public static final StringListMessage defaultInstance = new StringListMessage(true);
  public static StringListMessage getDefaultInstance() {
    return defaultInstance;
  }

  public final ByteData unknownFields;

  public StringListMessage(
      ProtoInput input,
      ParseOptions extensionRegistry,
      ConstructorMarker marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  // Reads field 1 as bytes; any other tag is kept in the unknown fields.
  public StringListMessage(
      ProtoInput input,
      ParseOptions extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Bit 0x1 records whether a fresh StringArrayList was made, so the finally block knows whether
    // to freeze strings. With no field 1 entry, strings stays the empty list set by initFields.
    int mutable_bitField0_ = 0;
    ByteData.Builder unknownFields =
        ByteData.newBuilder();
    CodedOutputStream unknownFieldsOutput =
        CodedOutputStream.newInstance(
            unknownFields, 1);
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of input; a false return from parseUnknownField also stops the
          // loop.
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFieldsOutput,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2, length-delimited, since (1 << 3) | 2 = 10. Each
          // occurrence appends one entry, so three such records yield three strings in order.
          case 10: {
            ByteData bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              strings = new StringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            strings.add(bs);
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly built message rides on the exception so that Builder.mergeFrom can still merge
      // what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even an unfinished message carries a frozen list and
      // built unknown fields.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        strings = strings.getUnmodifiableView();
      }
      try {
        unknownFieldsOutput.flush();
      } catch (IOException e) {
      } finally {
        this.unknownFields = unknownFields.build();
      }
      makeImmutable();
    }
  }

  public StringList strings;

  public static StringList getStrings(StringListMessage message) {
    return message.strings;
  }

  public static StringList setStrings(StringListMessage message, StringList strings) {
    message.strings = strings;
    return strings;
  }

  public static ByteData getUnknownFields(StringListMessage message) {
    return message.unknownFields;
  }

  public StringListView getStringList() {
    return strings;
  }

  public String getString(int index) {
    return strings.get(index);
  }

  private void initFields() {
    strings = StringArrayList.EMPTY;
  }
  public byte memoizedIsInitialized = -1;

  public static Builder newBuilder() {
    return Builder.newBuilder();
  }

  public static Builder newBuilder(StringListMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    return newBuilder(this);
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    for (int i = 0; i < strings.size(); i++) {
      output.writeBytes(1, strings.getByteString(i));
    }
    output.writeRawBytes(unknownFields);
  }

  public int memoizedSerializedSize = -1;

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < strings.size(); i++) {
        dataSize += CodedOutputStream
          .computeBytesSizeNoTag(strings.getByteString(i));
      }
      size += dataSize;
      // Each entry needs one tag byte because tag 10 fits in one varint byte. For "ab" and "xyz",
      // dataSize is (1+2)+(1+3) = 7, and this adds 2, giving 9 before the unknown fields.
      size += 1 * getStringList().size();
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public MessageParser<StringListMessage> getParserForType() {
    return PARSER;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields, the check just caches 1 and returns true; -1 means not yet checked.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static final class Builder extends
      BaseMessage.BaseBuilder<
        StringListMessage, Builder>
      implements MessageOrBuilder {
    /**
     * Bit 0x1 set means strings is a StringArrayList this builder made and may change in place.
     * Cleared means the list may be shared with a message and must be copied before any add.
     */
    public int bitField0;

    public StringList strings = StringArrayList.EMPTY;

    public Builder() {
      maybeForceBuilderInitialization();
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public static Builder create() {
      return new Builder();
    }

    private void maybeForceBuilderInitialization() {
    }

    @Override
    public StringListMessage build() {
      StringListMessage result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessageBase.AbstractBuilder.newUninitializedMessageException(result);
      }
      return result;
    }

    public StringListMessage buildPartial() {
      StringListMessage result =
          new StringListMessage(this, null);
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // The list is frozen and the bit cleared because the new message now shares it; a later
        // edit here copies it first through ensureStringsIsMutable.
        strings = strings.getUnmodifiableView();
        bitField0 = (bitField0 & ~0x00000001);
      }
      StringListMessage.setStrings(result, strings);
      return result;
    }

    @Override
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public final void ensureStringsIsMutable() {
      if (!((bitField0 & 0x00000001) == 0x00000001)) {
        strings = new StringArrayList(strings);
        bitField0 |= 0x00000001;
      }
    }

    @Override
    public Builder mergeFrom(
        ProtoInput input,
        ParseOptions extensionRegistry)
        throws IOException {
      StringListMessage parsedMessage = null;
      try {
        parsedMessage = StringListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partial message is taken from the exception, and the finally block merges it before
        // the error is rethrown, so entries read before the failure are kept.
        parsedMessage = (StringListMessage) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public Builder mergeFrom(StringListMessage other) {
      if (other == StringListMessage.getDefaultInstance())
        return this;
      if (!StringListMessage.getStrings(other).isEmpty()) {
        // An empty builder adopts the other message's list without copying and clears the bit. For
        // example, merging ["a"] shares that list; merging ["b"] next copies it and appends,
        // giving ["a","b"].
        if (strings.isEmpty()) {
          strings = StringListMessage.getStrings(other);
          bitField0 = (bitField0 & ~0x00000001);
        } else {
          ensureStringsIsMutable();
          strings.addAll(StringListMessage.getStrings(other));
        }
      }
      this.setUnknownFields(
          this.getUnknownFields().concat(StringListMessage.getUnknownFields(other)));
      return this;
    }
  }

  static {
    // defaultInstance was made with the noInit constructor, which leaves strings unset; this gives
    // it the empty list.
    defaultInstance.initFields();
  }
}
