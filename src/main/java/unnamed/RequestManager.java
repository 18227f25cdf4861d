package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages and starts requests for Glide, using lifecycle and connectivity events to stop, start
 * and restart them.
 */
public class RequestManager
        implements
        ComponentCallbacks2,
        h05 {

    public static final yw7 DEFAULT_BITMAP_OPTIONS = yw7.w0(Bitmap.class)
            .V();
    public static final yw7 DEFAULT_GIF_OPTIONS = yw7.w0(xl3.class).V();
    public static final yw7 DEFAULT_REQUEST_OPTIONS =
            yw7.x0(b82.c).e0(c77.LOW).n0(true);
    public final com.bumptech.glide.a glide;
    public final Context context;
    public final c05 lifecycle;
    public final wx7 requestTracker;
    public final xw7 treeNode;
    public final en9 targetTracker = new en9();
    /**
     * The same instance is passed to vfa.x in onDestroy, so it must stay this one field.
     */
    public final Runnable pendingRequestsRunnable = new Runnable() {
        @Override
        public void run() {

            lifecycle.a(RequestManager.this);
        }
    };
    public final ne1 connectivityMonitor;
    public yw7 requestOptions;
    public boolean pauseOnStop;
    public boolean pauseOnConnectionLost;
    public final CopyOnWriteArrayList<uw7<Object>> defaultListeners;

    /**
     * Notifies the request tracker when connectivity is reported.
     */
    public class ConnectivityListener implements ne1.a {

        public final wx7 requestTracker;

        public ConnectivityListener(wx7 requestTracker) {

            this.requestTracker = requestTracker;
        }

        @Override
        public void a(boolean isConnected) {
            if (isConnected) {
                // Locks the outer manager, so the tracker is only touched under the same lock as
                // the manager's synchronized methods. Loss of connectivity does nothing here.
                synchronized (RequestManager.this) {
                    requestTracker.e();
                }
            }
        }
    }

    public RequestManager(com.bumptech.glide.a glide, c05 lifecycle, xw7 treeNode,
            wx7 requestTracker, oe1 factory, Context context) {

        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;
        // The monitor is built from the application context, so it does not hold on to the given
        // context.
        Context appContext = context.getApplicationContext();
        RequestManager.ConnectivityListener connectivityListener =
                new RequestManager.ConnectivityListener(requestTracker);
        connectivityMonitor =
                factory.a(appContext, connectivityListener);

        glide.o(this);

        if (vfa.s()) {
            vfa.w(pendingRequestsRunnable);
        } else {
            lifecycle.a(this);
        }
        lifecycle.a(connectivityMonitor);


        // Copied into a CopyOnWriteArrayList, so it can be iterated without locking, and changes
        // to it leave glide's list untouched.
        defaultListeners =
                new CopyOnWriteArrayList<>(glide.i().c());
        setRequestOptions(glide.i().d());
    }

    public RequestManager(com.bumptech.glide.a glide, c05 lifecycle, xw7 treeNode,
            Context context) {
        this(glide, lifecycle, treeNode, new wx7(), glide.g(), context);
    }

    /**
     * Returns a request builder that loads the given resource type with this
     * {@code RequestManager}.
     *
     * @param resourceClass The type of resource that will be loaded.
     * @param <ResourceType> The type of resource that will be loaded.
     */
    public <ResourceType> jw7<ResourceType> createRequestBuilder(
            Class<ResourceType> resourceClass) {
        return
                new jw7<>(glide, this, resourceClass, context);
    }

    /**
     * Like {@link #createRequestBuilder(Class)} for {@link android.graphics.Bitmap Bitmaps}, with
     * the default bitmap options applied.
     *
     * @see #createRequestBuilder(Class)
     */
    public jw7<Bitmap> asBitmap() {
        // Only the bitmap and gif builders get default options; asDrawable applies none.
        return createRequestBuilder(Bitmap.class).a(
                DEFAULT_BITMAP_OPTIONS);
    }

    /**
     * Identical to {@link #createRequestBuilder(Class)} for
     * {@link Drawable Drawables}.
     *
     * @see #createRequestBuilder(Class)
     */
    public jw7<Drawable> asDrawable() {
        return createRequestBuilder(Drawable.class);
    }

    /**
     * Like {@link #createRequestBuilder(Class)} for {@link xl3}s, with the default gif options
     * applied.
     *
     * @see #createRequestBuilder(Class)
     */
    public jw7<xl3> asGif() {
        return createRequestBuilder(xl3.class).a(
                DEFAULT_GIF_OPTIONS);
    }


    /**
     * Cancels any pending loads for the target and clears its request.
     *
     * <p> Does nothing when the target is null. </p>
     *
     * @param target The Target to cancel loads for.
     * @see #clearView(View)
     */
    public void clear(@ri6 ym9<?> target) {
        // A null target is a no-op.
        if (target == null) {
            return;
        }

        untrackAndClear(target);
    }

    /**
     * Cancels any pending loads for the given {@link View}.
     */
    public void clearView(View view) {
        // The wrapper ignores every load callback; it exists only to be passed to clear.
        clear(new ViewTarget(view));
    }

    public final void untrackAndClear(ym9<?> target) {

        // If the request is not held here and glide.p(target) is false, the request is cleared
        // directly. The target is detached from it before the request is cleared.
        boolean isOwnedByUs = untrack(target);

        // A target that is not tracked here is cleared directly if no other manager owns it.
        ew7 request = target.getRequest();
        if (!isOwnedByUs && !glide.p(target) && request != null) {
            target.setRequest(null);
            request.clear();
        }
    }

    public final synchronized void clearAllTargets() {
        // Every target goes through clear, so each is handled the same way as a single clear call.
        for (ym9 target : targetTracker.b()) {
            clear(target);
        }
        targetTracker.a();
    }

    /**
     * Returns the list of the registered default {@link uw7}s.
     */
    public List<uw7<Object>> getDefaultListeners() {

        return defaultListeners;
    }

    /**
     * Returns the default {@link yw7}.
     *
     * @see #setRequestOptions(yw7)
     */
    public synchronized yw7 getDefaultRequestOptions() {
        return requestOptions;
    }

    /**
     * Returns the {@link r2a} that the {@link com.bumptech.glide.a} holds for the given class.
     *
     * @param <T> The type of the transcoded resource.
     * @param transcodeClass The type to be transcoded to.
     */
    public <T> r2a<?, T> getTransitionOptions(Class<T> transcodeClass) {

        return glide.i().e(transcodeClass);
    }


    /**
     * Returns a request builder to load the given bitmap.
     *
     * @return The default {@code jw7}.
     */
    public jw7<Drawable> fromBitmap(@ri6 Bitmap bitmap) {
        return asDrawable().K0(bitmap);
    }


    /**
     * Returns a request builder to load the given {@link Integer}.
     *
     * @return The default {@code jw7}.
     */
    public jw7<Drawable> fromInteger(@ri6 Integer id) {

        return asDrawable().M0(id);
    }

    /**
     * Returns a request builder to load the given {@link String}.
     *
     * @param string The string to load.
     * @return The default {@code jw7}.
     */
    public jw7<Drawable> fromString(@ri6 String string) {
        return asDrawable().O0(string);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public synchronized void onDestroy() {
        targetTracker.onDestroy();
        clearAllTargets();

        requestTracker.b();

        lifecycle.b(this);
        lifecycle.b(connectivityMonitor);

        vfa.x(pendingRequestsRunnable);
        glide.s(this);
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public synchronized void onStart() {
        resumeRequests();
        targetTracker.onStart();
    }

    @Override
    public synchronized void onStop() {
        targetTracker.onStop();
        // With pauseOnStop set, targets are cleared rather than paused. Nothing in this class ever
        // sets it.
        if (pauseOnStop) {
            clearAllTargets();
        } else {
            pauseRequests();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Acts only at exactly TRIM_MEMORY_MODERATE and only when pauseOnConnectionLost is set.
        // Every other level does nothing.
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            if (pauseOnConnectionLost) {
                pauseAllRequestsRecursively();
            }
        }
    }

    /**
     * Pauses the requests of this manager so that {@link #resumeRequests()} can resume them.
     */
    public synchronized void pauseRequests() {
        requestTracker.d();
    }

    /**
     * Pauses all requests of this manager and of all managers in its tree.
     */
    public synchronized void pauseAllRequestsRecursively() {
        pauseAllRequests();

        // Each manager returned by treeNode.a() gets only pauseAllRequests, not a further
        // recursive pass.
        for (RequestManager requestManager : treeNode.a()) {
            requestManager.pauseAllRequests();
        }
    }

    public synchronized void pauseAllRequests() {
        requestTracker.c();
    }

    /**
     * Resumes the requests of this manager.
     */
    public synchronized void resumeRequests() {
        requestTracker.f();
    }

    /**
     * Replaces the default options of this manager with a copy of the given options.
     *
     * @param requestOptions The new default options.
     */
    public synchronized void setRequestOptions(
            yw7 requestOptions) {
        // Stores a clone, so later changes to the caller's options do not reach this manager.
        this.requestOptions = requestOptions.clone().b();
    }

    public synchronized void track(ym9<?> target, ew7 request) {
        targetTracker.c(target);
        requestTracker.g(request);
    }

    /**
     * True when the target has no request, or when the request tracker gives the request up; in
     * that case the target is also detached. False means the request is not held here, and the
     * target keeps it.
     */
    public synchronized boolean untrack(ym9<?> target) {
        ew7 request = target.getRequest();
        if (request == null) {
            return true;
        }

        if (requestTracker.a(request)) {
            targetTracker.d(target);
            target.setRequest(null);
            return true;
        }

        return false;
    }

    @Override
    public synchronized String toString() {
        return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
    }

    public static class ViewTarget extends fq1<View, Object> {
        public ViewTarget(View view) {
            super(view);
        }

        @Override
        public void onResourceReady(Object resource, @ri6 l2a<? super Object> transition) {
            // Do nothing.
        }

        @Override
        public void onLoadFailed(@ri6 Drawable errorDrawable) {
            // Do nothing.
        }

        @Override
        public void d(@ri6 Drawable placeholder) {
            // Do nothing.
        }
    }
}
