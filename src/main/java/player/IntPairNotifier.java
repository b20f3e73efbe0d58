/*
 * Event that casts the listener to Player.Listener and passes both stored ints, in constructor
 * order, to onSurfaceSizeChanged.
 */
package player;

import media.Player;
import util.ListenerSet;

public final class IntPairNotifier implements ListenerSet.Event {

  public final int firstValue;
  public final int secondValue;

  public IntPairNotifier(int firstValue, int secondValue) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public void invoke(Object listener) {
    ((Player.Listener) listener).onSurfaceSizeChanged(firstValue, secondValue);
  }
}
