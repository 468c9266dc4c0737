// Stand-in for an obfuscated expression library type: a tokenizing error.
package q5;

public class m_2 extends RuntimeException {
    public m_2(String message) { super(message); }
}
