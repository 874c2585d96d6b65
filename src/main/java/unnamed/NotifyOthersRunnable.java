/*
 * When run, calls cancel() on the map value of every key in the group's listeners except the
 * source future, which is matched by identity.
 */
package unnamed;

final public class NotifyOthersRunnable implements java.lang.Runnable
{
	final public ObservedFuture.Group owner;
	final public ObservedFuture source;

	public NotifyOthersRunnable(ObservedFuture.Group owner, ObservedFuture source)
	{
		this.owner = owner;
		this.source = source;
	}

	@Override
	public final void run()
	{
		for (ObservedFuture listener : owner.listeners.keySet())
		{
			if (listener != source) owner.listeners.get(listener).cancel();
		}
	}
}
