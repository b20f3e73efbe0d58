package dialog;

/** Runs script work for a dialog. */
public final class ScriptHost {

  /** A piece of script work. */
  public interface Task {
  }
}
