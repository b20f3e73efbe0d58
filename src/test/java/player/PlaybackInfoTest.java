/*
 * Robolectric tests check PlaybackInfo: the dummy state, which copy methods keep the time anchor,
 * and how the position is extrapolated from the elapsed clock. playingAt5s builds a playing state
 * at speed 1.5 positioned at 5 s, and ShadowSystemClock moves time forward so the extrapolation
 * can be checked.
 */
package player;

import static org.junit.Assert.*;

import android.os.SystemClock;
import java.time.Duration;
import java.util.Collections;
import media.PlaybackParameters;
import media.Timeline;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import source.*;
import trackselection.TrackSelectorResult;

@RunWith(RobolectricTestRunner.class)
public class PlaybackInfoTest {

  private final TrackSelectorResult selection = new TrackSelectorResult();
  private final MediaSource.MediaPeriodId id = new MediaSource.MediaPeriodId("p");

  /** Playing at speed 1.5 from 5 s, unless suppressed. */
  private PlaybackInfo playingAt5s(int suppression) {
    // copyWithNewPosition takes 5,000,000 µs as the position and 7 as the requested position, as
    // the next test asserts.
    return PlaybackInfo.createDummy(selection).copyWithPlaybackState(3)
        .copyWithPlayWhenReady(true, suppression)
        .copyWithPlaybackParameters(new PlaybackParameters(1.5f))
        .copyWithNewPosition(id, 5_000_000, 7, 9, 11, TrackGroupArray.EMPTY, selection,
            Collections.emptyList());
  }

  @Test
  public void createDummy() {
    PlaybackInfo info = PlaybackInfo.createDummy(selection);
    assertSame(Timeline.EMPTY, info.timeline);
    assertSame(PlaybackInfo.DUMMY_PERIOD_ID, info.loadingPeriodId);
    assertEquals(-9223372036854775807L, info.requestedPositionUs);
    assertSame(selection, info.trackSelectorResult);
    assertTrue(info.staticMetadata.isEmpty());
  }

  @Test
  public void copiesKeepTheAnchorUnlessPositionChanges() {
    PlaybackInfo info = playingAt5s(0);
    assertEquals(7, info.requestedPositionUs);
    ShadowSystemClock.advanceBy(Duration.ofMillis(200));
    PlaybackException error = new PlaybackException("e");
    // None of these copies changes the position, so updateTimeMs keeps its first value even though
    // 200 ms have passed.
    PlaybackInfo copy = info.copyWithTimeline(Timeline.EMPTY).copyWithPlaybackError(error)
        .copyWithLoadingPeriodId(id).copyWithPlaybackState(2);
    assertEquals(info.updateTimeMs, copy.updateTimeMs);
    assertSame(error, copy.playbackError);
    assertSame(id, copy.loadingPeriodId);
    PlaybackInfo updated = info.copyWithUpdatedTime();
    // 200 ms at speed 1.5 is 300 ms of media, so 5,000,000 µs becomes 5,300,000 µs and the anchor
    // moves to the current clock.
    assertEquals(5_300_000, updated.positionUs);
    assertEquals(SystemClock.elapsedRealtime(), updated.updateTimeMs);
  }

  @Test
  public void positionExtrapolatesOnlyWhilePlaying() {
    PlaybackInfo playing = playingAt5s(0);
    PlaybackInfo suppressed = playingAt5s(1);
    assertTrue(playing.playWhenReady && !playing.isLoading);
    ShadowSystemClock.advanceBy(Duration.ofMillis(200));
    assertEquals(5_300_000, playing.getCurrentPositionUs());
    // With a suppression reason of 1 the position stays at 5 s.
    assertEquals(5_000_000, suppressed.getCurrentPositionUs());
  }
}
