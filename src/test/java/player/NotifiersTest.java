/*
 * Unit tests send each notifier type through a ListenerSet that holds a recording listener, then
 * compare the calls it logged. recorder builds that listener as a dynamic proxy. send adds it,
 * queues each event under flag 5, flushes, and drops the closing onEvents call, so each assertion
 * lists only the callbacks the notifiers made, in order.
 */
package player;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import analytics.AnalyticsListener;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import media.*;
import org.junit.Test;
import util.ListenerSet;

/** Each notifier sent through a player's ListenerSet to a recording listener. */
public class NotifiersTest {

  /** A Player.Listener and AnalyticsListener logging each call as method name and arguments. */
  static Player.Listener recorder(List<List<Object>> calls) {
    // The proxy implements both interfaces, so one object records player and analytics callbacks;
    // each call adds a list of the method name followed by its arguments (empty when args is null)
    // and returns null.
    return (Player.Listener) Proxy.newProxyInstance(Player.class.getClassLoader(),
        new Class<?>[] {Player.Listener.class, AnalyticsListener.class}, (proxy, method, args) -> {
          calls.add(new ArrayList<>(asList(method.getName())));
          calls.get(calls.size() - 1).addAll(asList(args == null ? new Object[0] : args));
          return null;
        });
  }

  private final PlayerImpl player = new PlayerImpl();
  private final List<List<Object>> calls = new ArrayList<>();
  private final ListenerSet listeners = new ListenerSet(new SourceListener(player));

  /** The calls of the events, less the onEvents that ends the dispatch. */
  private List<List<Object>> send(ListenerSet.Event... events) {
    listeners.add(recorder(calls));
    for (ListenerSet.Event event : events) {
      listeners.queueEvent(5, event);
    }
    listeners.flushEvents();
    // The last recorded call is the onEvents that ends the flush, so it is cut off; send is called
    // once per test because each call adds another recorder.
    return calls.subList(0, calls.size() - 1);
  }

  @Test
  public void booleanAndIntPair() {
    assertEquals(asList(asList("onEnabledChanged", true), asList("onSurfaceSizeChanged", 3, 4)),
        send(new BooleanNotifier(true), new IntPairNotifier(3, 4)));
  }

  @Test
  public void stateChangeTypes() {
    PlaybackException error = new PlaybackException("e");
    PlaybackInfo info = PlaybackInfo.createDummy(null).copyWithPlaybackState(3)
        .copyWithPlayWhenReady(true, 2).copyWithPlaybackError(error);
    // The second argument picks the callback: 0 the suppression reason, 1 the playback parameters,
    // 2 the error, and 9 onPlayerStateChanged with playWhenReady and state.
    assertEquals(asList(asList("onPlaybackSuppressionReasonChanged", 2),
        asList("onPlaybackParametersChanged", PlaybackParameters.DEFAULT),
        asList("onPlayerErrorChanged", error), asList("onPlayerStateChanged", true, 3)),
        send(new StateChangeNotifier(info, 0), new StateChangeNotifier(info, 1),
            new StateChangeNotifier(info, 2), new StateChangeNotifier(info, 9)));
  }

  @Test
  public void trackSelectionSendsDiscontinuityFirst() {
    Player.PositionInfo from = new Player.PositionInfo(0, 1), to = new Player.PositionInfo(1, 0);
    // One notifier makes two calls: onDiscontinuity with no arguments, then
    // onPositionDiscontinuity with both positions and reason 4.
    assertEquals(asList(asList("onDiscontinuity"), asList("onPositionDiscontinuity", from, to, 4)),
        send(new TrackSelectionNotifier(4, from, to)));
  }

  @Test
  public void sideSheetActionTypes() {
    MediaItem item = new MediaItem();
    AnalyticsListener.EventTime time = new AnalyticsListener.EventTime(9);
    // Kind 0 takes the timeline from a PlaybackInfo, kind 1 reports a media item transition and
    // kind 7 an analytics state change, each with the given int.
    assertEquals(asList(asList("onTimelineChanged", Timeline.EMPTY, 1),
        asList("onMediaItemTransition", item, 2), asList("onStateChanged", time, 3)),
        send(new SideSheetAction(PlaybackInfo.createDummy(null), 1, 0),
            new SideSheetAction(item, 2, 1), new SideSheetAction(time, 3, 7)));
    SideSheetBehavior behavior = new SideSheetBehavior();
    // Performed on a SideSheetBehavior, the action sets its state to 3 and returns true.
    assertTrue(new SideSheetAction(behavior, 3, 0).perform(null, null));
    assertEquals(3, behavior.getState());
  }

  @Test
  public void sourceListenerReadsCommandsAtDispatchThenSendsEvents() {
    listeners.add(recorder(calls));
    listeners.queueEvent(13, new SourceListener(player));
    // The commands are set after the event is queued but before the flush, and the recorded call
    // carries them, so SourceListener reads them at dispatch; the onEvents that follows contains
    // flag 13.
    player.availableCommands = new FlagSet(asList(1, 2));
    listeners.flushEvents();
    assertEquals(asList("onAvailableCommandsChanged", player.availableCommands), calls.get(0));
    assertTrue(((Player.Events) calls.get(1).get(1)).contains(13));
  }
}
