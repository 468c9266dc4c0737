/*
 * Holds one install referral and turns it into string params. putParams writes the referrer and
 * both timestamps into the caller's map, and save reuses putParams so the same three entries are
 * stored together as one JSON text.
 */
package model;

import org.json.JSONObject;

import storage.KeyValueStorage;

import java.util.HashMap;

/** One install referral: its source (1 = Play Store), the referrer and its two timestamps. */
public final class InstallReferrerInfo {
    public final int source;
    public final String referrer;
    public final long clickSeconds;
    public final long installBeginSeconds;

    public InstallReferrerInfo(int source, String referrer, long clickSeconds, long installBeginSeconds) {
        this.source = source;
        this.referrer = referrer;
        this.clickSeconds = clickSeconds;
        this.installBeginSeconds = installBeginSeconds;
    }

    public void putParams(HashMap<String, String> params) {
        params.put("referrer", referrer);
        params.put("referrer_click_ts", String.valueOf(clickSeconds));
        params.put("install_begin_ts", String.valueOf(installBeginSeconds));
    }

    /** Keeps the referral's params as JSON under "installReferrer" + source. */
    public void save(KeyValueStorage storage) {
        HashMap<String, String> params = new HashMap<>();
        putParams(params);
        // The key carries the source, so each source keeps only its latest referral: with source 1
        // the key is "installReferrer1", and a later save for source 1 overwrites it.
        storage.putString("installReferrer" + source, new JSONObject(params).toString());
    }
}
