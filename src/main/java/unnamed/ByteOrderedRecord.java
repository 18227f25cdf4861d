/*
 * Reads four values from one fixed-size table entry, using the header's byte order. For
 * tableOffset 100, entrySize 40 and chunk 2, the entry starts at 180 and words are read at 180,
 * 184, 188 and 200.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteOrderedRecord extends MetricsBase {

    public ByteOrderedRecord(BinaryReader reader, TableHeader header, long chunk) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = header.tableOffset + header.entrySize * chunk;
        this.firstValue = reader.readWord(buffer, offset);
        this.secondValue = reader.readWord(buffer, offset + 4);
        this.thirdValue = reader.readWord(buffer, offset + 8);
        this.fourthValue = reader.readWord(buffer, offset + 20);
    }
}
