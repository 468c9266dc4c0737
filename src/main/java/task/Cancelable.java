/*
 * A single-method contract for stopping work that is under way.
 */
package task;

public interface Cancelable {
	void cancel();
}
