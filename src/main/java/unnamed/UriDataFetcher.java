/*
 * Loads data of type T from a content Uri for Glide, with subclasses supplying how to open and
 * close it. loadData opens the data, keeps it in result and hands it to the callback; cleanup
 * later closes that same object.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Priority;
import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class UriDataFetcher<T> implements DataFetcher<T> {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public T result;

    public UriDataFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    public abstract void closeData(T t) throws IOException;

    /**
     * Does nothing; loadData cannot be interrupted through this method.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        T t = result;
        if (t != null) {
            try {
                // A failed close is ignored, and nothing is closed if loadData never stored a
                // result.
                closeData(t);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            T data = openData(uri, contentResolver);
            // Stored before the callback runs, so cleanup has the object to close.
            result = data;
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException is reported as a failure; result is not set in that case.
            callback.onLoadFailed(e);
        }
    }

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
