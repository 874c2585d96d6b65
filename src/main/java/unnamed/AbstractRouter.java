/*
 * Abstract routing contract: subclasses dispatch a request within a context and expose a primary
 * and a fallback route.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class AbstractRouter
{
	public abstract void dispatch(final RouteRequest request, final RouteContext context);
	public abstract Route getPrimary();
	public abstract Route getFallback();
}
