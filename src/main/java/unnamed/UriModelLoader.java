/*
 * Turns string models into a Uri and delegates loading to a ModelLoader for Uri. Each nested
 * factory wraps the registry's Uri loader for its data type: InputStream, ParcelFileDescriptor or
 * AssetFileDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class UriModelLoader<Data> implements ModelLoader<String, Data> {
  public final ModelLoader<Uri, Data> uriLoader;

  public UriModelLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  /**
   * Returns null when the string yields no Uri or the wrapped loader does not handle it, so a true
   * from handles does not promise load data.
   */
  @Override
  public LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
    Uri uri = parseUri(model);
    return uri == null ? null : uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height, options) : null;
  }

  /**
   * Accepts every string; the real filtering happens in buildLoadData.
   */
  @Override
  public boolean handles(String model) {
    return true;
  }

  @Nullable
  public static Uri parseUri(String model) {
    if (TextUtils.isEmpty(model)) {
      return null;
    } else {
      if (model.charAt(0) == 47) {
        return fileToUri(model);
      } else {
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        return scheme == null ? fileToUri(model) : uri;
      }
    }
  }

  public static Uri fileToUri(String model) {
    return Uri.fromFile(new File(model));
  }

  /**
   * teardown does nothing because the factory holds no state; the two factories below follow the
   * same pattern.
   */
  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
    public StreamFactory() {
    }

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader<String, InputStream> build(Registry2 multiFactory) {
      return new UriModelLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }
  }

  public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
    public ParcelFileDescriptorFactory() {
    }

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(Registry2 multiFactory) {
      return new UriModelLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }
  }

  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
    public AssetFileDescriptorFactory() {
    }

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(Registry2 multiFactory) {
      return new UriModelLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }
  }
}
