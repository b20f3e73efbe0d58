package player;

/** A message sent to a player component. */
public final class PlayerMessage {

  /** Receives player messages. */
  public interface Target {
  }
}
