/*
 * Turns media-store image URIs into input streams, and serves only thumbnail-sized requests.
 * handles accepts URIs by the media-store image check, and buildLoadData returns null for any size
 * that is not a thumbnail. The nested factory creates a new loader from its stored context on each
 * build.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriLoader implements ModelLoader<Uri, InputStream>
{
    public final Context appContext;
    
    public UriLoader(final Context context) {
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // on to an activity.
        this.appContext = context.getApplicationContext();
    }
    
    @Override
    public LoadData<InputStream> buildLoadData(final Uri uri, final int n, final int n2, final Options options) {
        if (MediaStoreHelper.isThumbnailSize(n, n2)) {
            // The URI alone forms the key, so one URI shares a key at every thumbnail size.
            return new LoadData<InputStream>(new ObjectKey(uri), ContentResolverLoader.buildImageFetcher(this.appContext, uri));
        }
        return null;
    }
    
    @Override
    public boolean handles(final Uri uri) {
        return MediaStoreHelper.isMediaStoreImageUri(uri);
    }
    
    public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream>
    {
        public final Context context;
        
        public UriLoaderFactory(final Context context) {
            this.context = context;
        }
        
        @Override
        public ModelLoader<Uri, InputStream> build(final Registry2 registry2) {
            return new UriLoader(this.context);
        }
        
        @Override
        public void teardown() {
        }
    }
}
