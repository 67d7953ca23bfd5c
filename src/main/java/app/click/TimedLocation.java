/*
 * Immutable record pairing a timestamp with a latitude and longitude.
 */
package app.click;

public final class TimedLocation {
	public final long timestamp;
	public final double latitude;
	public final double longitude;

	public TimedLocation(long timestamp, double latitude, double longitude) {
		this.timestamp = timestamp;
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
