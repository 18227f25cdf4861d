package unnamed;

/**
 * A class for indicating how we should down sample the image.
 */
public abstract class DownsampleStrategy {
    /**
     * Signifies that the down-sampler should attempt to decode at the lowest sample size
     * such that the decoded image is bigger or equal to the requested image.
     */
    public static final DownsampleStrategy powerOfTwoStrategy = new PowerOfTwoStrategy();
    /**
     * Scales down by the smallest power of two that makes the decoded image fit within
     * the requested size.
     */
    public static final DownsampleStrategy memoryStrategy = new MemoryStrategy();
    /**
     * With {@link #PREFER_QUALITY} the image is scaled exactly to fit within the requested size,
     * otherwise it is scaled down by a power of two.
     */
    public static final DownsampleStrategy cappedStrategy = new AutoStrategy();
    /**
     * Like {@link #cappedStrategy}, but never scales the image up.
     */
    public static final DownsampleStrategy fillStrategy = new CappedStrategy();
    /**
     * Scales the image so that it covers the requested size in both dimensions.
     */
    public static final DownsampleStrategy autoStrategy = new FillStrategy();
    public static final boolean PREFER_QUALITY = true;
    public static final DownsampleStrategy noScaleStrategy = new NoScaleStrategy();
    /**
     * The default {@link DownsampleStrategy}.
     */
    public static final DownsampleStrategy DEFAULT_STRATEGY = autoStrategy;
    public static final StrategyKey<DownsampleStrategy> STRATEGY_KEY =
            StrategyKey.of(
                    "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT_STRATEGY);

    /**
     * Returns the multiplier to apply to the width and height of the image.
     * A value greater than 1 indicates an upscaling and less than 1 a downscaling.
     */
    public abstract float getScaleFactor(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    /**
     * Returns the {@link SampleRounding} to use for the given dimensions.
     */
    public abstract SampleRounding getRounding(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public enum SampleRounding {
        MEMORY,
        QUALITY
    }

    /**
     * Divides each side by its request using integer division, keeps the smaller ratio and rounds
     * it down to a power of two. Example: 1000x800 to 300x300 gives 3 and 2, so the min is 2 and
     * the factor is 0.5.
     */
    public static class PowerOfTwoStrategy extends DownsampleStrategy {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // A requested width or height of 0 throws ArithmeticException.
            int widthPercentage = sourceWidth / requestedWidth;
            int heightPercentage = sourceHeight / requestedHeight;
            int minPercentageFactor = Math.min(widthPercentage, heightPercentage);
            // A ratio of 0 means one source side is smaller than requested, and the result is then
            // 1, never an upscale.
            return minPercentageFactor != 0 ? 1f / Integer.highestOneBit(minPercentageFactor) : 1f;
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleRounding.QUALITY;
        }
    }

    /**
     * Scales down by a power of two until both sides fit, rounding the divisor up.
     */
    public static class MemoryStrategy extends DownsampleStrategy {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Example: 1000x800 to 300x300 gives max(3.33, 2.67) = 3.33, which ceils to 4. That is
            // already a power of two, so the factor is 1/4. A ceil of 5 would give 1/8.
            float percentage =
                    Math.max(
                            (float) sourceWidth / (float) requestedWidth,
                            (float) sourceHeight / (float) requestedHeight);

            int sourceScaledTargetPercentageCeil = (int) Math.ceil(percentage);
            // max(1, ...) keeps the divisor at least 1 when the ceil is 0, so the result never
            // exceeds 1.
            int sourceScaledTargetPercentageHighestOneBit =
                    Math.max(1, Integer.highestOneBit(sourceScaledTargetPercentageCeil));
            // Round the divisor up to the next power of two when it is not one already.
            boolean safeToSampleUp =
                    sourceScaledTargetPercentageHighestOneBit < sourceScaledTargetPercentageCeil;
            return 1.0f
                    / (sourceScaledTargetPercentageHighestOneBit << (safeToSampleUp ? 1 : 0));
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleRounding.MEMORY;
        }
    }

    public static class AutoStrategy extends DownsampleStrategy {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // PREFER_QUALITY is a constant true, so only this branch runs and the result can
            // exceed 1. Example: 1000x800 to 300x300 gives min(0.3, 0.375) = 0.3.
            if (PREFER_QUALITY) {
                float xScaleFactor = requestedWidth / (float) sourceWidth;
                float yScaleFactor = requestedHeight / (float) sourceHeight;
                return Math.min(xScaleFactor, yScaleFactor);
            } else {
                // This branch takes the max of the integer ratios, where PowerOfTwoStrategy takes
                // the min.
                int widthPercentage = sourceWidth / requestedWidth;
                int heightPercentage = sourceHeight / requestedHeight;
                int minPercentageFactor = Math.max(widthPercentage, heightPercentage);
                return minPercentageFactor == 0 ? 1f : 1f / Integer.highestOneBit(minPercentageFactor);
            }
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return PREFER_QUALITY ? SampleRounding.QUALITY : SampleRounding.MEMORY;
        }
    }

    public static class CappedStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Caps the result from cappedStrategy (an AutoStrategy) at 1, so it never upscales.
            return Math.min(1, cappedStrategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // When the source already fits (factor exactly 1), rounding is QUALITY. Otherwise it
            // comes from cappedStrategy.
            return getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.f
                    ? SampleRounding.QUALITY
                    : cappedStrategy.getRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }
    }

    public static class FillStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Takes the larger ratio so both sides cover the request. Example: 1000x800 to 300x300
            // gives 0.375, which is 375x300.
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }

        @Override
        public SampleRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleRounding.QUALITY;
        }
    }

    /**
     * Ignores all sizes, so zero sizes cause no division.
     */
    public static class NoScaleStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1f;
        }

        @Override
        public SampleRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleRounding.QUALITY;
        }
    }
}
