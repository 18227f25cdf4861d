/*
 * Maps a File model to ByteBuffer data. The factory builds a stateless loader; the loader accepts
 * every file and returns load data built around two objects wrapping the same file; the fetcher
 * then reads the whole file through ByteBufferUtil when loadData is called and hands either the
 * buffer or the IOException to the callback.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public LoadData<ByteBuffer> buildLoadData(File file,
                                              int width, int height, Options options) {
        // The same file is wrapped twice: in a UriDataFetcher as the first LoadData argument, and
        // in the fetcher below, which performs the read.
        return new LoadData<>(new UriDataFetcher(file),
                new FileByteBufferFetcher(file));
    }

    @Override
    public boolean handles(File file) {
        // Does not check that the file exists; a missing or unreadable file shows up later, as
        // onLoadFailed from the fetcher.
        return true;
    }

    public static final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {

        public final File file;

        public FileByteBufferFetcher(File file) {
            this.file = file;
        }


        @Override
        public void loadData(DataRequest request, DataCallback<? super ByteBuffer> callback) {
            try {
                // Reads on the calling thread. Only IOException is routed to onLoadFailed; any
                // other exception propagates to the caller instead of reaching the callback.
                callback.onDataReady(ByteBufferUtil.fromFile(file));
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        /**
         * The fetcher keeps only the file reference, so cleanup and cancel have no state to clear.
         */
        @Override
        public void cleanup() {
            // Empty implementation.
        }

        @Override
        public void cancel() {
            // Empty implementation.
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class FileByteBufferLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {

        @Override
        public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new FileByteBufferLoader();
        }

        @Override
        public void teardown() {
            // Empty implementation.
        }
    }
}
