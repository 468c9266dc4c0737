// Stand-in for an obfuscated expression library type: an expression context.
package q5;

public class a_2 {}
