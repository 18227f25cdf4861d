/*
 * Holds one parsed animation: bounds, frame range and rate, layers as a list and by id, precomp
 * layers by asset id, images, fonts, characters and markers, all set together by init after
 * construction. Until init runs these fields are null or zero. Duration and frame values are
 * derived from the start and end frames, warnings are gathered in a set, and the image getter
 * rescales images when the display density changes.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 合成
 */
public class LottieComposition {
    /**
     * Returned by getPerformanceTracker and switched by setPerformanceTrackingEnabled; this is
     * independent of performanceTrackingEnabled, which only setPerformanceTrackingFlag changes.
     */
    public final LottieAnimationHelper frameCache = new LottieAnimationHelper();
    /**
     * The set keeps each distinct warning once, while AssertUtils.warn is still called on every
     * addWarning.
     */
    public final HashSet<String> warnings = new HashSet<>();
    public boolean performanceTrackingEnabled;
    public Map<String, List<Layer>> precomps;
    public Map<String, ShapeAnimatable> images;
    public Map<String, FontAsset> fonts;
    public List<MarkerModel> markers;
    public CompositionMap<CharacterModel> characters;
    /**
     * Changed only through incrementDepth, which adds the given amount.
     */
    public int depth = 0;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public List<Layer> layers;
    public LayerSparseArray<Layer> layerMap;
    public int majorVersion;
    public int minorVersion;
    public float dpScale;

    public void addWarning(String warning) {
        AssertUtils.warn(warning);
        warnings.add(warning);
    }

    public Rect getBounds() {
        return bounds;
    }

    public CompositionMap<CharacterModel> getCharacters() {
        return characters;
    }

    /**
     * Get the start frame of the animation.
     */
    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getFrameRate() {
        return frameRate;
    }

    /**
     * Returns the composition duration in milliseconds.
     *
     * @see #getDurationFrames()
     */
    public float getDurationMs() {
        // Example: start 0, end 60, rate 30 gives 60 / 30 * 1000 = 2000; the long cast drops any
        // fractional milliseconds before the value is returned as a float.
        return (long) (getDurationFrames() / frameRate * 1000);
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public Map<String, FontAsset> getFonts() {
        return fonts;
    }

    /**
     * Rescales the images when the display scale changed since the last call.
     */
    public Map<String, ShapeAnimatable> getImages() {
        float scale = DisplayUtils.getDpScale();
        // Example: stored scale 2 and display scale 3 replaces each image with a copy scaled by 2
        // / 3; the value for each key is replaced in place.
        if (scale != dpScale) {
            for (Map.Entry<String, ShapeAnimatable> entry : images.entrySet()) {
                images.put(entry.getKey(), entry.getValue().copyWithScale(dpScale / scale));
            }
        }
        // Stored so that later calls at the same scale return the images unchanged.
        dpScale = scale;

        return images;
    }

    @Nullable
    public MarkerModel getMarker(String markerName) {
        // Requires init to have set markers; the first marker that matches the name is returned.
        int size = markers.size();
        for (int i = 0; i < size; i++) {
            MarkerModel marker = markers.get(i);
            if (marker.matchesName(markerName)) {
                return marker;
            }
        }
        return null;
    }

    public int getDepth() {
        return depth;
    }

    public void incrementDepth(int increment) {
        depth += increment;
    }

    public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
                        List<Layer> layers, LayerSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps,
                        Map<String, ShapeAnimatable> images, float scale, CompositionMap<CharacterModel> characters,
                        Map<String, FontAsset> fonts, List<MarkerModel> markers, int majorVersion, int minorVersion) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.dpScale = scale;
        this.characters = characters;
        this.fonts = fonts;
        this.markers = markers;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public Layer getLayerForId(long id) {
        return layerMap.get(id);
    }

    @Nullable
    public List<Layer> getLayersForAsset(String id) {
        return precomps.get(id);
    }

    public LottieAnimationHelper getPerformanceTracker() {
        return frameCache;
    }


    public boolean isPerformanceTrackingEnabled() {
        return performanceTrackingEnabled;
    }

    public float lerpFrame(float progress) {
        return MathUtils.lerp(startFrame, endFrame, progress);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LottieComposition:\n");
        // Requires init to have set layers; each layer is written with a tab indent.
        for (Layer layer : layers) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }

    public void setPerformanceTrackingFlag(boolean b) {
        this.performanceTrackingEnabled = b;
    }

    public void setPerformanceTrackingEnabled(boolean enabled) {
        this.frameCache.setEnabled(enabled);
    }

}
