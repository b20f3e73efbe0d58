/*
 * Holds a snapshot of player state. Final fields are fixed at construction, and each copyWith
 * method builds a new instance that differs only in the named values. While isPlaying holds,
 * getCurrentPositionUs extrapolates the stored position from updateTimeMs and the playback speed.
 * copyWithUpdatedTime stores that estimate in a new instance with a fresh timestamp. createDummy
 * gives a starting state with an empty timeline and the shared placeholder period id.
 */
package player;

import android.os.SystemClock;

import collect.ArrayImmutableList;
import media.Metadata;
import media.PlaybackParameters;
import media.Timeline;
import source.MediaSource;
import source.TrackGroupArray;
import trackselection.TrackSelectorResult;
import util.MediaUtil;

import java.util.List;

/**
 * 用于保存播放器的完整状态，描述播放器正在播放什么以及它处于什么状态。
 */
public final class PlaybackInfo {

  /**
   * Built on a new Object of its own; createDummy uses it as both the playing and the loading
   * period.
   */
  public static final MediaSource.MediaPeriodId DUMMY_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());

  /** The current {@link Timeline} in use. */
  public final Timeline timeline;
  /**
   * periodId and loadingPeriodId start equal in createDummy and then change separately through
   * copyWithNewPosition and copyWithLoadingPeriodId.
   */
  public final MediaSource.MediaPeriodId periodId;
  public final long requestedPositionUs;
  public final long durationUs;
  /** 播放器的播放状态。 */
  public final int playbackState;
  public final PlaybackException playbackError;
  public final boolean playWhenReady;
  public final TrackGroupArray trackGroups;
  public final TrackSelectorResult trackSelectorResult;
  public final List<Metadata> staticMetadata;
  public final MediaSource.MediaPeriodId loadingPeriodId;
  public final boolean isLoading;
  public final int playbackSuppressionReason;
  public final PlaybackParameters playbackParameters;

  /**
   * Unlike the fields above, these four are volatile and not final, so a write to them is visible
   * to other threads that read them.
   */
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;
  public volatile long positionUs;
  public volatile long updateTimeMs;
  public final boolean isSleeping;

  /** Create unset playback info. */
  public static PlaybackInfo createDummy(TrackSelectorResult emptyTrackSelectorResult) {
    return new PlaybackInfo(
        Timeline.EMPTY,
        DUMMY_PERIOD_ID,
        /* requestedPositionUs= */ -9223372036854775807L,
        /* durationUs= */ 0L,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* playWhenReady= */ false,
        TrackGroupArray.EMPTY,
        emptyTrackSelectorResult,
        ArrayImmutableList.EMPTY,
        DUMMY_PERIOD_ID,
        /* isLoading= */ false,
        /* playbackSuppressionReason= */ 0,
        PlaybackParameters.DEFAULT,
        /* bufferedPositionUs= */ 0L,
        /* totalBufferedDurationUs= */ 0L,
        /* positionUs= */ 0L,
        /* positionUpdateTimeMs= */ 0L,
        false);
  }

  public PlaybackInfo(
      Timeline timeline,
      MediaSource.MediaPeriodId periodId,
      long requestedPositionUs,
      long durationUs,
      int playbackState,
      PlaybackException playbackError,
      boolean playWhenReady,
      TrackGroupArray trackGroups,
      TrackSelectorResult trackSelectorResult,
      List<Metadata> staticMetadata,
      MediaSource.MediaPeriodId loadingPeriodId,
      boolean isLoading,
      int playbackSuppressionReason,
      PlaybackParameters playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs,
      long positionUpdateTimeMs,
      boolean isSleeping) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedPositionUs = requestedPositionUs;
    this.durationUs = durationUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.playWhenReady = playWhenReady;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingPeriodId = loadingPeriodId;
    this.isLoading = isLoading;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackParameters = playbackParameters;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.updateTimeMs = positionUpdateTimeMs;
    this.isSleeping = isSleeping;
  }

  /**
   * Stores the extrapolated position from getCurrentPositionUs and stamps the current elapsed
   * realtime, so later extrapolation starts from now; every other value is carried over.
   */
  public PlaybackInfo copyWithUpdatedTime() {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        playWhenReady,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        isLoading,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        getCurrentPositionUs(),
        SystemClock.elapsedRealtime(),
        isSleeping);
  }

  /**
   * Besides the given values, the update time is reset to the current elapsed realtime; timeline,
   * state, bufferedPositionUs and loadingPeriodId are carried over.
   */
  public PlaybackInfo copyWithNewPosition(
      MediaSource.MediaPeriodId periodId,
      long positionUs,
      long requestedPositionUs,
      long durationUs,
      long totalBufferedDurationUs,
      TrackGroupArray trackGroups,
      TrackSelectorResult trackSelectorResult,
      List<Metadata> staticMetadata) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        playWhenReady,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        isLoading,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        SystemClock.elapsedRealtime(),
        isSleeping);
  }

  /**
   * Keeps updateTimeMs unchanged, unlike copyWithNewPosition; the other single-purpose copies
   * below also keep it.
   */
  public PlaybackInfo copyWithTimeline(Timeline timeline) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        playWhenReady,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        isLoading,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        updateTimeMs,
        isSleeping);
  }

  /**
   * Position and timestamp are kept, so if the new state makes isPlaying true, the copy's
   * getCurrentPositionUs extrapolates from the old timestamp.
   */
  public PlaybackInfo copyWithPlaybackState(int playbackState) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        playWhenReady,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        isLoading,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        updateTimeMs,
        isSleeping);
  }

  public PlaybackInfo copyWithPlaybackError(PlaybackException playbackError) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        playWhenReady,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        isLoading,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        updateTimeMs,
        isSleeping);
  }

  public PlaybackInfo copyWithLoadingPeriodId(MediaSource.MediaPeriodId loadingPeriodId) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        playWhenReady,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        isLoading,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        updateTimeMs,
        isSleeping);
  }

  /**
   * Replaces the two values that, with playbackState, decide isPlaying; position and timestamp
   * stay as they were.
   */
  public PlaybackInfo copyWithPlayWhenReady(
      boolean playWhenReady, int playbackSuppressionReason) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        playWhenReady,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        isLoading,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        updateTimeMs,
        isSleeping);
  }

  public PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
    return new PlaybackInfo(
        timeline,
        periodId,
        requestedPositionUs,
        durationUs,
        playbackState,
        playbackError,
        playWhenReady,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        isLoading,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        updateTimeMs,
        isSleeping);
  }

  public long getCurrentPositionUs() {
    // When not playing, the stored position is returned without adding elapsed time.
    if (!isPlaying()) {
      return positionUs;
    }
    long updateTimeMs;
    long realPositionUs;
    // 重读直到位置与更新时间来自同一次写入
    do {
      // Only updateTimeMs is compared, so the loop ends once the same timestamp is read before and
      // after positionUs.
      updateTimeMs = this.updateTimeMs;
      realPositionUs = positionUs;
    } while (updateTimeMs != this.updateTimeMs);
    // Elapsed wall time is scaled by speed and added in milliseconds: a position of 10,000 ms, 500
    // ms elapsed and speed 2.0 give 11,000 ms, which is then converted back to microseconds.
    long elapsedTimeMs = SystemClock.elapsedRealtime() - updateTimeMs;
    long positionAfterElapsedMs =
        MediaUtil.usToMs(realPositionUs) + (long) (elapsedTimeMs * playbackParameters.speed);
    return MediaUtil.msToUs(positionAfterElapsedMs);
  }

  public boolean isPlaying() {
    // Needs playbackState 3, playWhenReady true and a suppression reason of 0; any other
    // combination counts as not playing.
    return playbackState == 3
        && playWhenReady
        && playbackSuppressionReason == 0;
  }
}
