/*
 * Tests EventCallbackAdapter against an in-memory SQLite database under Robolectric. Rows are
 * inserted directly into the events and event_metadata tables. The first constructor argument
 * selects what the adapter does: 0 with a store loads the events for the test context's backend
 * and priority, 2 and 1 work through an uploader, and 0 with a deferred value and a tag acts as a
 * CallbackToFutureAdapter resolver.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import d0.i_2;
import d8.h0_2;
import e0.e_2;
import e0.j_2;
import e0.p_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import u.d_2;
import x.s_2;

@RunWith(RobolectricTestRunner.class)
public class EventCallbackAdapterTest {
  /**
   * create(null) gives an in-memory database, which is shared by every insert and load within one
   * test.
   */
  private final SQLiteDatabase db = SQLiteDatabase.create(null);
  private final s_2 context = new s_2("cct", d_2.HIGHEST);

  /**
   * Inserts one event row and returns its id. The varargs are read as alternating key and value,
   * so metadata must have an even length; each pair becomes one event_metadata row linked to that
   * id.
   */
  private long event(String backend, d_2 priority, String name, String... metadata) {
    ContentValues row = new ContentValues();
    row.put("context", backend);
    row.put("priority", priority.ordinal());
    row.put("name", name);
    long id = db.insert("events", null, row);
    for (int i = 0; i < metadata.length; i += 2) {
      db.execSQL("INSERT INTO event_metadata VALUES (?, ?, ?)", new Object[] {id, metadata[i], metadata[i + 1]});
    }
    return id;
  }

  @SuppressWarnings("unchecked")
  private List<j_2> apply(p_2 store) {
    return (List<j_2>) new EventCallbackAdapter(0, store, context).apply(db);
  }

  private static List<String> names(List<j_2> events) {
    List<String> names = new ArrayList<>();
    // Each event is shown as name@priority, using the priority of the context that c() returns.
    events.forEach(e -> names.add(e.a().name + "@" + e.c().d()));
    return names;
  }

  @Test
  public void applyLoadsEventsWithTheirMetadata() {
    p_2 store = new p_2(db, new e_2(10));
    long first = event("cct", d_2.HIGHEST, "first", "k1", "v1", "k2", "v2");
    event("cct", d_2.HIGHEST, "second");
    event("other", d_2.HIGHEST, "foreign", "k", "v");
    List<j_2> events = apply(store);
    // The "other" backend's event is left out. The two "cct" events come back in insert order.
    assertEquals(List.of("first@HIGHEST", "second@HIGHEST"), names(events));
    assertEquals(first, events.get(0).b());
    // Metadata is grouped per event id. The event with no metadata rows gets an empty map, not
    // null.
    assertEquals(Map.of("k1", "v1", "k2", "v2"), events.get(0).a().metadata);
    assertEquals(Map.of(), events.get(1).a().metadata);
  }

  @Test
  public void applyTopsUpFromOtherPrioritiesToTheCap() {
    // With 3 passed to the store's config, only three events come back: HIGHEST first, then
    // DEFAULT, then the earlier VERY_LOW event; low2 is dropped.
    p_2 store = new p_2(db, new e_2(3));
    event("cct", d_2.VERY_LOW, "low1");
    event("cct", d_2.VERY_LOW, "low2");
    event("cct", d_2.DEFAULT, "default1");
    event("cct", d_2.HIGHEST, "high1");
    assertEquals(List.of("high1@HIGHEST", "default1@DEFAULT", "low1@VERY_LOW"), names(apply(store)));
  }

  @Test
  public void executeAsksOrHandsEventsToTheStore() {
    p_2 store = new p_2(db, new e_2(10));
    event("cct", d_2.HIGHEST, "first", "k", "v");
    i_2 uploader = new i_2(store);
    // Selector 2 answers true while HIGHEST "cct" events are stored. The same backend at DEFAULT
    // priority has none, so it answers false.
    assertEquals(true, new EventCallbackAdapter(2, uploader, context).execute());
    assertEquals(false, new EventCallbackAdapter(2, uploader, context.e(d_2.DEFAULT)).execute());
    // Selector 1 hands the loaded list to the uploader and returns null. The next two assertions
    // show that no events remain for the context after that.
    assertNull(new EventCallbackAdapter(1, uploader, apply(store)).execute());
    assertEquals(false, new EventCallbackAdapter(2, uploader, context).execute());
    assertEquals(List.of(), apply(store));
  }

  @Test
  public void attachCompleterCompletesWithTheDeferredResult() throws Exception {
    h0_2 deferred = new h0_2();
    // getFuture calls the adapter's attachCompleter right away. The future stays pending until the
    // deferred value is completed.
    ListenableFuture<?> future = CallbackToFutureAdapter.getFuture(new EventCallbackAdapter(0, deferred, "tag"));
    assertFalse(future.isDone());
    deferred.complete("result");
    assertEquals("result", future.get(1, TimeUnit.SECONDS));
  }
}
