// Stand-in for an obfuscated cursor-reading lambda; kind 6 (the only one used) groups metadata rows (event_id, name, value) by event id.
package com.applovin.impl.sdk.nativeAd;

import android.database.Cursor;

import e0.p_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class c implements p_2.a_2 {
    private final HashMap<Long, Set<p_2.b_2>> map;

    public c(HashMap map, int kind) {
        this.map = map;
    }

    @Override
    public Object apply(Object cursor) {
        Cursor rows = (Cursor) cursor;
        while (rows.moveToNext()) {
            map.computeIfAbsent(rows.getLong(0), id -> new HashSet<>()).add(new p_2.b_2(rows.getString(1), rows.getString(2)));
        }
        return null;
    }
}
