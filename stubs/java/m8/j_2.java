// Stand-in for an obfuscated JSON serialization runtime type: a serialization strategy.
package m8;

public interface j_2<T> {}
