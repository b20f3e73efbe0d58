package analytics;

/** Listens to player events for analytics. */
public interface AnalyticsListener {

  /** When an event happened. */
  final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
      this.realtimeMs = realtimeMs;
    }
  }

  void onStateChanged(EventTime eventTime, int state);
}
