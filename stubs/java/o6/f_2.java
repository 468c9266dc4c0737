// Stand-in for an obfuscated JSON parsing library type: the reason of a parsing error.
package o6;

public enum f_2 { INVALID_VALUE, DEPENDENCY_FAILED, TYPE_MISMATCH, MISSING_VALUE }
