// Stand-in for the ads SDK's cache input stream, which can't be had here: play-services-ads is not served.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public class InputBuffer extends FilterInputStream {
    public InputBuffer(InputStream in) {
        super(in);
    }
}
