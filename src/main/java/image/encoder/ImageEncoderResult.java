package image.encoder;

import org.apache.commons.imaging.ImageInfo;

/**
 * Holds an image's information, data and decoder.
 *
 */
public final class ImageEncoderResult {

    /** General information about the image. */
    public final ImageInfo imageInfo;

    public final byte[] payload;

    /** Decoder for the image's pixel data. */
    public final BaseImageDecoder decoder;

    /**
     * Keeps the references as passed. Arrays are not copied, so later changes to them show through
     * here.
     */
    public ImageEncoderResult(
            ImageInfo imageInfo,
            byte[] payload,
            byte[] colorTable,
            BaseImageDecoder decoder) {
        this.imageInfo = imageInfo;
        this.payload = payload;
        this.decoder = decoder;
    }

}
