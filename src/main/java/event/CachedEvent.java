package event;

/** One record on its way to the receiver, as JSON text. */
public final class CachedEvent {
    public String data;

    public CachedEvent(String data) {
        this.data = data;
    }
}
