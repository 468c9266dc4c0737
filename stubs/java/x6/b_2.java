// Stand-in for an obfuscated library type: the template container handed to SdkUtils' constructor.
package x6;

public class b_2 {}
