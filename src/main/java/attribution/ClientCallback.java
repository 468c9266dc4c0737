package attribution;

/** The preferences client's callback into the SDK object. */
public final class ClientCallback {
    public final SdkInfo sdk;

    public ClientCallback(SdkInfo sdk) {
        this.sdk = sdk;
    }
}
