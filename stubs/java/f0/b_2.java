// Stand-in for the obfuscated store guard; a_2 is the work it runs.
package f0;

public interface b_2 {
    interface a_2 {
        Object execute();
    }
}
