/*
 * Tries a list of decode paths in order to turn a data source into a transcoded resource,
 * returning the first non-null result. load borrows a throwable list from the pool, decodeResource
 * collects each path's GlideException into it, and the list goes back to the pool in a finally
 * block whether decoding succeeds or fails. When no path yields a result, a GlideException whose
 * message names the three types carries a copy of every collected cause.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final List<? extends fv1<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;
    public final z17<List<Throwable>> listPool;

    public LoadPath(Class<Data> cls, Class<ResourceType> cls2, Class<Transcode> cls3, List<fv1<Data, ResourceType, Transcode>> list, z17<List<Throwable>> pool) {
        this.dataClass = cls;
        this.listPool = pool;
        this.decodePaths = Preconditions2.c(list);
        // For example, String, Bitmap and Drawable give "Failed
        // LoadPath{String->Bitmap->Drawable}".
        this.failureMessage = "Failed LoadPath{" + cls.getSimpleName() + "->" + cls2.getSimpleName() + "->" + cls3.getSimpleName() + "}";
    }

    public Resource2<Transcode> load(com.bumptech.glide.load.data.a<Data> rewinder, Options options, int width, int height, fv1.a<ResourceType> callback) throws GlideException {
        List<Throwable> throwables = Preconditions2.d(this.listPool.b());
        try {
            return decodeResource(rewinder, options, width, height, callback, throwables);
        } finally {
            // The list goes back even when decoding throws, so nothing may keep it after load
            // returns.
            this.listPool.a(throwables);
        }
    }

    public final Resource2<Transcode> decodeResource(com.bumptech.glide.load.data.a<Data> rewinder, Options options, int width, int height, fv1.a<ResourceType> decodeCallback, List<Throwable> exceptions) throws GlideException {
        int size = this.decodePaths.size();
        Resource2<Transcode> result = null;
        for (int i = 0; i < size; i++) {
            fv1<Data, ResourceType, Transcode> path = this.decodePaths.get(i);
            try {
                result = path.a(rewinder, width, height, options, decodeCallback);
            } catch (GlideException e) {
                exceptions.add(e);
            }
            // A path that returns null without throwing adds nothing to exceptions, and the loop
            // moves on to the next path.
            if (result != null) {
                break;
            }
        }
        if (result != null) {
            return result;
        }
        // Copies the causes because the pooled list is handed back to the pool in load's finally
        // block.
        throw new GlideException(this.failureMessage, new ArrayList(exceptions));
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }
}
