// Stand-in for an obfuscated JSON serialization runtime type: a serial descriptor.
package o8;

public interface e_2 {
    /** Serial name. */
    String h();

    Object getKind();

    /** Name of the element at an index. */
    String e(int index);
}
