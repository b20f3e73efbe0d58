/*
 * Event that reports a position discontinuity to a Player.Listener, carrying the reason and the
 * old and new positions.
 */
package player;

import media.Player;
import util.ListenerSet;

public final class TrackSelectionNotifier implements ListenerSet.Event {

  public final int reason;
  public final Player.PositionInfo oldPosition;

  public final Player.PositionInfo newPosition;

  public TrackSelectionNotifier(int reason, Player.PositionInfo oldPosition,
      Player.PositionInfo newPosition) {
    this.reason = reason;
    this.oldPosition = oldPosition;
    this.newPosition = newPosition;
  }

  @Override
  public void invoke(Object listener) {
    Player.Listener eventListener = (Player.Listener) listener;

    // The no-argument onDiscontinuity runs first, then the detailed callback with both positions
    // and the reason.
    eventListener.onDiscontinuity();
    eventListener.onPositionDiscontinuity(oldPosition, newPosition, reason);
  }
}
