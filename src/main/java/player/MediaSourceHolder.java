package player;

import media.Timeline;

/** A media source of a playlist: its uid and its current timeline. */
public interface MediaSourceHolder {
  Object getUid();

  Timeline getTimeline();
}
