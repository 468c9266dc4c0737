// Stand-in for an obfuscated callback type that EventCallbackAdapter also implements (no members used).
package n6;

public interface q_2 {
    interface a_2 {
    }
}
