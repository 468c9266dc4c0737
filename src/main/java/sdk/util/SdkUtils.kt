/*
 * Groups the SDK's shared helpers: it fills tracked-event JSON from the SDK instance's config, the
 * cache store and the privacy settings; it builds exception and error messages for JSON
 * serialization and JSON value checks; it offers string helpers for unescaping, padding,
 * abbreviation and dot-joined keys; and it has coroutine helpers that swap thread context around a
 * resume or a call. The companion functions read global state through
 * SdkInstance.InstanceHolder.instance, CacheStore and ConfigCache and keep none of their own. The
 * event helpers catch JSON failures and report them through the logger or SdkProperties.trackError
 * instead of throwing. Messages shown in errors are kept short by abbreviateAround and
 * abbreviateValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package sdk.util

import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import common.SdkProperties
import config.SdkConfig
import core.SdkInstance
import d8.e0_2
import event.CachedEvent
import revenue.AdImpression
import storage.CacheStore
import storage.ContextChecker
import storage.IdentityHolder
import util.JsonUtils
import sdk.tracker.event.TrackEvent
import sdk.tracker.event.TrackEventType

import java.util.ArrayList
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * An instance also acts as a factory through construct, which returns a new, empty map on each
 * call.
 */
class SdkUtils() : y6.a_2, z1.n_2<Any> {

    /**
     * Both arguments are ignored and the call delegates to the no-argument constructor, so
     * instances built either way behave the same.
     */
    constructor(
        templateContainer: x6.b_2,
        internalLogger: o6.d_2
    ) : this()

    /**
     * Reports a referrer lookup failure under error code 20026, with no event attached, using the
     * same source and method labels that saveMetaInstallReferrer uses for an empty referrer.
     */
    fun onMetaInstallReferrerError(message: String?) {
        SdkProperties.trackError(
            20026,
            message,
            null,
            "SolarEngineSDK.GetInstallReferrerClient",
            "connectMetaInstallReferrer()",
            0
        )
    }

    /**
     * Only a non-empty referrer overwrites the shared config value. A null or empty one leaves the
     * previous value in place and is reported as an error instead.
     */
    fun saveMetaInstallReferrer(referrer: String?) {
        if (JsonUtils.isNotEmpty(referrer)) {
            val sdkConfig = SdkInstance.InstanceHolder.instance.config()
            sdkConfig.metaInstallReferrer = referrer
        } else {
            SdkProperties.trackError(
                20026,
                "meta installreferrer is empty!",
                null,
                "SolarEngineSDK.GetInstallReferrerClient",
                "connectMetaInstallReferrer()",
                0
            )
        }
    }

    /**
     * A new LinkedHashMap on every call, so callers never share a map, and iteration follows
     * insertion order.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    companion object {
        /**
         * Named marker constants built once from their names. JvmField exposes them to Java as
         * plain static fields.
         */
        @JvmField
        val STATE_REG = y0.m0_2("STATE_REG")

        @JvmField
        val STATE_COMPLETED = y0.m0_2("STATE_COMPLETED")

        @JvmField
        val STATE_CANCELLED = y0.m0_2("STATE_CANCELLED")

        // Sequences that may follow an odd run of backslashes in an escaped literal
        @JvmField
        val escapeSequences = arrayOf("'", "@{")

