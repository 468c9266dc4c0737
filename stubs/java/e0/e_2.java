// Stand-in for the obfuscated event store config: c() is how many events one load returns at most.
package e0;

public final class e_2 {
    private final int loadBatchSize;

    public e_2(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    public int c() { return loadBatchSize; }
}
