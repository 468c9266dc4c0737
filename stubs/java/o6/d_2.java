// Stand-in for an obfuscated library type: the internal logger handed to SdkUtils' constructor.
package o6;

public class d_2 {}
