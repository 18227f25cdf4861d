/*
 * Tries, key by key, to obtain a cache file for each source key through the decode helper, then
 * walks the model loaders helper.j gives for that file and starts a load on the first whose load
 * data passes helper.u, passing itself as the callback. startNext keeps two cursors, sourceIdIndex
 * over keys and modelLoaderIndex over loaders, so each call resumes where the last stopped.
 * onDataReady and onLoadFailed forward the outcome to cb tagged DataSource.DATA_DISK_CACHE.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Generates data fetchers for files found in the disk cache under the given cache keys.
 */
public class DataCacheGenerator implements DataFetcherGenerator,
    DataFetcher.DataCallback<Object> {
  public final List<ListenerKey> cacheKeys;
  public final DecodeHelper<?> helper;
  public final DataFetcherGenerator.FetcherReadyCallback cb;

  /**
   * Starts at -1 so the first increment selects key 0.
   */
  public int sourceIdIndex = -1;
  public ListenerKey sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  public int modelLoaderIndex;
  public volatile ModelLoader.a<?> loadData;
  public File cacheFile;

  public DataCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
    this(helper.c(), helper, cb);
  }

  public DataCacheGenerator(List<ListenerKey> cacheKeys, DecodeHelper<?> helper,
      DataFetcherGenerator.FetcherReadyCallback cb) {
    this.cacheKeys = cacheKeys;
    this.helper = helper;
    this.cb = cb;
  }

  @Override
  public boolean startNext() {
    GlideTrace.a("DataCacheGenerator.startNext");
    try {
      // Keys for which helper.d().a yields no file are skipped; once every key is used, startNext
      // returns false.
      while (modelLoaders == null || !hasNextModelLoader()) {
        sourceIdIndex++;
        if (sourceIdIndex >= cacheKeys.size()) {
          return false;
        }

        ListenerKey sourceId = cacheKeys.get(sourceIdIndex);
        DataCacheKey originalKey = new DataCacheKey(sourceId, helper.p());
        cacheFile = helper.d().a(originalKey);
        if (cacheFile != null) {
          this.sourceKey = sourceId;
          modelLoaders = helper.j(cacheFile);
          modelLoaderIndex = 0;
        }
      }

      loadData = null;
      boolean started = false;
      // Loaders whose load data is null or fails helper.u are passed over, and modelLoaderIndex
      // has already moved past each one tried.
      while (!started && hasNextModelLoader()) {
        ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
        loadData = modelLoader.b(
            cacheFile, helper.t(), helper.f(), helper.k());
        if (loadData != null && helper.u(loadData.c.a())) {
          started = true;
          loadData.c.c(helper.l(), this);
        }
      }
      return started;
    } finally {
      GlideTrace.e();
    }
  }

  private boolean hasNextModelLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    // Read once into a local because the volatile field may change between the null check and the
    // call.
    ModelLoader.a<?> local = loadData;
    if (local != null) {
      local.c.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    cb.a(sourceKey, data, loadData.c, DataSource.DATA_DISK_CACHE, sourceKey);

  }

  @Override
  public void onLoadFailed(Exception e) {
    cb.b(sourceKey, e, loadData.c, DataSource.DATA_DISK_CACHE);
  }
}
