/*
 * Checks that NoopCancellable accepts repeated cancel calls without throwing.
 */
package sdk.task.cancel;

import org.junit.Test;
import task.Cancelable;

public class NoopCancellableTest {
  @Test
  public void cancelDoesNothingAnyNumberOfTimes() {
    Cancelable cancelable = new NoopCancellable();
    cancelable.cancel();
    cancelable.cancel();
  }
}
