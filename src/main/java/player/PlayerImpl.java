package player;

import media.FlagSet;
import media.MediaMetadata;
import media.Player;

/** The player: the state its listeners read when events reach them. */
public class PlayerImpl implements Player {

  /** The player handed to listeners: this one unless another wraps it. */
  public Player wrappingPlayer = this;
  public FlagSet availableCommands;
  public MediaMetadata mediaMetadata;

  /** Listens to the player's components on the player's behalf. */
  public final class ComponentListener {
    public final PlayerImpl outer = PlayerImpl.this;
  }
}
