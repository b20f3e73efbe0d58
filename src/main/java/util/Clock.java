package util;

/** The clock a player reads its time from. */
public interface Clock {
}
