// Stand-in for an obfuscated JSON serialization runtime type: a polymorphic serializer of a base class.
package q8;

import kotlin.reflect.KClass;

public interface b_2<T> {
    /** The base class. */
    KClass<T> b();
}
