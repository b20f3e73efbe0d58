package payment;

/**
 * Told when an order has been paid.
 */
public interface Pay {

    void onSuccess();
}
