/*
 * Checks that callbacks sharing one holder collect successful query strings by ad unit and record
 * a failure's message in the holder's result. The completion runs only after the third of three
 * callbacks, with a failure counting toward that total.
 */
package sdk.ads.query;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.g0_2;
import com.google.android.gms.ads.query.QueryInfo;
import holder.CallbackHolder;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import result.ErrorResult;

public class AdQueryCallbackTest {
  @Test
  public void completionRunsOnceAfterTheLastRequest() {
    AtomicInteger done = new AtomicInteger();
    // The completion increments done; the 3 matches the number of callbacks below.
    CallbackHolder holder = new CallbackHolder(new ErrorResult(), new g0_2(3, done::incrementAndGet));
    new AdQueryCallback("unit-a", holder).onSuccess(new QueryInfo("query-a"));
    new AdQueryCallback("unit-b", holder).onFailure("no fill");
    assertEquals(0, done.get());
    new AdQueryCallback("unit-c", holder).onSuccess(new QueryInfo("query-c"));
    assertEquals(1, done.get());
    assertEquals("query-a", holder.queries.get("unit-a"));
    assertEquals("query-c", holder.queries.get("unit-c"));
    // The failed unit gets no entry in queries; its message lands in result.error instead.
    assertEquals(2, holder.queries.size());
    assertEquals("no fill", holder.result.error);
  }
}
