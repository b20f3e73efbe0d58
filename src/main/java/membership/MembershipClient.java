package membership;

/**
 * Membership calls report through a {@link Callback}.
 */
public class MembershipClient {

    public interface Callback {
        void error();

        void onSuccess(String body);
    }
}
