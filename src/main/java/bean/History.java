package bean;

import com.zennovio.android.tv.db.AppDatabase;

/**
 * A watched entry of the history table: site key, vod id, name, picture, the config id it belongs
 * to, when it was watched, and its play state.
 */
public class History extends KeepItem {

    public int state;
    public boolean changed;

    public String getKey() {
        return key;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public long getTime() {
        return time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state, boolean changed) {
        this.state = state;
        this.changed = changed;
    }

    /** Moves the entry to the given config id and time, and stores it. */
    public void update(int cid, long time) {
        this.cid = cid;
        this.time = time;
        AppDatabase.get().getHistoryDao().update(this);
    }
}
