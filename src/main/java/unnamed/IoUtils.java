/*
 * Stream helpers: copy moves bytes through a 1024-byte buffer, toByteArray collects a stream into
 * memory by way of copy, and closeQuietly closes without throwing IOException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

public final class IoUtils {
  private static final int MAX_BUFFER_SIZE = 1024;

  /**
   * A null argument does nothing and an IOException from close is swallowed, so it can run in
   * finally blocks without hiding another exception.
   */
  public static void closeQuietly(@Nullable Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
      }
    }
  }

  public static long copy(InputStream inputStream, OutputStream outputStream, boolean close) throws IOException {
    return copyWithBuffer(inputStream, outputStream, close, MAX_BUFFER_SIZE);
  }

  public static long copyWithBuffer(InputStream inputStream, OutputStream outputStream, boolean close, int bufferSize) throws IOException {
    long sum = 0;
    byte[] buffer = new byte[bufferSize];
    try {
      while (true) {
        // The loop stops only when read returns -1; a read of zero bytes adds nothing and the loop
        // continues.
        int readCount = inputStream.read(buffer, 0, bufferSize);
        if (readCount != -1) {
          sum += readCount;
          outputStream.write(buffer, 0, readCount);
        } else {
          break;
        }
      }
    } finally {
      // With close set, both streams are closed even when a read or write throws, and that
      // exception still propagates.
      if (close) {
        closeQuietly(inputStream);
        closeQuietly(outputStream);
      }
    }
    return sum;
  }

  public static byte[] toByteArray(InputStream inputStream, boolean close) throws IOException {
    ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
    copy(inputStream, arrayOutputStream, close);
    return arrayOutputStream.toByteArray();
  }
}
