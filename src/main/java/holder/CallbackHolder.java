package holder;

import com.android.billingclient.api.g0_2;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import result.ErrorResult;

/** State shared by the query callbacks of one request: queries per ad unit, the last error, the pending counter. */
public final class CallbackHolder {
	public final ErrorResult result;
	public final g0_2 counter;
	// Ad unit id -> query; read once the completion runs.
	public final Map<String, String> queries = new HashMap<>();

	public CallbackHolder(ErrorResult result, g0_2 counter) {
		this.result = result;
		this.counter = counter;
	}

	/** Records the query of an ad unit and ends one pending request, as AdQueryCallback.onFailure does. */
	public void onQueryInfo(String adUnitId, String query, QueryInfo queryInfo) {
		synchronized (counter) {
			queries.put(adUnitId, query);
			if (--counter.a <= 0) {
				Runnable onDone = (Runnable) counter.b;
				if (onDone != null) {
					onDone.run();
				}
			}
		}
	}
}
