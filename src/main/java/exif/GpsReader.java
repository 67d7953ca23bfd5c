package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Reads a photo's EXIF GPS position through androidx.exifinterface's ExifInterface.
 */
public final class GpsReader {
    private ExifInterface exif;

    public void load(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /** Latitude and longitude, or 0, 0 when the photo has no position. */
    public double[] getLatLong() {
        double[] latLong = exif.getLatLong();
        return latLong != null ? latLong : new double[] {0.0, 0.0};
    }
}
