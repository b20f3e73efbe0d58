/*
 * User reply model: a code, then data wrapping the user's name, avatar, end time and balance. Data
 * has no default, so getData returns null when the reply carries none, and callers should check
 * the code first. The balance is kept as text.
 */
package bean;

/**
 * The backend's user reply: code 1 with the user, else a message.
 */
public class UserInfo {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {

        private String name;
        private String avatar;
        private long endTime;
        private String balance;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getBalance() {
            return balance;
        }
    }
}
