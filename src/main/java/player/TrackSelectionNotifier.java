package player;

import media.Player;
import util.ListenerSet;

public final class TrackSelectionNotifier implements ListenerSet.Event {

  public final int reason;
  public final Player.PositionInfo oldTrackSelections;

  public final Player.PositionInfo newTrackSelections;

  public TrackSelectionNotifier(int reason, Player.PositionInfo oldTrackSelections,
      Player.PositionInfo newTrackSelections) {
    this.reason = reason;
    this.oldTrackSelections = oldTrackSelections;
    this.newTrackSelections = newTrackSelections;
  }

  @Override
  public void invoke(Object listener) {
    Player.Listener eventListener = (Player.Listener) listener;

    // onDiscontinuity always runs before onPositionDiscontinuity, which gets the old and new
    // position info and the reason.
    eventListener.onDiscontinuity();
    eventListener.onPositionDiscontinuity(oldTrackSelections, newTrackSelections, reason);
  }
}
