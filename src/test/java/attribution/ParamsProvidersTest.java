/*
 * Drives the consent, SDK-info and referrer parameter providers against Robolectric's default
 * shared preferences. Each test seeds those preferences, calls provideParams with a fresh empty
 * map and checks the keys that come back. Consent comes from explicit boolean keys, from a
 * purpose-consent digit string, and from a switch that turns consent output off. The installation
 * id is migrated from a legacy key or newly made, then kept. The referral drops out once a boolean
 * sent flag is stored.
 */
package attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import model.InstallReferrerInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.PrefsStorage;

@RunWith(RobolectricTestRunner.class)
public class ParamsProvidersTest {
  /**
   * The same preference store the providers read in these tests, so writes here are what they see.
   */
  private final SharedPreferences prefs =
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  private final PrefsStorage storage = new PrefsStorage(RuntimeEnvironment.getApplication());

  /**
   * Stores the digit string only when one is given. It builds a new provider on each call, so each
   * result reflects the preferences as they stand at that moment.
   */
  private Map<String, String> consent(String tcf) {
    if (tcf != null) prefs.edit().putString("IABTCF_PurposeConsents", tcf).commit();
    return new ConsentParamsProvider(RuntimeEnvironment.getApplication()).provideParams(new HashMap<>());
  }

  @Test
  public void explicitConsentKeysWinOverTcfString() {
    prefs.edit().putBoolean("TENJIN_GOOGLE_AD_PERSONALIZATION", false)
        .putBoolean("TENJIN_GOOGLE_AD_USER_DATA", true).commit();
    // The explicit keys override the string and come out as set, while the string itself still
    // travels unchanged as iab_tcf.
    Map<String, String> params = consent("1111110");
    assertEquals("false", params.get("ad_personalization"));
    assertEquals("true", params.get("ad_user_data"));
    assertEquals("1111110", params.get("iab_tcf"));
  }

  @Test
  public void tcfStringIsCheckedAndReadAtPurposePositions() {
    // "0011" has only the third and fourth digits set and yields personalization true and user
    // data false. "1000001" has only the first and seventh set and yields the reverse.
    Map<String, String> params = consent("0011");
    assertEquals("true", params.get("ad_personalization"));
    assertEquals("false", params.get("ad_user_data"));
    params = consent("1000001");
    assertEquals("false", params.get("ad_personalization"));
    assertEquals("true", params.get("ad_user_data"));
    // A digit other than 0 or 1 makes the provider leave every key out, iab_tcf included, and so
    // does a thirteen-digit string.
    assertTrue(consent("0012").isEmpty());
    assertTrue(consent("1111111111111").isEmpty());
  }

  @Test
  public void dmaSwitchLeavesConsentOut() {
    prefs.edit().putBoolean("TENJIN_GOOGLE_DMA_DISABLED", true).commit();
    // The switch empties the result even for an all-ones string.
    assertTrue(consent("1111111").isEmpty());
  }

  @Test
  public void installationIdIsMigratedOnceOrMadeOnce() {
    prefs.edit().putString("tenjinReferenceId", "legacy-id").commit();
    SdkInfoParamsProvider provider = new SdkInfoParamsProvider(storage);
    // The legacy value is copied into storage and its old key removed, so the second call still
    // answers it from storage.
    assertEquals("legacy-id", provider.provideParams(new HashMap<>()).get("analytics_installation_id"));
    assertFalse(prefs.contains("tenjinReferenceId"));
    assertEquals("legacy-id", provider.provideParams(new HashMap<>()).get("analytics_installation_id"));

    // Clearing the default preferences drops the migrated id as well, so the provider has to make
    // a new one, which is 36 characters and kept for later calls.
    prefs.edit().clear().commit();
    String made = provider.provideParams(new HashMap<>()).get("analytics_installation_id");
    assertEquals(36, made.length());
    assertEquals(made, provider.provideParams(new HashMap<>()).get("analytics_installation_id"));
  }

  @Test
  public void sdkVersionTakesPluginSuffix() {
    SdkInfoParamsProvider provider = new SdkInfoParamsProvider(storage);
    // pluginVersion is static. An empty value adds no suffix and "gm" is appended after a dash;
    // the last line resets it to null so later tests don't inherit the suffix.
    SdkInfo.pluginVersion = "";
    assertEquals("1.15.1", provider.provideParams(new HashMap<>()).get("sdk_version"));
    SdkInfo.pluginVersion = "gm";
    assertEquals("1.15.1-gm", provider.provideParams(new HashMap<>()).get("sdk_version"));
    SdkInfo.pluginVersion = null;
  }

  @Test
  public void referralIsLeftOutOnceMarkedSent() {
    ReferrerParamsProvider provider = new ReferrerParamsProvider(RuntimeEnvironment.getApplication(), storage);
    provider.playStoreReferral = new InstallReferrerInfo(1, "utm_source=ads", 10, 20);
    // A string "yes" under the sent key doesn't count as sent, so the referral still goes out.
    prefs.edit().putString("tenjinInstallReferrerSent", "yes").commit();
    assertEquals("utm_source=ads", provider.provideParams(new HashMap<>()).get("referrer"));
    // Only a boolean true marks the referral sent, and then the provider adds nothing at all.
    prefs.edit().putBoolean("tenjinInstallReferrerSent", true).commit();
    assertTrue(provider.provideParams(new HashMap<>()).isEmpty());
  }
}
