/*
 * Adds ad-consent values to the outgoing parameter map, reading them from the default shared
 * preferences unless a disable flag is set. Each of the two consent flags comes from its own
 * stored boolean when that key is present, and otherwise from the purpose-consents string. A flag
 * that cannot be derived is left out of the map. The raw purpose string is also passed on when it
 * is a run of 1 to 12 zeros and ones.
 */
package attribution;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import params.ParamsProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class ConsentParamsProvider extends ParamsProvider {
    public final Context context;

    public ConsentParamsProvider(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, String> provideParams(HashMap<String, String> params) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // When the disable flag is true the map is returned untouched, so none of the three keys
        // is added.
        if (preferences.getBoolean("TENJIN_GOOGLE_DMA_DISABLED", false)) return params;

        // Stays null, and so its key is omitted, when neither source gives a value; "11" passes
        // the pattern but has no position 3, so it gives false rather than null.
        Boolean adPersonalizationConsentGranted = null;
        if(preferences.contains("TENJIN_GOOGLE_AD_PERSONALIZATION")) {
            adPersonalizationConsentGranted = preferences.getBoolean("TENJIN_GOOGLE_AD_PERSONALIZATION", true);
        } else {
            String tcf = preferences.getString("IABTCF_PurposeConsents", "");

            if (!tcf.isEmpty()) {
                if (Pattern.compile("^[01]{1,12}$").matcher(tcf).matches()) {
                    // Purposes 3 and 4 must both be consented
                    adPersonalizationConsentGranted = true;
                    for (int index : new int[] {3, 4}) {
                        boolean consented = false;
                        // A string shorter than the position counts that purpose as not consented
                        // instead of reading past the end.
                        if (tcf.length() >= index) {
                            consented = tcf.charAt(index - 1) == '1';
                        }
                        if (!consented) {
                            adPersonalizationConsentGranted = false;
                            break;
                        }
                    }
                }
            }
        }

        Boolean adUserDataConsentGranted = null;
        if (preferences.contains("TENJIN_GOOGLE_AD_USER_DATA")) {
            adUserDataConsentGranted = preferences.getBoolean("TENJIN_GOOGLE_AD_USER_DATA", true);
        } else {
            String tcf = preferences.getString("IABTCF_PurposeConsents", "");

            if (!tcf.isEmpty()) {
                if (Pattern.compile("^[01]{1,12}$").matcher(tcf).matches()) {
                    // Purposes 1 and 7 must both be consented
                    adUserDataConsentGranted = true;
                    // For "110111" purpose 1 is '1', but the string has no position 7, so the
                    // result is false.
                    for (int index : new int[] {1, 7}) {
                        boolean consented = false;
                        if (tcf.length() >= index) {
                            consented = tcf.charAt(index - 1) == '1';
                        }
                        if (!consented) {
                            adUserDataConsentGranted = false;
                            break;
                        }
                    }
                }
            }
        }

        String tcf = preferences.getString("IABTCF_PurposeConsents", "");
        if (tcf.isEmpty() || !Pattern.compile("^[01]{1,12}$").matcher(tcf).matches()) {
            tcf = null;
        }

        if (adPersonalizationConsentGranted != null)
            params.put("ad_personalization", adPersonalizationConsentGranted ? "true" : "false");
        if (adUserDataConsentGranted != null)
            params.put("ad_user_data", adUserDataConsentGranted ? "true" : "false");
        if (tcf != null) params.put("iab_tcf", tcf);

        return params;
    }
}
