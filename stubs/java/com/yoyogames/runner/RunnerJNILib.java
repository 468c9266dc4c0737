// Stand-in for the GameMaker runner's native bridge: it keeps each ds_map and records each async
// event that the extensions send, so that the example and the tests can show them.
package com.yoyogames.runner;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RunnerJNILib {
  public static Context ms_context;

  /** Every async event delivered so far, in order. */
  public static final List<AsyncEvent> events = Collections.synchronizedList(new ArrayList<>());

  private static final List<Map<String, Object>> dsMaps = new ArrayList<>();

  /** One async event: the runner's event kind and the ds_map it carries. */
  public static final class AsyncEvent {
    public final int kind;
    public final Map<String, Object> map;

    AsyncEvent(int kind, Map<String, Object> map) {
      this.kind = kind;
      this.map = map;
    }

    @Override
    public String toString() {
      return "async event " + kind + " " + map;
    }
  }

  public static synchronized int jCreateDsMap(String[] keys, String[] values, double[] reals) {
    dsMaps.add(new LinkedHashMap<>());
    return dsMaps.size() - 1;
  }

  public static synchronized void DsMapAddString(int map, String key, String value) {
    dsMaps.get(map).put(key, value);
  }

  public static void dsMapAddString(int map, String key, String value) {
    DsMapAddString(map, key, value);
  }

  public static synchronized void DsMapAddDouble(int map, String key, double value) {
    dsMaps.get(map).put(key, value);
  }

  public static synchronized void CreateAsynEventWithDSMap(int map, int kind) {
    events.add(new AsyncEvent(kind, dsMaps.get(map)));
  }
}
