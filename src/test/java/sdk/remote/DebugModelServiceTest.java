/*
 * Checks how the debug model service builds a record's sign text from its fields in key order and
 * signs it with the SDK's app key.
 */
package sdk.remote;

import static org.junit.Assert.assertEquals;

import common.SdkProperties;
import core.SdkInstance;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugModelServiceTest {
    @Test
    public void signText_takesNonEmptyFieldsInOrder_andThePlaceholderKeyForRequestCost() throws Exception {
        SdkInstance.InstanceHolder.instance.appKey = "k";
        DebugModelService service = DebugModelService.InstanceHolder.instance;
        JSONObject json = new JSONObject("{_visitor_id:'',_ts:5,_appkey:'a',_account_id:'a1',_event_name:'e'}");
        // The empty _visitor_id is left out, the other fields sort by key with & after each pair,
        // and the signing key is the SDK's "k", not the record's "a".
        assertEquals(SdkProperties.sign("_account_id=a1&_appkey=a&_event_name=e&_ts=5&", "k"), service.buildSignText(json));
        json = new JSONObject("{_event_type:-1,_event_name:'sdkRCRequestCost',_appkey:'a',_visitor_id:'v'}");
        // For sdkRCRequestCost the app key is replaced with the placeholder and _ts=0 is added
        // though absent. _event_type is left out and no trailing & follows.
        assertEquals(SdkProperties.sign("_appkey=APP_KEY_PLACEHOLDER&_event_name=sdkRCRequestCost&_ts=0&_visitor_id=v", "k"),
                service.buildSignText(json));
    }
}
