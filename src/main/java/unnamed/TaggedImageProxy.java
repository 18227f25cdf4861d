/*
 * Pairs an ImageProxy with the integer stored under a given tag in its image info. Construction
 * fails fast, so every instance holds a tag value; closeImage closes the wrapped image.
 */
package unnamed;

public final class TaggedImageProxy implements ImageHolder {
    public final ImageProxy mImage;
    public final int mTagValue;

    public TaggedImageProxy(ImageProxy image, String tag) {
        SampleSource imageInfo = image.getImageInfo();
        // Both checks throw IllegalArgumentException before any field is assigned.
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        Integer tagValue = imageInfo.getTag().findTagValue(tag);
        if (tagValue == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        mTagValue = tagValue;
        mImage = image;
    }

    public void closeImage() {
        mImage.close();
    }
 }
