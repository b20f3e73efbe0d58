/*
 * Event that casts the given listener to Player.Listener and passes it the stored boolean through
 * onEnabledChanged.
 */
package player;

import media.Player;
import util.ListenerSet;

public final class BooleanNotifier implements ListenerSet.Event {

  public final boolean value;

  public BooleanNotifier(boolean value) {
    this.value = value;
  }

  @Override
  public void invoke(Object listener) {
    ((Player.Listener) listener).onEnabledChanged(value);
  }
}
