package util;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import media.FlagSet;

/**
 * The listeners of a player. Queued events go to every listener in order on flush; then each
 * listener that got events is told which, through the iteration finished event.
 */
public final class ListenerSet {

  /** An event sent to one listener. */
  public interface Event {
    void invoke(Object listener);
  }

  /** Told, once per listener and flush, the flags of the events the listener got. */
  public interface IterationFinishedEvent {
    void invoke(Object listener, FlagSet flags);
  }

  private static final class Holder {
    final Object listener;
    final Set<Integer> flags = new HashSet<>();

    Holder(Object listener) {
      this.listener = listener;
    }
  }

  private final CopyOnWriteArrayList<Holder> holders = new CopyOnWriteArrayList<>();
  private final ArrayDeque<Runnable> queuedEvents = new ArrayDeque<>();
  private final IterationFinishedEvent iterationFinishedEvent;

  public ListenerSet(IterationFinishedEvent iterationFinishedEvent) {
    this.iterationFinishedEvent = iterationFinishedEvent;
  }

  public void add(Object listener) {
    holders.add(new Holder(listener));
  }

  /** Queues the event for the listeners added so far. */
  public void queueEvent(int eventFlag, Event event) {
    Object[] current = holders.toArray();
    queuedEvents.add(() -> {
      for (Object holder : current) {
        ((Holder) holder).flags.add(eventFlag);
        event.invoke(((Holder) holder).listener);
      }
    });
  }

  public void flushEvents() {
    while (!queuedEvents.isEmpty()) {
      queuedEvents.remove().run();
    }
    for (Holder holder : holders) {
      if (!holder.flags.isEmpty()) {
        FlagSet flags = new FlagSet(holder.flags);
        holder.flags.clear();
        iterationFinishedEvent.invoke(holder.listener, flags);
      }
    }
  }

  public void sendEvent(int eventFlag, Event event) {
    queueEvent(eventFlag, event);
    flushEvents();
  }
}
