package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The stub server with the endless download held to about 20 MB/s, a fast mobile network: on
 * 127.0.0.1 it would pass 2 GB within the test time, more than the test's int byte count holds.
 */
public class ThrottledStub extends StubServer {
    public ThrottledStub(File dir) {
        super(dir);
    }

    @Override
    void download(HttpExchange x, String last) throws IOException {
        if (PRELOAD.matcher(last).matches()) {
            super.download(x, last);
            return;
        }
        x.sendResponseHeaders(200, 0);
        try (OutputStream out = x.getResponseBody()) {
            while (true) {
                out.write(data);
                Thread.sleep(3);
            }
        } catch (IOException | InterruptedException stopped) {
            // the client closed the connection
        }
    }
}
