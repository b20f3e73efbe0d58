package media;

/** Information about the playback device. */
public final class DeviceInfo {
}
