/*
 * Defines how a player reports to its listeners. Every Listener method has an empty default body,
 * so a listener overrides only the callbacks it cares about. Events wraps the FlagSet of event
 * constants raised in one dispatch round, and PositionInfo pairs a media item index with a
 * position in milliseconds for discontinuity reports.
 */
package media;

import player.PlaybackException;

/** A media player, as its listeners see it. */
public interface Player {

  /** Player events; each method does nothing unless overridden. */
  interface Listener {
    /**
     * Receives every event of one dispatch round at once; test for a given event with
     * Events.contains.
     */
    default void onEvents(Events events) {}

    default void onEnabledChanged(boolean enabled) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    default void onAvailableCommandsChanged(FlagSet availableCommands) {}

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    default void onPlayerErrorChanged(PlaybackException error) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onDiscontinuity() {}

    /**
     * Gets the position before and after a jump, together with an int reason for it.
     */
    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition,
        int reason) {}

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
  }

  /** The events that happened in one round of dispatch. */
  final class Events {
    public final FlagSet flags;

    public Events(FlagSet flags) {
      this.flags = flags;
    }

    /**
     * True when the event constant is among this round's flags; this delegates to FlagSet, so a
     * constant that was never added simply gives false.
     */
    public boolean contains(int event) {
      return flags.contains(event);
    }
  }

  /** A playback position. */
  final class PositionInfo {
    public final int mediaItemIndex;
    public final long positionMs;

    public PositionInfo(int mediaItemIndex, long positionMs) {
      this.mediaItemIndex = mediaItemIndex;
      this.positionMs = positionMs;
    }
  }
}
