package video;

import android.view.Display;

/** Times the release of video frames to the display's vsync. */
public final class VideoFrameReleaseHelper {

  public long vsyncDurationNs;
  public long vsyncOffsetNs;

  /** Follows the default display. */
  public interface DisplayHelper {
    /** Told the display whenever its refresh rate may have changed. */
    interface Listener {
      void updateRefreshRate(Display display);
    }
  }
}
