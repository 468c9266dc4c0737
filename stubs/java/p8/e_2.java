// Stand-in for an obfuscated JSON serialization runtime type: an encoder and its serializers module.
package p8;

import kotlin.reflect.KClass;

public interface e_2 {
    a_2 b();

    /** Serializers module: the strategy registered for a value's class under a base class, or null. */
    interface a_2 {
        m8.j_2<Object> R(KClass<?> baseClass, Object value);
    }
}
