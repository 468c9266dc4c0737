// Stand-in for an obfuscated library interface implemented by SdkUtils (no members used).
package y6;

public interface a_2 {}
