/*
 * Reads one entry of a binary file's table, choosing big- or little-endian byte order from the
 * file header. The entry starts at tableOffset plus index times entrySize. Its four values are
 * read at entry offsets 0, 8, 16 and 40.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordHeader extends MetricsBase {

    public RecordHeader(BinaryReader file, FileHeader header, long offset) throws IOException {
        super();

        ByteBuffer b = ByteBuffer.allocate(8);
        if (header.bigEndian) {
            b.order(ByteOrder.BIG_ENDIAN);
        } else {
            b.order(ByteOrder.LITTLE_ENDIAN);
        }

        // start of the entry with the given index in the table
        offset = header.tableOffset + offset * header.entrySize;


        this.firstValue = file.readWord(b, offset);

        // Each offset += both moves the position forward and passes the new value in, so the reads
        // land at entry+8, entry+16 and then entry+40, skipping bytes 24 to 39.
        this.secondValue = file.readLong(b, offset += 8L);

        this.thirdValue = file.readLong(b, offset += 8L);

        this.fourthValue = file.readLong(b, offset += 24L);
    }


}
