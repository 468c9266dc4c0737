// Stand-in for an obfuscated serialization helper in this package: reports a class not registered for polymorphic use.
package com.android.billingclient.api;

import kotlin.reflect.KClass;

public final class b0_2 {
    public static void O(String subClassName, KClass<?> baseClass) {
        throw new IllegalArgumentException("Class '" + subClassName + "' is not registered for polymorphic serialization in the scope of '" + baseClass.getSimpleName() + "'");
    }
}
