package source;

/** The order in which a playlist is shuffled. */
public interface ShuffleOrder {
}
