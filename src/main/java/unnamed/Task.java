/*
 * Contract for a unit of work started through execute.
 */
package unnamed;

public interface Task {
    void execute();
}
