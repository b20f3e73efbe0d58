/*
 * Event that reads one group of values from a stored PlaybackInfo and passes it to a
 * Player.Listener callback chosen by eventType.
 */
package player;

import media.Player;
import util.ListenerSet;

public final class StateChangeNotifier implements ListenerSet.Event {

  public final int eventType;
  /**
   * Read only when invoke runs; every PlaybackInfo field used here is final, so each listener sees
   * the same values.
   */
  public final PlaybackInfo playbackInfo;

  public StateChangeNotifier(PlaybackInfo playbackInfo, int eventType) {
    this.eventType = eventType;
    this.playbackInfo = playbackInfo;
  }

  @Override
  public void invoke(Object listener) {
    // Types 0, 1 and 2 each pick one callback. Every other value reaches onPlayerStateChanged with
    // playWhenReady and playbackState.
    switch (eventType) {
      case 0:
        Player.Listener eventListener = (Player.Listener) listener;
        eventListener.onPlaybackSuppressionReasonChanged(playbackInfo.playbackSuppressionReason);
        break;
      case 1:
        eventListener = (Player.Listener) listener;
        eventListener.onPlaybackParametersChanged(playbackInfo.playbackParameters);
        break;
      case 2:
        eventListener = (Player.Listener) listener;
        eventListener.onPlayerErrorChanged(playbackInfo.playbackError);
        break;
      default:
        eventListener = (Player.Listener) listener;
        eventListener.onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
        break;
    }
  }
}
