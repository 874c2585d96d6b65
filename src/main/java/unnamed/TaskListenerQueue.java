package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class TaskListenerQueue<TResult>
{
	@GuardedBy("mLock")
	public Queue<OnCompleteListener<TResult>> listenerQueue;

	@GuardedBy("mLock")
	public boolean draining;

	public final Object lock = new Object();

	/**
	 * Only one thread drains at a time. A concurrent call returns at once, and its listeners are
	 * run by the active drain, including any enqueued during it.
	 */
	public final void drain(Task<TResult> task)
	{
		OnCompleteListener<TResult> next;
		synchronized (lock)
		{
			if (listenerQueue == null || draining)
				return;
			draining = true;
		}
		while (true)
		{
			synchronized (lock)
			{
				next = listenerQueue.poll();
				if (next == null)
				{
					draining = false;
					return;
				}
			}
			// Called outside the lock, so a listener can enqueue further listeners without
			// blocking.
			next.onComplete(task);
		}
	}

	public final void enqueue(OnCompleteListener<TResult> listener)
	{
		synchronized (lock)
		{
			if (listenerQueue == null)
			{
				listenerQueue = new ArrayDeque<OnCompleteListener<TResult>>();
			}
			listenerQueue.add(listener);
		}
	}
}
