package accessibility;

import android.view.View;

/** An accessibility action performed on a view. */
public interface ViewCommand {

  /** The arguments of an action. */
  class Arguments {
  }

  boolean perform(View view, Arguments arguments);
}
