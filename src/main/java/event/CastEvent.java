package event;

import bean.History;

/** A video cast to this device: the site key and the entry to play. */
public class CastEvent {

    public final String key;
    public final History history;

    public CastEvent(String key, History history) {
        this.key = key;
        this.history = history;
    }
}
