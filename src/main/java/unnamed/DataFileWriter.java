/*
 * Adapts an Encoder to FileCache.Writer2. It captures the data and options at construction, and on
 * write it encodes them into the given file and returns the encoder's success flag.
 */
package unnamed;

import java.io.File;

public class DataFileWriter<DataType> implements FileCache.Writer2 {
    public final Encoder<DataType> encoder;
    public final DataType data;
    public final Options options;

    public DataFileWriter(Encoder<DataType> encoder, DataType data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
