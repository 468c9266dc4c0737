// Stand-in for an obfuscated expression library type: a callback that is handed an expression context.
package q5;

public interface o_2 {
    void a(a_2 context);
}