        /**
         * Thin wrapper so that Java callers can choose the thread-safety mode of a Kotlin lazy
         * value.
         */
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
            return lazy(mode, initializer)
        }

        /**
         * Kotlin's default lazy is synchronized, so the initializer runs at most once even when
         * several threads reach it first at the same time.
         */
        @JvmStatic
        fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }

        /**
         * A q8.t1_2 descriptor is unwrapped through its a field, recursively, until an o8.b_2
         * supplies its b class. Any other descriptor gives null.
         */
        @JvmStatic
        fun findBaseClass(descriptor: o8.e_2): KClass<*>? {
            return when (descriptor) {
                is q8.t1_2 -> findBaseClass(descriptor.a)
                is o8.b_2 -> descriptor.b
                else -> null
            }
        }

        /**
         * Depth-first walk in which each parent is handed to the visitor before its children.
         * Eight listed types get V and then recursion through a ViewGroup cast. f5.g_2 gets X
         * instead and is then recursed into. Eight other types get V and no recursion. Any other
         * view goes to the static W and is recursed into only if it is a ViewGroup.
         */
        @JvmStatic
        fun visitViewTree(visitor: f5.f0_2, view: View) {
            when (view) {
                is f5.c0_2 -> {
                    visitor.V(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.h_2 -> {
                    visitor.V(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.j_2 -> {
                    visitor.V(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.q_2 -> {
                    visitor.V(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.t_2 -> {
                    visitor.V(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.u_2 -> {
                    visitor.V(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.z_2 -> {
                    visitor.V(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.a0_2 -> {
                    visitor.V(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.g_2 -> {
                    // This type is routed to X rather than V, but its children are still walked
                    // like the others.
                    visitor.X(view)
                    (view as ViewGroup).children.forEach { visitViewTree(visitor, it) }
                }
                is f5.w_2 -> visitor.V(view)
                is f5.i_2 -> visitor.V(view)
                is f5.m_2 -> visitor.V(view)
                is f5.p_2 -> visitor.V(view)
                is f5.r_2 -> visitor.V(view)
                is f5.x_2 -> visitor.V(view)
                is f5.v_2 -> visitor.V(view)
                is f5.b0_2 -> visitor.V(view)
                else -> {
                    // Unlisted views never reach the visitor instance's V or X. Only the static W
                    // sees them, although their children are still visited.
                    f5.f0_2.W(view)
                    if (view is ViewGroup) {
                        view.children.forEach { visitViewTree(visitor, it) }
                    }
                }
            }
        }

        @JvmStatic
        fun getBaseUrl(): String {
            var url: String? = SdkInstance.InstanceHolder.instance.settings().baseUrl
            // A null or empty setting falls back to the built-in default receiver URL, so the
            // non-null assertion below cannot fail.
            if (TextUtils.isEmpty(url)) {
                url = "https://receiver.example/"
            }

            return if (!url!!.endsWith('/')) {
                "$url/"
            } else {
                url
            }
        }

        @JvmStatic
        fun enrichEventProperties(event: CachedEvent) {
            val sdkInstance = SdkInstance.InstanceHolder.instance
            try {
                val sdkConfig = sdkInstance.config()
                val androidId = sdkConfig.androidId
                val userAgent = sdkConfig.userAgent
                val manufacturer = sdkConfig.manufacturer
                val osVersion = sdkConfig.osVersion
                val deviceModel = sdkConfig.deviceModel
                val advertisingId = sdkConfig.advertisingId
                // The UUID comes from the cache store rather than the config, unlike the other
                // device fields.
                val uuid = CacheStore.getString("UUID")

                val gaidLimitState = sdkConfig.gaidLimitState
                val jsonObject = JSONObject(event.data)
                if (JsonUtils.isNotEmpty(advertisingId)) {
                    // Both the advertising id and the Android id are withheld whenever ad tracking
                    // is limited, even when they are available.
                    if (!sdkInstance.privacySettings.isAdTrackingLimited) {
                        jsonObject.put("_gaid", advertisingId)
                    }
                }
                if (JsonUtils.isNotEmpty(uuid)) {
                    jsonObject.put("_uuid", uuid)
                }
                if (JsonUtils.isNotEmpty(userAgent)) {
                    jsonObject.put("_ua", userAgent)
                }
                if (JsonUtils.isNotEmpty(androidId)) {
                    if (!sdkInstance.privacySettings.isAdTrackingLimited) {
                        jsonObject.put("_android_id", androidId)
                    }
                }
                if (JsonUtils.isNotEmpty(manufacturer)) {
                    jsonObject.put("_manufacturer", manufacturer)
                }
                if (JsonUtils.isNotEmpty(osVersion)) {
                    jsonObject.put("_os_version", osVersion)
                }
                if (JsonUtils.isNotEmpty(deviceModel)) {
                    jsonObject.put("_device_model", deviceModel)
                }
                val eventName = jsonObject.optString("_event_name")
                val eventProperty = jsonObject.optJSONObject("properties")
                val customProperties = jsonObject.optJSONObject("custom_properties")
                // Attribution fields go only to install events that already carry a properties
                // object. Other events, or an install event without properties, skip this block.
                if ("_appInstall" == eventName && JsonUtils.isNotNull(eventProperty)) {
                    val installReferrer = CacheStore.getString("install_referrer")
                    if (JsonUtils.isNotEmpty(installReferrer)) {
                        eventProperty.put("_install_referrer", installReferrer)
                    }
                    // -1 is the default when the timestamp was never stored. Only positive values
                    // are written, so a zero or missing timestamp leaves the key out.
                    val referrerClickTime = CacheStore.preferences.getLong("referrer_click_timestamp_seconds", -1L)
                    if (referrerClickTime > 0L) {
                        eventProperty.put("_referrer_click_timestamp_seconds", referrerClickTime)
                    }
                    val installBeginTime = CacheStore.preferences.getLong("install_begin_timestamp_seconds", -1L)
                    if (installBeginTime > 0L) {
                        eventProperty.put("_install_begin_timestamp_seconds", installBeginTime)
                    }
                    val clickTimeServer = CacheStore.preferences.getLong("referrer_click_timestamp_server_seconds", -1L)
                    if (clickTimeServer > 0L) {
                        eventProperty.put("_referrer_click_timestamp_server_seconds", clickTimeServer)
                    }
                    val beginTimeServer = CacheStore.preferences.getLong("install_begin_timestamp_server_seconds", -1L)
                    if (beginTimeServer > 0L) {
                        eventProperty.put("_install_begin_timestamp_server_seconds", beginTimeServer)
                    }
                    val installVersion = CacheStore.getString("install_version")
                    if (JsonUtils.isNotEmpty(installVersion)) {
                        eventProperty.put("_install_version", installVersion)
                    }

                    // The instant flag is added only when an install version or a referrer was
                    // found, and it reads false when it was never stored.
                    if (JsonUtils.isNotEmpty(installVersion) || JsonUtils.isNotEmpty(installReferrer)) {
                        eventProperty.put(
                            "_google_play_instant",
                            CacheStore.preferences.getBoolean("google_play_instant", false)
                        )
                    }

                }

                // The gaid limit state goes into custom_properties only when that object exists
                // and ad tracking is not limited.
                if (JsonUtils.isNotNull(customProperties)) {
                    if (!sdkInstance.privacySettings.isAdTrackingLimited) {
                        customProperties.put("gaidLimitSolarEngineState", gaidLimitState)
                    }
                }
                // eventProperty and customProperties are nested objects inside jsonObject, so the
                // puts made on them are included in this serialization.
                event.data = jsonObject.toString()
            } catch (e1: JSONException) {
                sdkInstance.logger().error(e1)
            }
        }

        @JvmStatic
        fun nonFiniteNumberException(value: Number, output: String): s8.y_2 {
            return s8.y_2("Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${abbreviateAround(output, -1)}")
        }

        /**
         * The same text as nonFiniteNumberException with the offending key added, returned as a
         * plain string.
         */
        @JvmStatic
        fun nonFiniteValueMessage(value: Number, key: String, output: String): String {
            return "Unexpected special floating-point value $value with key $key. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${abbreviateAround(output, -1)}"
        }

        @JvmStatic
        fun mapKeyNotAllowedException(keyDescriptor: o8.e_2): s8.y_2 {
            // The message names the key type's serial name from h() and its kind, so the caller
            // can see why the map key was rejected.
            return s8.y_2(
                "Value of type '" + keyDescriptor.h() + "' can't be used in JSON as a key in the map. " +
                    "It should have either primitive or enum kind, but its kind is '" + keyDescriptor.getKind() + "'.\n" +
                    "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )
        }

        @JvmStatic
        fun jsonDecodingException(offset: Int, message: String): s8.w_2 {
            // A negative offset means no position is known, and the message is used unchanged.
            // Offset 12 gives "Unexpected JSON token at offset 12: " followed by the message.
            return s8.w_2(
                if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message
            )
        }

        @JvmStatic
        fun jsonDecodingExceptionWithInput(input: CharSequence, offset: Int, message: String): s8.w_2 {
            // The input is appended in abbreviated form: when it has 200 or more characters, only
            // 30 characters on each side of the offset remain.
            return jsonDecodingException(offset, message + "\nJSON input: " + abbreviateAround(input, offset))
        }

        // Repeats the characters of padding cyclically up to the requested length
        @JvmStatic
        fun repeatPadding(
            evaluationContext: f3.a_2,
            expressionContext: q5.a_2,
            length: Int,
            padding: String
        ): String {
            // Empty padding or a non-positive length returns "". Only empty padding also calls a
            // on evaluationContext.d, cast to q5.o_2, with the expression context. For example,
            // length 5 with padding "ab" cycles through index % 2 and gives "ababa".
            return if (padding.isEmpty() || length <= 0) {
                if (padding.isEmpty()) {
                    (evaluationContext.d as q5.o_2).a(expressionContext)
                }

                ""
            } else {
                // The capacity is set to the exact final length, so the builder never grows.
                val sb = StringBuilder(length)
                for (index in 0 until length) {
                    sb.append(padding[index % padding.length])
                }

                sb.toString()
            }
        }

        @JvmStatic
        fun throwSpecialFloatingPointError(lexer: s8.a_2, result: Number): Nothing {
            // The Nothing return type means this function must never return normally. The throw
            // after s8.a_2.t covers the case where that call returns.
            s8.a_2.t(
                lexer,
                "Unexpected special floating-point value $result. By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0,
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
                2
            )
            throw KotlinNothingValueException()
        }

        @JvmStatic
        fun throwMissingFieldsException(seen: Int, goldenMask: Int, descriptor: o8.e_2): Nothing {
            // Bit i of goldenMask marks field i as required, and bit i of seen marks it as
            // present, so missing = required and not seen. For example, goldenMask 0b1011 with
            // seen 0b0001 leaves 0b1010, which reports the names at indexes 1 and 3.
            val missing = ArrayList<String>()
            var missingBits = seen.inv() and goldenMask

            for (bitIndex in 0 until 32) {
                if (missingBits and 1 != 0) {
                    missing.add(descriptor.e(bitIndex))
                }
                // The unsigned shift stops the sign bit from spreading. Together with the 32-step
                // bound, each bit of the Int is checked exactly once.
                missingBits = missingBits ushr 1
            }
            val serialName = descriptor.h()
            // A single missing field gets a singular message. Otherwise the whole list is printed
            // in its bracketed toString form.
            val message =
                if (missing.size == 1) "Field '" + missing[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
                else "Fields " + missing + " are required for type with serial name '" + serialName + "', but they were missing"
            // The exception carries the list of missing names as well as the text, so callers can
            // read them without parsing the message.
            throw m8.c(missing, message, null)
        }

        @JvmStatic
        fun unescapeString(string: String): String {
            // A string without any backslash is returned as the same instance, and no builder is
            // allocated.
            if (!string.contains('\\')) {
                return string
            }
            val builder = StringBuilder(string.length)
            var index = 0

            outer@ while (index < string.length) {
                if (string[index] != '\\') {
                    builder.append(string[index])
                    ++index
                    continue
                }

                val start = index

                while (index < string.length && string[index] == '\\') {
                    ++index
                }

                // Each pair of backslashes becomes one literal backslash. Four backslashes before
                // "x" give two backslashes and "x". Three backslashes before an apostrophe give
                // one backslash and then the apostrophe.
                val cntBackslashes = index - start
                repeat(cntBackslashes / 2) {
                    builder.append('\\')
                }

                if (cntBackslashes % 2 == 1) {
                    // An odd backslash at the very end, or one followed by a space, is rejected,
                    // and the reported index points at that last backslash.
                    if (index == string.length || string[index] == ' ') {
                        throw q5.m_2("Alone backslash at ${index - 1}")
                    }

                    // The first escape sequence that matches is copied literally. The index jumps
                    // past all of its characters, two for "@{", and the outer loop resumes.
                    for (delimiter in escapeSequences) {
                        if (string.startsWith(delimiter, index)) {
                            builder.append(delimiter)
                            index += delimiter.length
                            continue@outer
                        }
                    }

                    // An odd backslash followed by anything other than a listed sequence is
                    // rejected.
                    throw q5.b_2("Incorrect string escape")
                }
            }

            return builder.toString()
        }

        // Shortens long input to its tail or to a window around the given position
        @JvmStatic
        fun abbreviateAround(sequence: CharSequence, position: Int): CharSequence {
            // Sequences shorter than 200 characters are returned as the same object, without
            // copying.
            return if (sequence.length < 200) {
                sequence
            }
            else if (position == -1) {
                // Position -1 keeps the last 60 characters after a "....." marker. For example,
                // length 250 keeps indexes 190 to 249.
                val end = sequence.length - 60
                if (end <= 0) {
                    sequence
                }
                else {
                    "....." + sequence.subSequence(end, sequence.length).toString()
                }
            }
            else {
                // Otherwise a window of 30 characters on each side of position is kept, and "....."
                // marks each cut side. For example, length 500 with position = 100 keeps 70 to 130,
                // with dots on both sides.
                val start = position - 30
                val end = position + 30
                // A window that starts at or before 0 gets no leading dots, and the start is
                // clamped to 0 below.
                val prefix = if (start <= 0) "" else "....."
                // A window that reaches the end gets no trailing dots, and the end is clamped to
                // the length.
                val suffix = if (end >= sequence.length) "" else "....."
                StringBuilder().append(prefix).append(
                    sequence.subSequence(
                        startIndex = start.coerceAtLeast(
                            0
                        ), endIndex = end.coerceAtMost(sequence.length)
                    ).toString()
                ).append(suffix).toString()
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun accumulateValue(current: Any?, element: Any?): Any? {
            // Gathers repeated values under one slot. The first element is stored as it is, the
            // second turns the slot into a list of both, and later ones are appended. null then
            // "a" gives "a", then "b" gives [a, b], then "c" gives [a, b, c].
            return if (current == null) {
                element
            } else if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(element)
                current
            } else {
                // A new list is made only on the second value. A first value that was already an
                // ArrayList is appended to directly instead of being wrapped.
                ArrayList<Any?>(4).apply {
                    add(current)
                    add(element)
                }
            }
        }

        @JvmStatic
        fun invalidPathValueError(value: Any?, path: String): o6.e_2 {
            // The error builders below all return o6.e_2 with a category constant. Each one passes
            // the value through abbreviateValue, so messages stay at 100 characters or fewer for
            // the value part.
            return o6.e_2(
                o6.f_2.INVALID_VALUE,
                "Value '${abbreviateValue(value)}' at path '$path' is not valid")
        }

        @JvmStatic
        fun invalidArrayValueError(value: Any?, key: String, array: JSONArray, index: Int): o6.e_2 {
            // The array form names the index and the key. It passes the array through d6.b_2 and
            // adds e0_2.h of the array.
            return o6.e_2(
                o6.f_2.INVALID_VALUE,
                "Value '${abbreviateValue(value)}' at $index position of '$key' is not valid",
                null,
                d6.b_2(array),
                e0_2.h(array)
            )
        }

        @JvmStatic
        fun invalidArrayValueErrorWithCause(
            array: JSONArray,
            key: String,
            index: Int,
            value: Any?,
            cause: Exception?
        ): o6.e_2 = o6.e_2(
            o6.f_2.INVALID_VALUE,
            "Value '${abbreviateValue(value)}' at $index position of '$key' is not valid",
            cause,
            d6.b_2(array)
        )

        @JvmStatic
        fun invalidValueError(json: JSONObject, key: String, value: Any?): o6.e_2 {
            // The object form wraps the whole JSONObject with d6.d_2 and adds e0_2.i of it, as the
            // missing-value and type-mismatch builders also do.
            return o6.e_2(
                o6.f_2.INVALID_VALUE,
                "Value '${abbreviateValue(value)}' for key '$key' is not valid",
                null,
                d6.d_2(json),
                e0_2.i(json)
            )
        }

        @JvmStatic
        fun invalidValueErrorWithCause(
            json: JSONObject,
            key: String,
            value: Any?,
            cause: Exception?
        ): o6.e_2 = o6.e_2(
            o6.f_2.INVALID_VALUE,
            "Value '${abbreviateValue(value)}' for key '$key' is not valid",
            cause,
            d6.d_2(json)
        )

        @JvmStatic
        fun dependencyFailedError(
            json: JSONObject,
            key: String,
            cause: o6.e_2?
        ): o6.e_2 = o6.e_2(
            o6.f_2.DEPENDENCY_FAILED,
            "Value for key '$key' is failed to create",
            cause,
            d6.d_2(json),
            e0_2.i(json)
        )

        @JvmStatic
        fun expressionTypeMismatchError(
            expressionKey: String,
            rawExpression: String,
            value: Any?,
            cause: Throwable?
        ): o6.e_2 = o6.e_2(
            o6.f_2.TYPE_MISMATCH,
            "Expression '$expressionKey': '$rawExpression' received value of wrong type: '$value'",
            cause
        )

        @JvmStatic
        fun missingValueError(key: String, json: JSONObject): o6.e_2 = o6.e_2(
            o6.f_2.MISSING_VALUE,
            "Value for key '$key' is missing",
            null,
            d6.d_2(json),
            e0_2.i(json)
        )

        @JvmStatic
        fun typeMismatchArrayError(value: Any?, key: String, array: JSONArray, index: Int): o6.e_2 =
            o6.e_2(
                o6.f_2.TYPE_MISMATCH,
                "Value at $index position of '$key' has wrong type ${value!!::class.java.name}",
                null,
                d6.b_2(array),
                e0_2.h(array)
            )

        @JvmStatic
        fun typeMismatchError(json: JSONObject, key: String, value: Any): o6.e_2 = o6.e_2(
            o6.f_2.TYPE_MISMATCH,
            "Value for key '$key' has wrong type ${value::class.java.name}",
            null,
            d6.d_2(json),
            e0_2.i(json)
        )

        /**
         * Used when a value exists but cannot be resolved. No JSON context is attached, only the
         * cause.
         */
        @JvmStatic
        fun unresolvedValueError(key: String, value: Any?, cause: Throwable?): o6.e_2 = o6.e_2(
            o6.f_2.INVALID_VALUE,
            "Value '${abbreviateValue(value)}' for key '$key' could not be resolved",
            cause
        )

        @JvmStatic
        fun abbreviateValue(value: Any?): String {
            // A 150-character string becomes its first 97 characters plus "...", which is 100
            // characters. A null value prints as "null".
            val s = value.toString()
            return if (s.length > 100) "${s.take(97)}..." else s
        }

        @JvmStatic
        fun <T> undispatchedWithContext(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Continuation<T>, Any?>,
            continuation: Continuation<T>
        ): Any? {
            // Installs the context state for countOrElement, runs the block with a continuation
            // wrapped for that context, and restores the old state in finally, so the restore also
            // happens when the block throws.
            val oldValue = i8.v_2.c(context, countOrElement)
            val result: Any?

            try {
                result = block.invoke(value, h8.t_2(continuation, context))
            } finally {
                i8.v_2.a(context, oldValue)
            }

            return result
        }

        @JvmStatic
        fun wrapFailure(exception: Throwable): Result.Failure {
            // Wraps the throwable in Kotlin's Result failure form, which throwOnFailure
            // recognises.
            return Result.Failure(exception)
        }

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            // Any value that is not a failure, including null, passes through without effect.
            if (result is Result.Failure) {
                throw result.exception
            }
        }

        @JvmStatic
        fun encodePolymorphic(
            serializer: q8.b_2<Any>,
            encoder: p8.e_2,
            value: Any
        ): m8.j_2<Any> {
            // Looks up a serializer for the runtime value through the encoder's b().R. null means
            // no serializer is known for that subclass.
            val strategy = encoder.b().R(serializer.b(), value)
            if (strategy == null) {
                val subClass = value::class
                val baseClass = serializer.b()
                // The subclass simple name is used when there is one, and otherwise its toString,
                // which covers anonymous classes. O is expected to throw, and the throw below
                // covers the case where it returns.
                com.android.billingclient.api.b0_2.O(subClass.simpleName ?: subClass.toString(), baseClass)
                throw KotlinNothingValueException()
            }

            return strategy
        }

        @JvmStatic
        fun intToBoolean(value: Int): Boolean {
            // Strict conversion: only 0 and 1 are accepted. 2 or -1 throws rather than being read
            // as true.
            return when (value) {
                0 -> false
                1 -> true
                else -> throw IllegalArgumentException("Unable to convert $value to boolean")
            }
        }

        @JvmStatic
        fun getSystemIntProperty(
            name: String,
            defaultValue: Int,
            minValue: Int = 1,
            maxValue: Int = Int.MAX_VALUE
        ): Int {
            // Delegates to the Long version. The bounds are Ints, so an in-range result always
            // converts back to Int exactly. The lower bound defaults to 1.
            return getSystemLongProperty(
                defaultValue.toLong(),
                minValue.toLong(),
                maxValue.toLong(),
                name
            ).toInt()
        }

        @JvmStatic
        fun getSystemLongProperty(
            defaultValue: Long,
            minValue: Long,
            maxValue: Long,
            name: String
        ): Long {
            var result: Long
            var value: String? = null

            try {
                // A SecurityException leaves value null, so the default is used as if the property
                // were unset.
                value = System.getProperty(name)
            } catch (e: SecurityException) {
                // property access denied; the default value is used
            }

            if (value != null) {
                // A value that is set must parse and lie inside the inclusive range. "abc" throws,
                // and "0" with minValue 1 throws. The default itself is never range-checked.
                result = value.toLongOrNull() ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
                if (result !in minValue..maxValue) {
                    throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$result'")
                }
            } else {
                result = defaultValue
            }

            return result
        }

        @JvmStatic
        fun resumeDispatched(task: d8.n0_2<Any?>, delegate: Continuation<Any?>, undispatched: Boolean) {
            // The task's state becomes a Result: a failure when d reports an exception, and
            // otherwise a success holding e of that state.
            val state = task.h()
            val exception = task.d(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.e(state))
            }

            // In the undispatched path the inner continuation is resumed on the current thread,
            // with the thread context swapped in first.
            if (undispatched) {
                val dispatched = delegate as i8.f_2<Any?>
                val continuation = dispatched.g
                val context = continuation.context
                val oldValue = i8.v_2.c(context, dispatched.i)
                // A coroutine object is created only when the context had a previous value
                // different from the marker a_6.
                val undispatchedCoroutine =
                    if (oldValue !== i8.v_2.a_6) d8.w_2.c(continuation, context, oldValue) else null

                try {
                    dispatched.g.resumeWith(result)
                } finally {
                    // The old context value is restored unless a coroutine object exists and p0
                    // returns false, in which case the restore is left to that object.
                    if (undispatchedCoroutine == null || undispatchedCoroutine.p0()) {
                        i8.v_2.a(context, oldValue)
                    }
                }
            } else {
                // The normal path hands the result to the delegate, which performs its own
                // dispatch.
                delegate.resumeWith(result)
            }
        }

        @JvmStatic
        fun alphaToByte(value: Double): Int {
            // Only alphas from 0.0 to 1.0 inclusive are accepted.
            if (value < 0.0 || value > 1.0) {
                throw IllegalArgumentException()
            }
            // Scales to 0–255, rounding half up: 0.5 gives 127.5 + 0.5 = 128, and 1.0 gives 255.
            return (value * 0xFF.toFloat() + 0.5f).toInt()
        }

        @JvmStatic
        fun joinWithDot(s: String, s2: String): String {
            // Dot-joined key segments. A Double always prints with a decimal part, so joinKey("a",
            // "b", 3, 2.0) gives "a.b.3.2.0".
            return "$s.$s2"
        }

        @JvmStatic
        fun appendIntSegment(i: Int, s: String): String {
            return "$s.$i"
        }

        @JvmStatic
        fun joinKey(s: String, s2: String, i: Int, number: Double): String {
            return "$s.$s2.$i.$number"
        }

        @JvmStatic
        fun joinKeyWithNulls(s: String, s2: String, i: Int, number: Double, s3: String): String {
            // The two literal "null" segments sit between the number and s3, for example
            // "a.b.3.1.5.null.null.c".
            return "$s.$s2.$i.$number.null.null.$s3"
        }

        @JvmStatic
        fun buildDotKey(s: String, s2: String, i: Int, number: Double): String {
            return "$s.$s2.$i.$number"
        }

        @JvmStatic
        fun adRevenueKey(platform: String, fallback: String, json: JSONObject): String {
            // Five recognised platform names each choose one identifier field from json. Any other
            // name uses the fallback.
            return try {
                when (platform) {
                    "topon" -> "ad_revenue.$platform.${json["adsource_id"]}"
                    "admob" -> "ad_revenue.$platform.${json["ad_unit_id"]}"
                    "applovin" -> "ad_revenue.$platform.${json["ad_unit_id"]}"
                    "ironsource" -> "ad_revenue.$platform.${json["auction_id"]}"
                    "hyperbid" -> "ad_revenue.$platform.${json["adsource_id"]}"
                    else -> "ad_revenue.$platform.$fallback"
                }
            } catch (e1: JSONException) {
                // json[...] throws JSONException when the chosen field is absent. The stack trace
                // is printed and the key falls back to the fallback value.
                e1.printStackTrace()
                "ad_revenue.$platform.$fallback"
            }
        }

        @JvmStatic
        fun joinImpressionFields(impression: AdImpression): String {
            // Seven impression fields joined by dots. A null field is written as "null".
            return StringBuilder().append(impression.adNetworkPlatform).append('.').append(impression.mediationPlatform).append('.').append(impression.adType)
                .append('.').append(impression.ecpm).append('.').append(impression.currency).append('.').append(impression.placementId)
                .append('.').append(impression.adNetworkAppId).toString()
        }

        @JvmStatic
        fun messageChain(throwable: Throwable): String {
            // The top message comes first, then each cause's message on its own line in chain
            // order. A null message appears as "null".
            return StringBuilder().apply {
                append(throwable.message)
                var current: Throwable? = throwable.cause

                while (current != null) {
                    append('\n')
                    append(current.message)
                    current = current.cause
                }
            }.toString()
        }

        @JvmStatic
        fun composeEventData(json: JSONObject, trackEvent: TrackEvent) {
            // Three separate try blocks fill the event. A failure in the first one reports 20001
            // and returns early, which matters because sdkConfig, used in the third block, is
            // assigned there. A failure in the second one reports 20005 and the code continues.
            val sdkInstance = SdkInstance.InstanceHolder.instance
            val sdkConfig: SdkConfig
            try {
                sdkConfig = sdkInstance.config()
                // request-cost and delete events are sent under a fixed app key
                val appID =
                    if ((trackEvent.eventType == TrackEventType.TRACK_EVENT_TYPE_CUSTOM_EVENT && trackEvent.eventName == "sdkRCRequestCost") || (trackEvent.eventType == TrackEventType.TRACK_EVENT_TYPE_DELETE && trackEvent.eventName == "_delete")) "YOUR_INTERNAL_APP_KEY" else sdkInstance.appKey

                json.put("_appkey", appID)
                json.put("_source_type", "sdk")
                json.put("_account_id", sdkInstance.account().accountId())
                json.put(
                    "_visitor_id",
                    sdkInstance.account().visitorId().replace("\u0001", "")
                )
                json.put("_session_id", sdkInstance.sessionId)
                // Unlike the advertising ids, _uuid and _ua are put without an emptiness check.
                // With org.json a null value removes the key rather than storing null.
                json.put(
                    "_uuid",
                    CacheStore.getString("UUID")
                )
                // All advertising and device ids are omitted when ad tracking is limited. The OAID
                // additionally requires OaidSupport to be enabled.
                if (!sdkInstance.privacySettings.isAdTrackingLimited) {
                    val adid = CacheStore.getString("adid")
                    if (JsonUtils.isNotEmpty(adid)) {
                        json.put("_gaid", adid)
                    }
                    val androidId = CacheStore.getString("android_id")
                    if (JsonUtils.isNotEmpty(androidId)) {
                        json.put("_android_id", androidId)
                    }

                    if (OaidSupport.isEnabled()) {
                        val oaid = sdkConfig.oaid
                        if (JsonUtils.isNotEmpty(oaid)) {
                            json.put("_oaid", oaid)
                        }
                    }
                }
                json.put("_ua", CacheStore.getString("ua"))
            } catch (e1: JSONException) {
                SdkProperties.trackError(
                    20001,
                    e1.toString(),
                    trackEvent,
                    "SolarEngineSDK.ComposeEventDataUtil",
                    "composeEventData()",
                    0
                )
                sdkInstance.logger().error(
                    e1
                )
                return
            }
            try {
                val distinctInfo =
                    IdentityHolder.distinctIdInfo()
                // A missing or non-Int type makes the cast throw. That lands in the catch below,
                // so a bad type skips both distinct-id fields.
                val distinctId = distinctInfo["distinctId"] as String?
                val distinctIdType = distinctInfo["distinctIdType"] as Int
                if (JsonUtils.isNotEmpty(distinctId)) {
                    // Leading and trailing characters up to and including space are trimmed before
                    // sending.
                    json.put("_distinct_id", distinctId!!.trim { it <= ' ' })
                    json.put("_distinct_id_type", distinctIdType)
                }
            } catch (e2: Exception) {
                SdkProperties.trackError(
                    20005,
                    e2.toString(),
                    trackEvent,
                    "SolarEngineSDK.ComposeEventDataUtil",
                    "composeEventData()",
                    0
                )
                sdkInstance.logger().error(
                    e2
                )
            }
            try {
                json.put("_build_id", Build.ID.toString())
                json.put("_out", trackEvent.out)
                json.put(
                    "_upt",
                    System.currentTimeMillis() - SystemClock.elapsedRealtime()
                )
                json.put("_package_type", 2)
                val firstEventCheckID: String? = null
                if (JsonUtils.isNotEmpty(firstEventCheckID)) {
                    json.put("_first_event_check_id", firstEventCheckID)
                }
                val amazonID = sdkConfig.amazonId
                if (JsonUtils.isNotEmpty(amazonID)) {
                    json.put("_amazon_id", amazonID)
                }
            } catch (e1: JSONException) {
                SdkProperties.trackError(
                    20001,
                    e1.toString(),
                    trackEvent,
                    "SolarEngineSDK.ComposeEventDataUtil",
                    "composeEventData()",
                    0
                )
                sdkInstance.logger().error(
                    e1
                )
            }
        }


        /**
         * 判断是否 需要上报 refresh install
         * @return true/false
         */
        @JvmStatic
        fun isReferrerRefresh(): Boolean {
            // Returns true only when all of these hold: the context is absent or valid, the cached
            // is_refresh_install flag is true, and the config both enables and permits refresh
            // installs.
            val sdkInstance = SdkInstance.InstanceHolder.instance
            val context = sdkInstance.context
            val hasContext = JsonUtils.isNotNull(context)
            // A null context skips the validity check and does not block the result. Only a
            // present but invalid context returns false early.
            if (hasContext && !ContextChecker.isValid(context)) {
                return false
            }
            val configCache = ConfigCache.Holder.instance
            var refreshInstall = false
            if (JsonUtils.isNotNull(configCache.store)) {
                try {
                    val store = configCache.store
                    // Reads under the store's own lock, so the read does not interleave with other
                    // code that locks the same store. Any exception is logged and leaves the flag
                    // false.
                    synchronized(store) {
                        // A missing entry or a null value counts as false.
                        val entry = store.map.get("is_refresh_install") as ConfigEntry?
                        refreshInstall = entry?.value ?: false
                    }
                } catch (e: Exception) {
                    SdkInstance.InstanceHolder.instance.logger().error(
                        e
                    )
                }
            }
            if (!refreshInstall) {
                return false
            }
            val sdkConfig = sdkInstance.config()
            return if (!sdkConfig.refreshInstallEnabled) {
                false
            } else {
                sdkConfig.refreshInstallPermitted
            }
        }
    }

}
