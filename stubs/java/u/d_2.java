// Stand-in for the obfuscated event priority enum.
package u;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
