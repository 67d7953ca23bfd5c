package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Reads a photo's EXIF size tags through androidx.exifinterface's ExifInterface.
 */
public final class ExifReader {
    public static final String TAG_WIDTH = ExifInterface.TAG_IMAGE_WIDTH;
    public static final String TAG_HEIGHT = ExifInterface.TAG_IMAGE_LENGTH;

    private ExifInterface exif;

    public void setPath(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /** The tag's value, or null when the photo does not have it. */
    public Integer getAttributeInt(String tag) {
        int value = exif.getAttributeInt(tag, -1);
        return value == -1 ? null : value;
    }
}
