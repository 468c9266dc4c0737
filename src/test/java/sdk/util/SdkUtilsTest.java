/*
 * Unit tests for the static helpers and instance callbacks in SdkUtils, run under Robolectric so
 * that Android views and the application context exist. Each test feeds a helper small inputs and
 * checks exact results: error messages, text windows, unescaping, value accumulation, view-tree
 * order, coroutine resumption under a context, number conversions, system-property parsing, ad
 * revenue keys and install-referrer handling. The tests share the DESCRIPTOR and Recorder fixtures
 * and the repeat helper. The last test starts a local AnalyticsReceiver and maps the SDK's hosts
 * to it through the network.urlRewrite property, so it depends on the shared SdkInstance and
 * ConfigCache state.
 */
package sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.PrivacySettings;
import android.content.Context;
import android.widget.FrameLayout;

import core.SdkInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.AnalyticsReceiver;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    /** Descriptor whose element i is named "f" + i. */
    private static final o8.e_2 DESCRIPTOR = new o8.e_2() {
        @Override public String h() { return "T"; }
        @Override public Object getKind() { return "CLASS"; }
        @Override public String e(int index) { return "f" + index; }
    };

    /** Continuation that records what it is resumed with and the thread's context value then. */
    private static final class Recorder implements Continuation<Object> {
        final List<Object> got = new ArrayList<>();
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        /**
         * Two entries are added per resume, with the result first, so got.get(0) is always the
         * resumed result.
         */
        @Override public void resumeWith(Object result) { got.add(result); got.add(i8.v_2.b.get()); }
    }

    /**
     * Builds n characters cycling a..z, so character i is 'a' + i % 26 and any substring shows its
     * offset; repeat(3) is "abc".
     */
    private static String repeat(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append((char) ('a' + i % 26));
        return sb.toString();
    }

    @Test
    public void serializationErrorsCarryTheirMessages() {
        assertEquals("Unexpected JSON token at offset 3: bad\nJSON input: {x}",
                SdkUtils.jsonDecodingExceptionWithInput("{x}", 3, "bad").getMessage());
        // With offset -1 the message is only the reason, with no offset prefix and no input
        // suffix.
        assertEquals("bad", SdkUtils.jsonDecodingException(-1, "bad").getMessage());
        kotlin.reflect.KClass<?> stringClass = kotlin.jvm.JvmClassMappingKt.getKotlinClass(String.class);
        // The descriptor built from DESCRIPTOR and String's KClass yields that KClass, while
        // DESCRIPTOR alone yields null.
        assertSame(stringClass, SdkUtils.findBaseClass(new q8.t1_2(new o8.b_2(DESCRIPTOR, stringClass))));
        assertNull(SdkUtils.findBaseClass(DESCRIPTOR));
    }

    @Test
    public void abbreviateAroundKeepsTailOrWindow() {
        // A 199-character text comes back as the very same object, so it is returned without
        // abbreviation.
        String shortText = repeat(199);
        assertSame(shortText, SdkUtils.abbreviateAround(shortText, -1));
        String tail = repeat(250);
        // With offset -1 a 250-character text keeps only its last 60 characters (190..249), behind
        // five dots.
        assertEquals("....." + tail.substring(190), SdkUtils.abbreviateAround(tail, -1).toString());
        String text = repeat(500);
        // Offset 100 gives the window 70..130, 30 characters on each side, dotted at both ends.
        assertEquals("....." + text.substring(70, 130) + ".....", SdkUtils.abbreviateAround(text, 100).toString());
        // Offset 10 would start at -20, so the start is clamped to 0; the window becomes 0..40 and
        // only its end is dotted.
        assertEquals(text.substring(0, 40) + ".....", SdkUtils.abbreviateAround(text, 10).toString());
    }

    @Test
    public void missingFieldsAreNamedByBitPosition() {
        // Seen bits 0b0101 against required 0b0111 leave only bit 1 unset, so f1 is the single
        // missing field and the message is singular.
        m8.c one = assertThrows(m8.c.class, () -> SdkUtils.throwMissingFieldsException(0b0101, 0b0111, DESCRIPTOR));
        assertEquals("Field 'f1' is required for type with serial name 'T', but it was missing", one.getMessage());
        // Required bits 0, 1 and 31 against seen 0b10 leave 0 and 31 missing; bit 31 is the sign
        // bit, so the top bit is scanned too, and field a lists the names in bit order.
        m8.c two = assertThrows(m8.c.class, () -> SdkUtils.throwMissingFieldsException(0b10, 0b11 | 1 << 31, DESCRIPTOR));
        assertEquals("Fields [f0, f31] are required for type with serial name 'T', but they were missing", two.getMessage());
        assertEquals(Arrays.asList("f0", "f31"), two.a);
    }

    @Test
    public void parsingErrorsCarryReasonSourceAndCause() throws Exception {
        JSONObject json = new JSONObject("{\"k\":1}");
        // The error keeps its reason in a, a d6.d_2 holding the JSON object in b, and the object's
        // text in c.
        o6.e_2 e = SdkUtils.invalidValueError(json, "k", "v");
        assertEquals("Value 'v' for key 'k' is not valid", e.getMessage());
        assertSame(o6.f_2.INVALID_VALUE, e.a);
        assertSame(json, ((d6.d_2) e.b).a);
        assertEquals("{\"k\":1}", e.c);
        // The dependency error takes its own reason and chains the failed error as its cause.
        o6.e_2 dep = SdkUtils.dependencyFailedError(json, "k", e);
        assertSame(o6.f_2.DEPENDENCY_FAILED, dep.a);
        assertSame(e, dep.getCause());
        JSONArray array = new JSONArray("[1,\"x\"]");
        o6.e_2 type = SdkUtils.typeMismatchArrayError("x", "list", array, 1);
        // Position 1 of [1,"x"] holds a String, so the message names the runtime class of the
        // value.
        assertEquals("Value at 1 position of 'list' has wrong type java.lang.String", type.getMessage());
        assertSame(array, ((d6.b_2) type.b).a);
        // 101 characters are cut to the first 97 plus "...", giving 100 characters in all.
        assertEquals(repeat(97) + "...", SdkUtils.abbreviateValue(repeat(101)));
    }

    @Test
    public void accumulateValueGathersIntoOneList() {
        // A single value is kept as-is; the second value turns it into a new list, and later
        // values are appended to that same list.
        Object first = SdkUtils.accumulateValue(null, "a");
        assertEquals("a", first);
        Object list = SdkUtils.accumulateValue(first, "b");
        assertSame(list, SdkUtils.accumulateValue(list, "c"));
        assertEquals(Arrays.asList("a", "b", "c"), list);
    }

    @Test
    public void unescapeStringEscapesAndErrors() {
        String plain = "no escapes";
        // Text without a backslash is returned as the same object.
        assertSame(plain, SdkUtils.unescapeString(plain));
        assertEquals("a\\b", SdkUtils.unescapeString("a\\\\b"));
        // Escaped quote and @ lose their backslash, and an unescaped { passes through unchanged.
        assertEquals("'x@{", SdkUtils.unescapeString("\\'x\\@{"));
        // The input is \\\' in raw form: the first pair becomes one backslash and \' becomes a
        // quote, giving \'.
        assertEquals("\\'", SdkUtils.unescapeString("\\\\\\'"));
        // A backslash at the last index (2) has nothing after it to escape.
        assertEquals("Alone backslash at 2", assertThrows(q5.m_2.class, () -> SdkUtils.unescapeString("ab\\")).getMessage());
        // A backslash followed by a space is also reported as alone, at its own index 1.
        assertEquals("Alone backslash at 1", assertThrows(q5.m_2.class, () -> SdkUtils.unescapeString("a\\ b")).getMessage());
        // A backslash before n is rejected with a different exception type than a lone backslash.
        assertEquals("Incorrect string escape", assertThrows(q5.b_2.class, () -> SdkUtils.unescapeString("\\n")).getMessage());
    }

    @Test
    public void repeatPaddingCyclesItsCharacters() {
        List<q5.a_2> handed = new ArrayList<>();
        // The context's handler collects every expression it is given, so the test can see when
        // repeatPadding reports one.
        f3.a_2 ctx = new f3.a_2((q5.o_2) handed::add);
        q5.a_2 expr = new q5.a_2();
        // Length 5 with "ab" repeats the pad 2.5 times and cuts it to "ababa"; length 0 gives ""
        // without reporting.
        assertEquals("ababa", SdkUtils.repeatPadding(ctx, expr, 5, "ab"));
        assertEquals("", SdkUtils.repeatPadding(ctx, expr, 0, "ab"));
        assertTrue(handed.isEmpty());
        // A positive length with an empty pad gives "" and hands the expression to the handler
        // exactly once.
        assertEquals("", SdkUtils.repeatPadding(ctx, expr, 3, ""));
        assertEquals(List.of(expr), handed);
    }

    @Test
    public void visitViewTreeVisitsPreOrder() {
        Context context = RuntimeEnvironment.getApplication();
        f5.g_2 root = new f5.g_2(context);
        f5.c0_2 box = new f5.c0_2(context);
        f5.w_2 leaf = new f5.w_2(context);
        FrameLayout plain = new FrameLayout(context);
        f5.i_2 inner = new f5.i_2(context);
        f5.m_2 last = new f5.m_2(context);
        box.addView(leaf);
        plain.addView(inner);
        box.addView(plain);
        root.addView(box);
        root.addView(last);
        f5.f0_2 visitor = new f5.f0_2();
        SdkUtils.visitViewTree(visitor, root);
        // Children are visited in pre-order; the plain FrameLayout is left out of visitor.a, yet
        // its child inner is still reached.
        assertEquals(Arrays.asList(root, box, leaf, inner, last), visitor.a);
        // The plain FrameLayout ends up in the visitor's static b list instead.
        assertEquals(List.of(plain), f5.f0_2.b);
    }

    @Test
    public void coroutineHelpersResumeUnderTheirContext() {
        Recorder rec = new Recorder();
        // Resuming through i8.f_2 with "element" makes Recorder read "element" during the resume,
        // and the value is null again afterwards.
        SdkUtils.resumeDispatched(new d8.n0_2<>("v"), new i8.f_2<>(rec, "element"), true);
        assertEquals(Arrays.asList("v", "element"), rec.got);
        assertNull(i8.v_2.b.get());
        IllegalStateException boom = new IllegalStateException("boom");
        Recorder plain = new Recorder();
        // A failed result reaches the continuation as a failure, which throwOnFailure rethrows as
        // the very same exception object.
        SdkUtils.resumeDispatched(new d8.n0_2<>(boom), plain, false);
        assertSame(boom, assertThrows(IllegalStateException.class, () -> SdkUtils.throwOnFailure(plain.got.get(0))));
        List<Object> seen = new ArrayList<>();
        // The block sees "element" while it runs; its exception propagates out, and the value is
        // still reset to null.
        assertThrows(IllegalStateException.class, () -> SdkUtils.undispatchedWithContext(
                EmptyCoroutineContext.INSTANCE, "value", "element",
                (v, cont) -> { seen.add(v); seen.add(i8.v_2.b.get()); throw boom; }, rec));
        assertEquals(Arrays.asList("value", "element"), seen);
        assertNull(i8.v_2.b.get());
    }

    @Test
    public void numberRules() {
        // Only 0 and 1 convert; any other integer throws with the value in the message.
        assertEquals(false, SdkUtils.intToBoolean(0));
        assertEquals(true, SdkUtils.intToBoolean(1));
        assertEquals("Unable to convert 2 to boolean", assertThrows(IllegalArgumentException.class, () -> SdkUtils.intToBoolean(2)).getMessage());
        assertEquals(0, SdkUtils.alphaToByte(0.0));
        // 0.5 × 255 = 127.5 rounds up to 128, and values outside 0..1 are rejected.
        assertEquals(128, SdkUtils.alphaToByte(0.5));
        assertEquals(255, SdkUtils.alphaToByte(1.0));
        assertThrows(IllegalArgumentException.class, () -> SdkUtils.alphaToByte(-0.01));
        assertThrows(IllegalArgumentException.class, () -> SdkUtils.alphaToByte(1.01));
    }

    @Test
    public void systemLongPropertyRangeAndValue() {
        String name = "sdkutils.test.prop";
        // With the property unset, the default 99 is returned even though it lies outside 1..10,
        // so the default is not range-checked.
        assertEquals(99L, SdkUtils.getSystemLongProperty(99L, 1L, 10L, name));
        System.setProperty(name, "10");
        // The upper bound 10 is inclusive.
        assertEquals(10L, SdkUtils.getSystemLongProperty(5L, 1L, 10L, name));
        System.setProperty(name, "11");
        assertEquals("System property '" + name + "' should be in range 1..10, but is '11'",
                assertThrows(IllegalStateException.class, () -> SdkUtils.getSystemLongProperty(5L, 1L, 10L, name)).getMessage());
        System.setProperty(name, "x1");
        assertEquals("System property '" + name + "' has unrecognized value 'x1'",
                assertThrows(IllegalStateException.class, () -> SdkUtils.getSystemLongProperty(5L, 1L, 10L, name)).getMessage());
        // Clearing the property keeps later tests from reading the leftover "x1".
        System.clearProperty(name);
    }

    @Test
    public void adRevenueKeyFallsBack() throws Exception {
        JSONObject json = new JSONObject("{\"ad_unit_id\":\"u1\"}");
        // Only the first network takes the JSON's ad_unit_id; the other two fall back to the
        // second argument.
        assertEquals("ad_revenue.admob.u1", SdkUtils.adRevenueKey("admob", "fb", json));
        assertEquals("ad_revenue.topon.fb", SdkUtils.adRevenueKey("topon", "fb", json));
        assertEquals("ad_revenue.other.fb", SdkUtils.adRevenueKey("other", "fb", json));
    }

    @Test
    public void constructGivesNewOrderedMaps() {
        SdkUtils utils = new SdkUtils(new x6.b_2(), new o6.d_2());
        // Each call gives a new map that keeps insertion order (b before a) rather than key order.
        @SuppressWarnings("unchecked") Map<Object, Object> map = (Map<Object, Object>) utils.construct();
        map.put("b", 1);
        map.put("a", 2);
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(map.keySet()));
        assertNotSame(map, utils.construct());
    }

    @Test
    public void installReferrerHelpers() throws Exception {
        // org.json accepts the unquoted key, so the receiver serves is_refresh_install set to
        // true.
        AnalyticsReceiver receiver = new AnalyticsReceiver(List.of("k"), new JSONObject("{is_refresh_install:true}"));
        String local = "http://127.0.0.1:" + receiver.start();
        System.setProperty("network.urlRewrite", "https://vg-rule.detailroi.com=" + local + ",https://receiver.example=" + local);
        SdkInstance sdk = SdkInstance.InstanceHolder.instance;
        sdk.init(RuntimeEnvironment.getApplication(), "k", new PrivacySettings(new PrivacySettings.Builder()), code -> { });
        Map<String, Object> switches = ConfigCache.Holder.instance.store.map;
        // Polls for up to 500 × 20 ms = 10 s until init has stored the served switches.
        for (int i = 0; i < 500 && switches.isEmpty(); i++) Thread.sleep(20);
        // The served switch alone is not enough: both config switches must allow it.
        assertEquals(false, SdkUtils.isReferrerRefresh());
        sdk.config().refreshInstallEnabled = true;
        assertEquals(false, SdkUtils.isReferrerRefresh());
        sdk.config().refreshInstallPermitted = true;
        assertEquals(true, SdkUtils.isReferrerRefresh());
        // A served false overrides both config switches.
        switches.put("is_refresh_install", new ConfigEntry(false));
        assertEquals(false, SdkUtils.isReferrerRefresh());
        switches.clear();
        // With no served switch at all, the result is false.
        assertEquals(false, SdkUtils.isReferrerRefresh());

        SdkUtils utils = new SdkUtils();
        utils.saveMetaInstallReferrer("ref");
        assertEquals("ref", sdk.config().metaInstallReferrer);
        // An empty referrer does not overwrite the saved one and is reported as an error, as is
        // the error callback's message.
        utils.saveMetaInstallReferrer("");
        utils.onMetaInstallReferrerError("no service");
        assertEquals("ref", sdk.config().metaInstallReferrer);
        List<String> reported = new ArrayList<>();
        // Polls for up to 10 s, rebuilding the list each pass from a copy of receiver.records,
        // until both reports have arrived.
        for (int i = 0; i < 500 && reported.size() < 2; i++) {
            Thread.sleep(20);
            reported.clear();
            for (JSONObject r : new ArrayList<>(receiver.records)) {
                JSONObject p = r.getJSONObject("properties");
                reported.add(p.getInt("_code") + " " + p.getString("_msg"));
            }
        }
        // Sorting removes any dependence on the order in which the two reports arrive.
        reported.sort(null);
        assertEquals(List.of("20026 meta installreferrer is empty!", "20026 no service"), reported);
    }
}
