/*
 * Pairs a target object with an int and an action type so one object can serve as a listener event
 * and as a view command. invoke picks a Player.Listener or AnalyticsListener callback by
 * actionType and passes argument as its reason or state. perform ignores actionType and uses
 * argument as the new side sheet state.
 */
package player;

import accessibility.ViewCommand;

import analytics.AnalyticsListener;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import media.MediaItem;
import media.Player;
import media.Timeline;
import util.ListenerSet;

public final class SideSheetAction implements ListenerSet.Event, ViewCommand {

  public final Object target;
  public final int argument;
  public final int actionType;

  @Override
  public void invoke(Object listener) {
    switch (actionType){
      case 0:
        // Type 0 sends the timeline held by the PlaybackInfo, type 1 the media item, and every
        // other type an analytics state change with target as the event time.
        PlaybackInfo playbackInfo = (PlaybackInfo) target;
        int reason = argument;
        Player.Listener eventListener = (Player.Listener) listener;
        Timeline timeline = playbackInfo.timeline;
        eventListener.onTimelineChanged(timeline, reason);
        break;
      case 1:
        MediaItem mediaItem = (MediaItem) target;
        int transitionReason = argument;
        ((Player.Listener) listener).onMediaItemTransition(mediaItem, transitionReason);
        break;
      default:
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
        int state = argument;
        ((AnalyticsListener) listener).onStateChanged(eventTime, state);
        break;
    }
  }

  public SideSheetAction(Object target, int argument, int actionType) {
    this.actionType = actionType;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public boolean perform(View view, ViewCommand.Arguments arguments) {
    ((SideSheetBehavior) target).setState(argument);
    // Returns true to report the command as handled, whatever state was set.
    return true;
  }
}
