/*
 * Wraps a flag lookup as a Callable: call reads the key's value from the store obtained for the
 * given source.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableAdRequest
  implements Callable
{
  public final FlagSource source;
  public final FlagKey request;

  public CallableAdRequest(FlagSource flagSource, FlagKey flagKey)
  {
    source = flagSource;
    request = flagKey;
  }
  
  @Override
  public final Object call()
  {
    return request.readValue(FlagSource.getStore(source));
  }
}
