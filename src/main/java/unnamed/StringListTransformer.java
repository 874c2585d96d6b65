/*
 * Maps a list of strings to another list of strings.
 */
package unnamed;

import java.util.List;

public interface StringListTransformer {

    List<String> transform(List<String> input);
}
