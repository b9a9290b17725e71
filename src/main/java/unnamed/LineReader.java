/*
 * Declares one method that turns a log string and a long oldLen into a list of lines.
 */
package unnamed;

import java.util.List;

public interface LineReader {
	List<String> readLines(String log, long oldLen); 
}
