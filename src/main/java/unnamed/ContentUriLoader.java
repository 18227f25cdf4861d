/*
 * Loads data through a ContentResolver for Uri models whose scheme is file, content or
 * android.resource. The loader itself only checks the scheme and assembles LoadData; what is
 * actually opened depends on the DataFetcherFactory it wraps. Each of the three nested factories
 * plays both roles. Its build method wraps it in a new loader, and that loader later asks it for
 * an AssetFileDescriptor, InputStream or ParcelFileDescriptor fetcher for each uri.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ContentUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Schemes are compared as exact strings. An http uri is rejected, and a uri with no scheme
     * gives null, which the set does not contain, so handles returns false.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"file", ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE})));
    public final DataFetcherFactory<Data> dataFetcherFactory;

    public static final class AssetFileDescriptorLoaderFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri model) {
            return new AssetFileDescriptorFetcher(this.contentResolver, model);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(Registry2 multiFactory) {
            // Wraps this factory, so buildLoadData later calls back into buildFetcher above with
            // the ContentResolver held here.
            return new ContentUriLoader(this);
        }

        @Override
        public void teardown() {
        }
    }

    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }

    public static class InputStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        @Override
        public void teardown() {
        }

        public InputStreamLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri model) {
            return new InputStreamFetcher(this.contentResolver, model);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(Registry2 multiFactory) {
            return new ContentUriLoader(this);
        }
    }

    public static class ParcelFileDescriptorLoaderFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri model) {
            return new ParcelFileDescriptorFetcher(this.contentResolver, model);
        }

        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(Registry2 multiFactory) {
            return new ContentUriLoader(this);
        }
    }

    public ContentUriLoader(DataFetcherFactory<Data> factory) {
        this.dataFetcherFactory = factory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // Width, height and options are ignored. The wrapped factory makes a new fetcher on each
        // call, paired with a UriDataFetcher built from the same uri.
        return new ModelLoader.LoadData(new UriDataFetcher(model), this.dataFetcherFactory.buildFetcher(model));
    }

    @Override
    public boolean handles(Uri model) {
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }
}
