/*
 * Serves two listener event shapes for a PlayerImpl. The invoke that takes flags wraps them in
 * Player.Events for onEvents. The plain invoke sends the owner's availableCommands as they are
 * when it runs.
 */
package player;

import media.FlagSet;
import media.Player;
import util.ListenerSet;

public final class SourceListener implements ListenerSet.IterationFinishedEvent, ListenerSet.Event {
  public final PlayerImpl owner;

  public SourceListener(PlayerImpl owner)
  {
    this.owner = owner;
  }

  @Override
  public void invoke(Object listener, FlagSet flags) {
    Player.Listener eventListener = (Player.Listener) listener;
    eventListener.onEvents(new Player.Events(flags));
  }

  @Override
  public void invoke(Object listener) {
    Player.Listener eventListener = (Player.Listener) listener;
    eventListener.onAvailableCommandsChanged(owner.availableCommands);
  }
}
