package listener;

/** Receives the edited user agent. */
public interface SettingChangeListener {
    void onUserAgentChanged(String value);
}
