/*
 * One-method predicate deciding whether a given string is accepted.
 */
package unnamed;

public interface StringFilter {
	
	boolean accept(String str);
}
