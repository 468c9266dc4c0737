/*
 * Checks that settings served to SettingService decide when it fetches again: a scripted server
 * answers with two setting payloads, and the test times the gaps between the three requests it
 * receives. Each served interval must be clamped into that payload's own min/max range, the first
 * request must carry the app key, and the second payload must fully replace the first.
 */
package sdk.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import core.SdkInstance;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdk.util.ConfigCache;
import storage.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class SettingServiceTest {
    @Test
    public void servedSettings_becomeTheSdkSettings_andTheIntervalIsClamped() throws Exception {
        new CacheStore(RuntimeEnvironment.getApplication());
        SdkInstance.InstanceHolder.instance.appKey = "k";
        ScriptedServer server = new ScriptedServer(
                "200 {\"data\":{\"fetchIntervalSec\":100,\"minFetchIntervalSec\":1,\"maxFetchIntervalSec\":1,\"is_refresh_install\":true}}",
                "200 {\"data\":{\"fetchIntervalSec\":0,\"minFetchIntervalSec\":2,\"maxFetchIntervalSec\":5}}");
        new SettingService().fetchSettings();
        server.awaitRequests(3);
        assertEquals("k", server.bodies.get(0).getString("_appkey"));
        // 100 s is lowered to the 1 s maximum, then 0 s raised to the 2 s minimum.
        long first = server.times.get(1) - server.times.get(0);
        long second = server.times.get(2) - server.times.get(1);
        // Both checks start 100 ms below the clamped interval and stop at 5 s, so an unclamped 100
        // s wait would fail.
        assertTrue(first + " ms", first >= 900 && first < 5000);
        assertTrue(second + " ms", second >= 1900 && second < 5000);
        assertEquals(5, SdkInstance.InstanceHolder.instance.settings().maxFetchIntervalSec);
        // The second data replaced the first, switches included.
        assertEquals(null, ConfigCache.Holder.instance.store.map.get("is_refresh_install"));
    }
}
