/*
 * Declares a renderer that also receives player messages. A nested Listener carries ready and
 * ended signals, and the methods cover setup, stream handling, rendering and teardown. Callers
 * pass positions, a playback speed pair and elapsed realtime in. They read readiness, end and
 * error state back through the query methods.
 */
package player;

import analytics.PlayerId;
import error.StreamException;
import media.Format;
import media.Timeline;
import source.MediaSource;
import source.SampleStream;
import util.Clock;

/**
 * Represents a renderer capable of rendering tracks.
 */
public interface Renderer extends PlayerMessage.Target {

  interface Listener {
    void onRendererReady();

    void onRendererEnded();
  }

  String getName();

  int getState();

  void init(int index, PlayerId playerId, Clock clock);

  int getTrackType();

  RendererCapabilities getCapabilities();

  /**
   * enable receives the configuration, the formats and SampleStream to read, a joining flag,
   * whether the stream start may be rendered, a start position, an offset and the period id.
   * replaceStream takes the same stream data without the configuration and the two flags.
   */
  void enable(
      RendererConfiguration configuration,
      Format[] formats,
      SampleStream stream,
      boolean joining,
      boolean mayRenderStartOfStream,
      long positionUs,
      long offsetUs,
      MediaSource.MediaPeriodId mediaPeriodId);

  MediaClock getMediaClock();

  void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs,
      MediaSource.MediaPeriodId mediaPeriodId);

  SampleStream getStream();

  boolean isCurrentStreamFinal();

  void start();

  void stop();

  void maybeThrowError() throws StreamException;

  void resetPosition();

  void onTimelineChanged(Timeline timeline);

  void setStreamFinalPositionUs(long streamEndPositionUs);

  boolean isEnded();

  boolean isSourceReady();

  boolean hasReadStreamToEnd();

  long getReadingPositionUs();

  void setCurrentStreamFinal();

  void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed);

  void render(long playbackPositionUs, long elapsedRealtimeUs);

  void release();

  void disable();

  void reset();
}
