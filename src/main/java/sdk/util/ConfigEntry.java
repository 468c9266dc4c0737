package sdk.util;

/** One switch from the server's settings. */
public final class ConfigEntry {
    public final Boolean value;

    public ConfigEntry(Boolean value) {
        this.value = value;
    }
}
