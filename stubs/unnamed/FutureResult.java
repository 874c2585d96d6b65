// Stand-in for a future the font provider query answers with (androidx internal), which can't be had here.
package unnamed;

import java.util.concurrent.Future;

public interface FutureResult<T> extends Future<T> {
}
