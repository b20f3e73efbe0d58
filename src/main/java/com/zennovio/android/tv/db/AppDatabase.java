/*
 * SQLite storage behind one shared helper. get returns that helper, and each DAO getter returns a
 * new inner object that opens the database through it. The history and keep tables share their six
 * leading columns, so one reader and one value builder serve both, and both tables key rows by
 * key, vod id and cid. Every write uses replace, so saving an existing key overwrites that row.
 * Config rows are keyed by URL and type, and lookups pick the newest by time.
 */
package com.zennovio.android.tv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennovio.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import bean.Config;
import bean.History;
import bean.KeepItem;

/** The app's database: the history, keep and config tables, created with the app's schema on first use. */
public class AppDatabase extends SQLiteOpenHelper {

    private static AppDatabase instance;
    private final Context context;

    private AppDatabase(Context context) {
        // Schema version 1. onCreate runs only when app.db does not exist yet.
        super(context, "app.db", null, 1);
        this.context = context;
    }

    public static synchronized AppDatabase get() {
        // The helper is rebuilt whenever the current Application differs from the one it was made
        // with. synchronized keeps two threads from building two helpers at once.
        if (instance == null || instance.context != App.instance) instance = new AppDatabase(App.instance);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The readers depend on this column order. SELECT * returns key, vod_id, vod_name,
        // vod_pic, cid and time at indices 0 to 5, then state and changed at 6 and 7.
        db.execSQL("CREATE TABLE history (key TEXT, vod_id TEXT, vod_name TEXT, vod_pic TEXT, cid INTEGER, time INTEGER, state INTEGER, changed INTEGER, PRIMARY KEY (key, vod_id, cid))");
        db.execSQL("CREATE TABLE keep (key TEXT, vod_id TEXT, vod_name TEXT, vod_pic TEXT, cid INTEGER, time INTEGER, PRIMARY KEY (key, vod_id, cid))");
        // Because the primary key is url and type, saving the same URL again for a type only
        // refreshes its time.
        db.execSQL("CREATE TABLE config (url TEXT, type INTEGER, time INTEGER, PRIMARY KEY (url, type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDao getHistoryDao() {
        return new HistoryDao();
    }

    public KeepDao getKeepDao() {
        return new KeepDao();
    }

    public ConfigDao getConfigDao() {
        return new ConfigDao();
    }

    /** Fills the columns the history and keep tables share: key, vod id, name, picture, cid and time. */
    private static <T extends KeepItem> T read(Cursor c, T item) {
        // Indices 0 to 5 match the first six columns of both tables, so the cursor must come from
        // SELECT * or from a query listing those columns in that order.
        item.key = c.getString(0);
        item.vodId = c.getString(1);
        item.vodName = c.getString(2);
        item.vodPic = c.getString(3);
        item.cid = c.getInt(4);
        item.time = c.getLong(5);
        return item;
    }

    /** The columns the history and keep tables share. */
    private static ContentValues values(KeepItem item) {
        ContentValues values = new ContentValues();
        values.put("key", item.key);
        values.put("vod_id", item.vodId);
        values.put("vod_name", item.vodName);
        values.put("vod_pic", item.vodPic);
        values.put("cid", item.cid);
        values.put("time", item.time);
        return values;
    }

    private int remove(String table, KeepItem item) {
        // cid is bound as text, and the column's integer affinity converts it for the comparison,
        // so cid 3 matches "3". Returns the number of rows deleted, or 0 when none matched.
        return getWritableDatabase().delete(table, "key = ? AND vod_id = ? AND cid = ?", new String[]{item.key, item.vodId, String.valueOf(item.cid)});
    }

    public final class HistoryDao {

        public List<History> find(int cid) {
            List<History> list = new ArrayList<>();
            // Newest first. try-with-resources closes the cursor even if reading throws.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM history WHERE cid = ? ORDER BY time DESC", new String[]{String.valueOf(cid)})) {
                while (c.moveToNext()) {
                    History item = read(c, new History());
                    item.state = c.getInt(6);
                    // Any non-zero stored value reads back as true.
                    item.changed = c.getInt(7) != 0;
                    list.add(item);
                }
            }
            return list;
        }

        /** Stores the entry, replacing the row of the same key, vod id and cid. */
        public void update(History item) {
            ContentValues values = values(item);
            values.put("state", item.state);
            // The boolean is stored as 1 or 0, which matches the read in find.
            values.put("changed", item.changed);
            // replace drops any row with the same key, vod id and cid before inserting. An entry
            // moved to a new cid gets a new row, and the row under its old cid stays.
            getWritableDatabase().replace("history", null, values);
        }

        public void delete(History item) {
            remove("history", item);
        }
    }

    public final class KeepDao {

        public List<KeepItem> getAll() {
            List<KeepItem> list = new ArrayList<>();
            // The selection args are null because the query has no placeholders. The newest saved
            // entry comes first.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM keep ORDER BY time DESC", null)) {
                while (c.moveToNext()) {
                    list.add(read(c, new KeepItem()));
                }
            }
            return list;
        }

        public void insert(KeepItem item) {
            // Saving an entry again with the same key, vod id and cid overwrites its name, picture
            // and time.
            getWritableDatabase().replace("keep", null, values(item));
        }

        /** Deletes the entry; returns how many rows went. */
        public int delete(KeepItem item) {
            return remove("keep", item);
        }
    }

    public final class ConfigDao {

        /** The latest config of the type, or null. */
        public Config findByType(int type) {
            // Sorting by time descending with LIMIT 1 yields the most recent save for the type.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT url, time FROM config WHERE type = ? ORDER BY time DESC LIMIT 1", new String[]{String.valueOf(type)})) {
                // When the type has no row the result is null, so callers must supply their own
                // default.
                if (!c.moveToNext()) return null;
                // ofType starts the url as empty, and both url and time are then overwritten from
                // the row.
                Config config = Config.ofType(type);
                config.url = c.getString(0);
                config.time = c.getLong(1);
                return config;
            }
        }

        public void save(Config config) {
            ContentValues values = new ContentValues();
            values.put("url", config.url);
            values.put("type", config.type);
            values.put("time", config.time);
            // For example, saving the same URL twice for type 1 leaves a single row carrying the
            // later time.
            getWritableDatabase().replace("config", null, values);
        }
    }
}
