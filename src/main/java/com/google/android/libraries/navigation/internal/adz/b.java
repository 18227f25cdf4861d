/*
 * Implements a DataInput that supports only unsigned bytes, unsigned shorts, little-endian floats
 * and whole-buffer reads; every other DataInput method throws UnsupportedOperationException. Byte
 * reads go through this stream's own read, while readFully goes through a DataInputStream over the
 * same wrapped stream, so both kinds of call consume one shared source.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.adj.w;

import j$.io.DesugarInputStream;
import j$.io.InputStreamRetargetInterface;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class b extends FilterInputStream implements DataInput, InputStreamRetargetInterface {
    /**
     * Wraps the same stream passed to super, used only by readFully(byte[]).
     */
    private final DataInputStream a;

    public b(InputStream inputStream) {
        super(inputStream);
        this.a = new DataInputStream(inputStream);
    }

    @Override // java.io.DataInput
    public final boolean readBoolean() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final byte readByte() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final char readChar() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final double readDouble() {
        throw new UnsupportedOperationException();
    }

    // Reads the four bytes in little-endian order.
    @Override // java.io.DataInput
    public final float readFloat() throws IOException {
        // The first byte read is the least significant, so bytes 00 00 80 3F give bits 0x3F800000,
        // which is 1.0f.
        int low = readUnsignedByte() | readUnsignedByte() << 8;
        int third = readUnsignedByte() << 16;
        return Float.intBitsToFloat(readUnsignedByte() << 24 | (low | third));
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer) throws IOException {
        // The buffer is passed to w.k with its name before any bytes are read.
        w.k(buffer, "buffer");
        // DataInputStream.readFully keeps reading until the whole buffer is filled, or throws
        // EOFException if the stream ends first.
        this.a.readFully(buffer);
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final int readInt() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final String readLine() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final long readLong() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final short readShort() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final String readUTF() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() throws IOException {
        int value = read();
        // read returns -1 at end of stream, which DataInput callers expect to see as an
        // EOFException rather than as a value.
        if (value < 0) {
            throw new EOFException();
        }
        // A non-negative read result already lies in 0..255, so the mask leaves it unchanged.
        return value & 0xff;
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() throws IOException {
        int read = readUnsignedByte();
        // The first byte read forms the low half, so bytes 0x34 then 0x12 yield 0x1234, which is
        // 4660.
        return readUnsignedByte() << 8 | read;
    }

    @Override // java.io.DataInput
    public final int skipBytes(int count) {
        throw new UnsupportedOperationException();
    }

    @Override // j$.io.InputStreamRetargetInterface
    public long transferTo(OutputStream outputStream) {
        // Delegates to the desugaring helper, which copies this stream's remaining bytes to the
        // output.
        return DesugarInputStream.transferTo(this, outputStream);
    }
}
