// Stand-in for an obfuscated result listener.
package n1;

public interface b_2 {
    void a(a_2 result);
}
