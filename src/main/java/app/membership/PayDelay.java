package app.membership;

/**
 * Type of the membership dialog's spare pay handler slot.
 */
public interface PayDelay {
}
