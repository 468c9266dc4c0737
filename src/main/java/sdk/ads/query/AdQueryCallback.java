package sdk.ads.query;

import com.android.billingclient.api.g0_2;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import holder.CallbackHolder;

public final class AdQueryCallback extends QueryInfoGenerationCallback {
	public final String adUnitId;
	public final CallbackHolder holder;

	public AdQueryCallback(String adUnitId, CallbackHolder holder) {
		this.adUnitId = adUnitId;
		this.holder = holder;
	}

	@Override
	public void onFailure(String error) {
		holder.result.error = error;
		g0_2 counter = holder.counter;
		// The counter is shared by callbacks that may finish on different threads.
		synchronized (counter) {
			// run the completion callback once the last pending request is done
			if (--counter.a <= 0) {
				Runnable onDone = (Runnable) counter.b;
				if (onDone != null) {
					onDone.run();
				}
			}
		}
	}

	@Override
	public void onSuccess(QueryInfo queryInfo) {
		// holder.onQueryInfo records the query and ends this pending request.
		holder.onQueryInfo(adUnitId, queryInfo.getQuery(), queryInfo);
	}
}
