/*
 * Turns the painter of a Compose image modifier into a source string delivered to a listener,
 * mostly by handing bitmaps to an ImageExecutor. loadImage reads the modifier's contentScale and
 * painter reflectively and then branches on the painter type. Vector painters are rasterised
 * through VectorPainterRenderer, their results are cached by painter hash, and concurrent requests
 * for the same hash share one render. Coil painters yield a URL, a finished bitmap, or delayed
 * retries while still loading; bitmap painters submit their bitmap directly. resultCache and
 * pendingCallbacks are shared between loadImage and notifyPending, so an entry stays pending until
 * its render reports back.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.Density2;
import unnamed.LayoutDirection;
import unnamed.StateDelegate;

public final class PainterImageLoader {

    private final VectorPainterRenderer bitmapRenderer;

    /**
     * Maps a painter hash to its last non-empty result and is checked before any render is
     * submitted.
     */
    private final IntStringCache resultCache = new IntStringCache();
    /**
     * A key here means a render for that hash is in flight; its list holds every listener waiting
     * for that one result.
     */
    private final HashMap<Integer, List<ObserverCallback<String>>> pendingCallbacks = new HashMap<>();

    public PainterImageLoader(VectorPainterRenderer bitmapRenderer) {
        this.bitmapRenderer = bitmapRenderer;
    }

    /**
     * This wraps the static renderer so the Callable built in loadImage defers rasterisation until
     * the executor runs it.
     */
    private Bitmap renderPainter(Density2 density, LayoutDirection layoutDirection, VectorPainter painter) throws Exception {
        return VectorPainterRenderer.renderToBitmap(density, layoutDirection, painter);
    }

    /**
     * Result of inspecting a painter's load state. Loading is true with no bitmap while the load
     * runs; a finished BitmapDrawable gives its bitmap; any other outcome gives neither.
     */
    public static final class LoadState {
        private final Bitmap bitmap;
        private final boolean loading;

        private LoadState(Bitmap bitmap, boolean loading) {
            this.bitmap = bitmap;
            this.loading = loading;
        }

        public static boolean isLoading(LoadState loadState) {
            return loadState.loading;
        }

        public static Bitmap getBitmap2(LoadState loadState) {
            return loadState.bitmap;
        }
    }

    /**
     * Reads the painter's state$delegate field and unwraps it when it is a StateDelegate. A state
     * class name containing "Loading" means still loading; otherwise the bitmap is taken from
     * state.result.drawable when that is a BitmapDrawable.
     */
    private static LoadState loadState(Object painter) {
        final Object fStateDelegate = ReflectionUtil.getFieldValue(painter, "state$delegate");
        if (fStateDelegate != null) {
            final Object fState = fStateDelegate instanceof StateDelegate ? ((StateDelegate) fStateDelegate).getValue() : null;
            if (fState != null) {
                if (fState.getClass().getName().contains("Loading")) {
                    return new LoadState(null, true);
                }
                final Object result = ReflectionUtil.getFieldValue(fState, "result");
                final Object fDrawable = ReflectionUtil.getFieldValue(result, "drawable");
                if (fDrawable instanceof BitmapDrawable) {
                    return new LoadState(((BitmapDrawable) fDrawable).getBitmap(), false);
                }
            }
        }
        return new LoadState(null, false);
    }

    /**
     * Only a non-empty result is cached, so an empty or null render is tried again on the next
     * request. Every waiting listener still receives it, and removing the key afterwards lets a
     * later uncached request start a fresh render.
     */
    private void notifyPending(int painterHash, List<ObserverCallback<String>> registered, String result) {
        if (result != null && !result.isEmpty()) {
            resultCache.put(painterHash, result);
        }
        for (ObserverCallback<String> listener : registered) {
            listener.onEvent(result);
        }
        pendingCallbacks.remove(painterHash);
    }


    public final void loadImage(
            final ImageRequest State,
            final LayoutNode node,
            final Modifier fModifier,
            final ImageExecutor mExecutor,
            final ObserverCallback<String> qpListener) {

        // The scale's toString is matched by substring, and "Fit" is checked before "Crop"; a
        // scale containing neither leaves both flags as they were.
        Object fContentScale = ReflectionUtil.getFieldValue(fModifier, "contentScale");
        if(fContentScale != null) {
            String m = fContentScale.toString();
            if (m.contains("Fit")) {
                State.fitContent = true;
            } else if (m.contains("Crop")) {
                State.cropContent = true;
            }
        }
        if (ReflectionUtil.getFieldValue(fModifier, "painter") != null) {
            Object painter = ReflectionUtil.getFieldValue(fModifier, "painter");
            if (painter != null) {
                String painterName = painter.getClass().getName();
                // Painters that are none of a coil class, a VectorPainter or a BitmapPainter are
                // not marked as images, and nothing is delivered for them.
                State.isImage = painterName.contains("coil") || painter instanceof VectorPainter || painterName.contains("BitmapPainter");
                if (State.isImage) {
                    if (painter instanceof VectorPainter) {
                        VectorPainter vectorPainter = (VectorPainter) painter;
                        Density2 density = node.getDensity();
                        LayoutDirection layoutDirection = node.getLayoutDirection();
                        // Density and layout direction are captured from the node now, and the
                        // lambda uses these values when it runs later.
                        Callable<Bitmap> rasterSource = () -> renderPainter(density, layoutDirection, vectorPainter);
                        int painterHash = bitmapRenderer.hashPainter(vectorPainter);
                        // hashPainter returns 0 when hashing fails or no path content was found,
                        // so there is no key to cache or share under; the render goes straight to
                        // this caller's listener.
                        if (painterHash == 0) {
                            mExecutor.submitRender(rasterSource, (ElementData) State.element, qpListener);
                            return;
                        }
                        String fBitmap = (String) resultCache.get(painterHash);
                        if (fBitmap != null) {
                            qpListener.onEvent(fBitmap);
                            return;
                        }
                        // Callers waiting on the same painter share a single render.
                        List<ObserverCallback<String>> registered = pendingCallbacks.get(painterHash);
                        // Only the first caller for a hash submits a render. For example, two
                        // calls with hash 42 before the render finishes produce one submitRender,
                        // and notifyPending then delivers the result to both listeners.
                        boolean fDraw = registered == null;
                        if (fDraw) {
                            registered = new ArrayList<>();
                            pendingCallbacks.put(painterHash, registered);
                        }
                        registered.add(qpListener);
                        if (fDraw) {
                            List<ObserverCallback<String>> waiting = registered;
                            mExecutor.submitRender(rasterSource, (ElementData) State.element, result -> notifyPending(painterHash, waiting, result));
                        }
                    } else if (painterName.contains("coil")) {
                        // A URL from the resolver takes precedence; the painter's own load state
                        // is checked only when no URL is found.
                        String fUrl = ImageSourceResolver.getInstance().getPainterUrl(painter);
                        if (!DrawableUtil.isEmpty(fUrl)) {
                            State.setSource(fUrl);
                        } else {
                            final LoadState loadState = loadState(painter);
                            if (LoadState.isLoading(loadState)) {
                                // Still loading: check again later, up to two times.
                                MainThreadScheduler.postDelayed(() -> {
                                    // retryLoad starts with 2 attempts and stops scheduling once
                                    // the count would reach 0, which allows at most two further
                                    // checks one second apart.
                                    retryLoad(State, qpListener,2);
                                },1000);
                            } else if (LoadState.getBitmap2(loadState) != null) {
                                mExecutor.submitBitmap(LoadState.getBitmap2(loadState), (ElementData) State.element, qpListener);
                            }
                        }
                    } else if (painterName.contains("BitmapPainter")) {
                        // The bitmap is read through the painter's image field and then that
                        // object's bitmap field.
                        Object oBitmap = ReflectionUtil.getFieldValue(painter, "image", "bitmap");
                        if (oBitmap instanceof Bitmap) {
                            mExecutor.submitBitmap((Bitmap)oBitmap, (ElementData)State.element, qpListener);
                        }
                    }
                }
            }
        } else if(fModifier.getClass().getSimpleName().equals("ContentPainterElement")) {
            // A ContentPainterElement counts as an image even when no URL resolves, and this
            // branch never calls the listener.
            State.isImage = true;
            String fUrl = ImageSourceResolver.getInstance().getModifierUrl(fModifier);
            if (!DrawableUtil.isEmpty(fUrl)) {
                State.setSource(fUrl);
            }
        }
    }

    /**
     * Re-reads the node and modifier held by the request and gives up if either is gone. Trace:
     * called with 2 while still loading, it schedules a call with 1; if that call still sees
     * loading, the next count is 0 and nothing more is scheduled. A finished bitmap goes to a new
     * ImageExecutor, and its URL goes to reportLoaded.
     */
    private void retryLoad(final ImageRequest State, final ObserverCallback listener, final int attemptIdx) {
        LayoutNode vLayoutNode = State.layoutNode.get();
        Modifier fModifier = State.getModifier();
        if (vLayoutNode != null && fModifier != null) {
            LoadState loadState = loadState(ReflectionUtil.getFieldValue(fModifier, "painter"));
            if (LoadState.isLoading(loadState)) {
                int nextAttemptIdx = attemptIdx - 1;
                if (nextAttemptIdx > 0) {
                    MainThreadScheduler.postDelayed(() -> retryLoad(State, listener, nextAttemptIdx), 1000);
                }
            } else if (LoadState.getBitmap2(loadState) != null) {
                ElementData fElementData = (ElementData) State.element;
                Bitmap fBitmap = LoadState.getBitmap2(loadState);
                ImageExecutor fExecutor = new ImageExecutor(ImageSourceResolver.getInstance(), null);
                fExecutor.submitBitmap(fBitmap, fElementData, url -> {
                    reportLoaded(listener,vLayoutNode,url);
                });
            }
        }
    }

    /**
     * An empty URL is dropped. Otherwise the listener receives the URL, and the same value is
     * written as the "src" attribute of the element whose id is the node hash followed by " 0";
     * setAttribute must precede commit for the write to be included.
     */
    private static void reportLoaded(final ObserverCallback listener, final LayoutNode vLayoutNode,final String vUrl) {
        if (!DrawableUtil.isEmpty(vUrl)) {
            listener.onEvent(vUrl);
            String pathId = ElementWriter.nodeId(vLayoutNode.hashCode()) + " " + 0;
            ElementWriter.setAttribute(pathId, "src", vUrl);
            ElementWriter.commit(pathId);
        }
    }
}
