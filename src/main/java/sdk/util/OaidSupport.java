package sdk.util;

public final class OaidSupport {
    /** The OAID comes from device makers' services, which this build does not bundle. */
    public static boolean isEnabled() {
        return false;
    }
}
