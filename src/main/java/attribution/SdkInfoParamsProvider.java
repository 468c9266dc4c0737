/*
 * Adds the SDK version and a persistent installation id to the parameter map. The id is migrated
 * from a legacy key, read from storage, or created once and saved, so later calls return the same
 * value.
 */
package attribution;

import params.ParamsProvider;
import storage.KeyValueStorage;
import storage.PrefsStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SdkInfoParamsProvider extends ParamsProvider {
    public final KeyValueStorage storage;

    public SdkInfoParamsProvider(PrefsStorage storage) {
        this.storage = storage;
    }

    @Override
    public Map<String, String> provideParams(HashMap<String, String> params) {
        String pluginVersion = SdkInfo.pluginVersion;
        // With plugin version "x" the value is "1.15.1-x"; a null or empty plugin version gives
        // plain "1.15.1".
        pluginVersion = pluginVersion != null && !pluginVersion.isEmpty() ? String.format("%s-%s", "1.15.1", pluginVersion) : "1.15.1";
        params.put("sdk_version", pluginVersion);

        PrefsStorage prefsStorage = (PrefsStorage) storage;
        String installationId = null;
        // A legacy reference id is migrated to the installation id key
        if (prefsStorage.preferences.contains("tenjinReferenceId")) {
            installationId = prefsStorage.getString("tenjinReferenceId", null);
            // The legacy key is removed as its value moves under the new key, so the migration
            // runs only once.
            prefsStorage.preferences.edit().remove("tenjinReferenceId").apply();
            prefsStorage.putString("analyticsInstallationId", installationId);
        } else {
            installationId = prefsStorage.getString("analyticsInstallationId", null);
        }

        // A missing id gets a random UUID that is saved at once, so the next call finds it.
        if (installationId == null) {
            installationId = UUID.randomUUID().toString();
            prefsStorage.putString("analyticsInstallationId", installationId);
        }
        params.put("analytics_installation_id", installationId);

        return params;
    }
}
