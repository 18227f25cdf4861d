/*
 * Supplies ParcelFileDescriptor data for a content Uri through the UriDataFetcher hooks. The
 * constructor hands the resolver and Uri to the base class. openData opens the Uri read-only
 * through the resolver, and closeData closes the descriptor it returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an {@link ParcelFileDescriptor} for a local resource {@link android.net.Uri} using the
 * given {@link ContentResolver}.
 */
public class ParcelFileDescriptorLoader extends UriDataFetcher<ParcelFileDescriptor> {

  public ParcelFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }

  @Override
  public void closeData(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  public ParcelFileDescriptor openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor assetFd = contentResolver.openAssetFileDescriptor(uri, "r");
    // A null result from the resolver becomes a FileNotFoundException naming the Uri, so callers
    // get the same checked exception that the open call can throw.
    if (assetFd == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    // Only the inner ParcelFileDescriptor is returned. closeData later closes that descriptor, not
    // the AssetFileDescriptor wrapper.
    return assetFd.getParcelFileDescriptor();
  }
}
