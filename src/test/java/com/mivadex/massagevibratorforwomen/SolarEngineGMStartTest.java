/*
 * Exercises the extension before a successful start: pre-init with an empty and a real key, calls
 * made before initialization, and initialization with an empty key. Each test gives the extension
 * a newly built activity and a main-looper handler. Work posted through them runs only when the
 * test idles the main looper, after which logs, the cache store and the runner's events are
 * checked.
 */
package com.mivadex.massagevibratorforwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.TrackingManager;
import android.os.Handler;
import android.os.Looper;
import com.yoyogames.runner.RunnerJNILib;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import sdk.tracker.event.TrackEvent;
import storage.CacheStore;

/** Pre-init, and what happens before or without a successful start. */
@RunWith(RobolectricTestRunner.class)
public class SolarEngineGMStartTest {
    private SolarEngineGM gm;

    @Before
    public void setUp() {
        // The extension reaches the activity and handler through these statics, so they are set
        // before the extension is built.
        RunnerActivity.CurrentActivity = Robolectric.buildActivity(RunnerActivity.class).create().get();
        RunnerActivity.ViewHandler = new Handler(Looper.getMainLooper());
        gm = new SolarEngineGM();
    }

    /**
     * True when any log line under the tag contains the text.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void preInit_marksCacheStore_emptyKeyRefused() {
        gm.SolarEngine_PreInit("");
        // Pre-init is posted to the handler; idling runs it now.
        shadowOf(Looper.getMainLooper()).idle();
        // With the empty key no cache store instance is set and the failure is logged.
        assertNull(CacheStore.instance);
        assertTrue(logged("SolarEngineSDK.PreInitManager", "preInit failed"));
        gm.SolarEngine_PreInit("key-1");
        shadowOf(Looper.getMainLooper()).idle();
        // A real key creates the store and flags it pre-initialized.
        assertTrue(CacheStore.preferences.getBoolean("is_pre_init", false));
    }

    @Test
    public void tracking_beforeInit_isRefused() {
        gm.SolarEngine_TrackLogin("email", "success");
        gm.SolarEngine_SetUserProperties("{}");
        // Before init the attribution getter gives an empty string instead of data.
        assertEquals("", gm.SolarEngine_GetAttribution());
        assertTrue(logged("SolarEngine", "SolarEngine_TrackLogin :: SDK was not initialized."));
        assertTrue(logged("SolarEngine", "SolarEngine_SetUserProperties :: SDK was not initialized."));
        // The manager itself refuses too when called directly.
        TrackingManager.Holder.INSTANCE.track(new TrackEvent(null));
        assertTrue(logged("SolarEngineSDK.CheckUtil", "please initialize the SDK first"));
    }

    @Test
    public void initialize_withEmptyKey_fails() {
        gm.SolarEngine_Initialize("", 1.0);
        shadowOf(Looper.getMainLooper()).idle();
        // Events are static and not cleared here, so the last one is the one this call produced.
        Map<String, Object> event = RunnerJNILib.events.get(RunnerJNILib.events.size() - 1).map;
        assertEquals("SolarEngine_OnInitializationFailed", event.get("type"));
        // Codes and flags reach callers as doubles: -1.0 is the error code, and IsInitialized
        // answers 0.0 rather than false.
        assertEquals(-1.0, (Double) event.get("errorCode"), 0);
        assertEquals(0.0, gm.SolarEngine_IsInitialized(), 0);
        assertFalse(TrackingManager.Holder.INSTANCE.initialized);
    }
}
