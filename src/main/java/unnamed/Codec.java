package unnamed;

import java.io.InputStream;

/**
 * Creates objects of the given type or reads them from a stream.
 */
@Deprecated
public interface Codec<T> {
  /**
   * Returns a new object of type T without reading any input.
   */
  public T create();

  /** Reads an object from the given stream. */
  public T parse(InputStream stream);
}
