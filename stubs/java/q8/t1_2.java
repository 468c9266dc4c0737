// Stand-in for an obfuscated JSON serialization runtime type: a nullable wrapper of a descriptor.
package q8;

import o8.e_2;

public final class t1_2 implements e_2 {
    public final e_2 a;

    public t1_2(e_2 original) { a = original; }

    @Override public String h() { return a.h() + "?"; }

    @Override public Object getKind() { return a.getKind(); }

    @Override public String e(int index) { return a.e(index); }
}
