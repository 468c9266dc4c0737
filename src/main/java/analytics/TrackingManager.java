package analytics;

import android.util.Log;

import event.CachedEvent;
import java.util.concurrent.atomic.AtomicBoolean;
import sdk.remote.DebugModelReporter;
import sdk.remote.DebugModelService;
import sdk.tracker.event.TimerEvent;
import sdk.tracker.event.TrackEvent;
import sdk.tracker.event.UserSetEvent;
import sdk.util.SdkUtils;
import transform.EventTransformer;

/** Turns tracked events into records and sends them to the receiver once the SDK has started. */
public final class TrackingManager {
    private static final EventTransformer USER_SET = new UserSetEvent();
    private static final EventTransformer EVENT = new TimerEvent();

    public volatile boolean initialized;
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static final class Holder {
        public static final TrackingManager INSTANCE = new TrackingManager();
    }

    /** User properties become a userset record, every other event an event record. */
    public void track(TrackEvent event) {
        send(event.userSetType != null ? USER_SET : EVENT, event);
    }

    /** Builds the record with the transformer and posts it, enriched, on the reporter's pool. */
    public void send(EventTransformer transformer, TrackEvent event) {
        if (!initialized) {
            Log.e("SolarEngineSDK.CheckUtil", "please initialize the SDK first");
            return;
        }
        TrackEvent built = transformer.transform(event);
        if (built == null) {
            return;
        }
        CachedEvent cached = new CachedEvent(built.json.toString());
        SdkUtils.enrichEventProperties(cached);
        DebugModelService service = DebugModelService.InstanceHolder.instance;
        service.executor.execute(new DebugModelReporter(service, cached));
    }
}
