package no.priteria.nrkut.util;

import android.content.Context;

import com.cloudinary.Transformation;
import com.cloudinary.Url;
import com.cloudinary.android.MediaManager;

/**
 * Builds Cloudinary delivery URLs sized for this device. Screen width and the 240 dp default
 * height are read once here, so a later change in screen width is not picked up.
 */
public class CloudinaryTransformer {

    private final int screenWidth;
    private final int imageHeight;

    public CloudinaryTransformer(Context context) {
        this.screenWidth = DeviceUtil.deviceWidth(context);
        // This is the height used by determineResizedUrl. It is converted from dp to pixels
        // because the transformation sizes are in pixels.
        this.imageHeight = DeviceUtil.dpToPx(240);
    }

    /**
     * Returns a url builder that fills the screen width and the given height in pixels
     */
    private Url createTransformer(int imageHeight) {
        // MediaManager.get() expects MediaManager to have been initialised before any URL is
        // built.
        return MediaManager.get()
                .url()
                .transformation(new Transformation().width(this.screenWidth).height(imageHeight).crop("fill"));
    }

    /**
     * Returns a url builder that fills the screen width
     */
    private Url createTransformer() {
        return MediaManager.get()
                .url()
                .transformation(new Transformation().width(this.screenWidth).crop("fill"));
    }

    /**
     * Returns a url builder for a face-centred thumbnail of the given size in dp
     */
    private Url createProfileThumbnailTransformer(int imageWidth, int imageHeight) {
        return MediaManager.get()
                .url()
                .transformation(new Transformation()
                        .gravity("face")
                        .zoom(0.75)
                        .width(DeviceUtil.dpToPx(imageWidth))
                        .height(DeviceUtil.dpToPx(imageHeight))
                        .crop("thumb"));
    }

    /**
     * Returns a url builder for a dimmed thumbnail of the given size in dp on a black background
     */
    private Url createProfileEditTransformer(int imageWidth, int imageHeight) {
        return MediaManager.get()
                .url()
                .transformation(new Transformation()
                        .background("black")
                        .width(DeviceUtil.dpToPx(imageWidth))
                        .height(DeviceUtil.dpToPx(imageHeight))
                        .crop("fill")
                        .opacity(60));
    }

    /**
     * Returns a resized image url of the given cloudinary uri to fit the device's width
     *
     * @param cloudinaryUri the original image's cloudinary uri
     * @return the transformed cloudinary url
     */
    public String determineResizedUrl(String cloudinaryUri) {
        return createTransformer(imageHeight).generate(cloudinaryUri);
    }

    /**
     * Returns a resized image url of the given cloudinary uri to the device's width without a fixed height
     *
     * @param cloudinaryUri the original image's cloudinary uri
     * @return the transformed cloudinary url
     */
    public String determineResizedUrlWrapHeight(String cloudinaryUri) {
        return createTransformer().generate(cloudinaryUri);
    }

    /**
     * Returns a face-centred thumbnail url of the given cloudinary uri with the given size in dp
     *
     * @param cloudinaryUri the original image's cloudinary uri
     * @return the transformed cloudinary url
     */
    public String determineResizedUrlProfileThumbnail(String cloudinaryUri, int imageWidth, int imageHeight) {
        return createProfileThumbnailTransformer(imageWidth, imageHeight)
                .generate(cloudinaryUri);
    }

    /**
     * Returns a dimmed thumbnail url of the given cloudinary uri with the given size in dp
     *
     * @param cloudinaryUri the original image's cloudinary uri
     * @return the transformed cloudinary url
     */
    public String determineResizedUrlForEditProfileThumbnail(String cloudinaryUri, int imageWidth, int imageHeight) {
        return createProfileEditTransformer(imageWidth, imageHeight).generate(cloudinaryUri);
    }
}
