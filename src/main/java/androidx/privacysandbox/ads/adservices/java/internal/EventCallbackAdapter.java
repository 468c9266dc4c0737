/*
 * Implements several single-method callback interfaces on one object, and each method casts the
 * target and argument fields to different types. Only the method that matches what the constructor
 * received can run without a ClassCastException. apply(Object) gathers up to config.c() events
 * through store.h, starting with the stored context and then each other d_2 value, attaches rows
 * from the event_metadata table to them and returns the list. attachCompleter, onPaidEvent and
 * execute each forward the fields to one other call, and only execute reads kind.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.impl.sdk.nativeAd.c;
import com.mivadex.massagevibratorforwomen.GoogleMobileAdsGM;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import d0.i_2;

import d8.h0_2;

import e0.e_2;
import e0.j_2;
import e0.p_2;

import f0.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import n6.q_2;

import u.d_2;

import x.h_2;
import x.s_2;

/** Shared callback; each interface method casts the stored target and argument to the types it needs. */
public final class EventCallbackAdapter
    implements CallbackToFutureAdapter.Resolver,
        OnPaidEventListener,
        b_2.a_2,
        p_2.a_2,
        q_2.a_2 {
  public final Object argument;
  public final Object target;
  // Selects the branch taken in execute().
  public final int kind;

  public EventCallbackAdapter(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object apply(Object obj) {
    p_2 store = (p_2) this.target;
    s_2 context = (s_2) this.argument;
    SQLiteDatabase database = (SQLiteDatabase) obj;
    e_2 config = store.f;
    // The first batch is for the stored context and may already fill the whole limit of
    // config.c(); the loop below only tops it up.
    ArrayList<j_2> events = store.h(database, context, config.c());
    d_2[] values = d_2.values();
    for (int index = 0; index < values.length; index++) {
      d_2 value = values[index];
      // The stored context's own value is skipped because its events were fetched above.
      if (value != context.d()) {
        // This is the room left: a limit of 10 with 7 events gathered gives 3, and the loop breaks
        // once nothing is left.
        int size = config.c() - events.size();
        if (size <= 0) {
          break;
        }
        events.addAll(store.h(database, context.e(value), size));
      }
    }
    HashMap hashMap = new HashMap();
    // Builds a clause such as event_id IN (4,9,12) from the collected ids; with no events the
    // parentheses stay empty.
    StringBuilder sb = new StringBuilder("event_id IN (");
    for (int index = 0; index < events.size(); index++) {
      sb.append(events.get(index).b());
      if (index < events.size() - 1) {
        sb.append(',');
      }
    }
    sb.append(')');
    Cursor query =
        database.query(
            "event_metadata", new String[] {"event_id", "name", "value"}, sb.toString(), null, null, null, null);
    // The loop below reads hashMap as mapping an event id to a Set of p_2.b_2 entries.
    p_2.j(query, new c(hashMap, 6));
    // A ListIterator lets events with metadata be replaced in place, which keeps the list order;
    // events with no map entry come back unchanged.
    ListIterator<j_2> listIterator = events.listIterator();
    while (listIterator.hasNext()) {
      j_2 next = listIterator.next();
      if (hashMap.containsKey(next.b())) {
        h_2.a_2 builder = next.a().i();
        for (p_2.b_2 entry : (Set<p_2.b_2>) hashMap.get(next.b())) {
          builder.a(entry.a, entry.b);
        }
        long id = next.b();
        s_2 eventContext = next.c();
        h_2 event = builder.b();
        // The replacement keeps the original id and context and holds the rebuilt event with every
        // metadata pair added.
        listIterator.set(new e0.b_2(id, eventContext, event));
      }
    }
    return events;
  }

  @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
  public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    return CoroutineAdapterKt.a((h0_2) this.target, this.argument, completer);
  }

  @Override // com.google.android.gms.ads.OnPaidEventListener
  public final void onPaidEvent(final AdValue adValue) {
    final GoogleMobileAdsGM.InterstitialLoader.LoadCallback loadCallback =
        (GoogleMobileAdsGM.InterstitialLoader.LoadCallback) this.target;
    final InterstitialAd interstitialAd = (InterstitialAd) this.argument;
    final AdapterResponseInfo loadedAdapterResponseInfo = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
    // When there is no loaded adapter response, nothing is reported.
    if (loadedAdapterResponseInfo != null) {
      loadCallback.loader.extension.onPaidEventHandler(adValue, interstitialAd.getAdUnitId(), "Interstitial", loadedAdapterResponseInfo, interstitialAd.getResponseInfo().getMediationAdapterClassName());
    }
  }

  @Override
  public final Object execute() {
    // Kind 2 returns the result of c.z; every other kind calls c.r on the Iterable and returns
    // null.
    switch (kind) {
      case 2:
        return ((i_2) target).c.z((s_2) argument);
      default:
        ((i_2) target).c.r((Iterable) argument);
        return null;
    }
  }
}
