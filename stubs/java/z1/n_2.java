// Stand-in for an obfuscated library interface: a factory of new objects.
package z1;

public interface n_2<T> {
    T construct();
}
