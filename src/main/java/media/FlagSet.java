package media;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** A set of int flags, such as player events or commands. */
public final class FlagSet {

  private final Set<Integer> flags;

  public FlagSet(Collection<Integer> flags) {
    this.flags = new HashSet<>(flags);
  }

  public boolean contains(int flag) {
    return flags.contains(flag);
  }
}
