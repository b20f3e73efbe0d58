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
  public void onSourceUpdate(Object listener, FlagSet update) {
    Player.Listener eventListener = (Player.Listener) listener;
    Player player = owner.wrappingPlayer;
    // The flag set is wrapped in Player.Events before it reaches onEvents.
    eventListener.onEvents(new Player.Events(update));
  }

  @Override
  public void invoke(Object listener) {
    PlayerImpl owner = this.owner;
    Player.Listener eventListener = (Player.Listener) listener;
    // availableCommands is read from owner at dispatch, so listeners get the value current at that
    // moment.
    eventListener.onAvailableCommandsChanged(owner.availableCommands);
  }
}
