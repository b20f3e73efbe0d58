package source;

/** A source of media. */
public interface MediaSource {

  /** Identifies a period of a source by the period's uid. */
  final class MediaPeriodId {
    public final Object periodUid;

    public MediaPeriodId(Object periodUid) {
      this.periodUid = periodUid;
    }
  }
}
