// Stand-in for an obfuscated result type (cast target).
package n1;

public class a_2 {
}
