// Stand-in for the obfuscated SQLite event store: tables events and event_metadata, read by context and priority.
package e0;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import x.h_2;
import x.s_2;

public final class p_2 {
    public final SQLiteDatabase db;
    public final e_2 f;

    public p_2(SQLiteDatabase db, e_2 f) {
        this.db = db;
        this.f = f;
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context TEXT, priority INTEGER, name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER, name TEXT, value TEXT)");
    }

    private static String[] args(s_2 context) {
        return new String[] {context.name, String.valueOf(context.d().ordinal())};
    }

    /** The events of a context at its priority, oldest first, at most limit of them. */
    public ArrayList<j_2> h(SQLiteDatabase database, s_2 context, int limit) {
        ArrayList<j_2> events = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT _id, name FROM events WHERE context = ? AND priority = ? ORDER BY _id LIMIT ?",
                new String[] {context.name, String.valueOf(context.d().ordinal()), String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                events.add(new e0.b_2(cursor.getLong(0), context, new h_2(cursor.getString(1), new HashMap<>())));
            }
        }
        return events;
    }

    /** Hands the cursor to reader and closes it. */
    public static Object j(Cursor cursor, a_2 reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Whether the context has events waiting at its priority. */
    public boolean z(s_2 context) {
        return DatabaseUtils.queryNumEntries(db, "events", "context = ? AND priority = ?", args(context)) > 0;
    }

    /** Drops the given events (sent) with their metadata. */
    public void r(Iterable events) {
        for (Object event : events) {
            String[] id = {String.valueOf(((j_2) event).b())};
            db.delete("events", "_id = ?", id);
            db.delete("event_metadata", "event_id = ?", id);
        }
    }

    public interface a_2 {
        Object apply(Object input);
    }

    /** One metadata row: a name, b value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
