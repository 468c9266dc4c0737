/*
 * Cancelable whose cancel does nothing, for tasks needing no cleanup.
 */
package sdk.task.cancel;

import task.Cancelable;

public final class NoopCancellable implements Cancelable {
	@Override
	public void cancel() {
		// noop
	}
}
