// Stand-in for an obfuscated JSON serialization runtime type: a descriptor tied to a class.
package o8;

import kotlin.reflect.KClass;

public final class b_2 implements e_2 {
    public final e_2 a;
    public final KClass<?> b;

    public b_2(e_2 original, KClass<?> kClass) { a = original; b = kClass; }

    @Override public String h() { return a.h(); }

    @Override public Object getKind() { return a.getKind(); }

    @Override public String e(int index) { return a.e(index); }
}
