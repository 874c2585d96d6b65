/*
 * Wraps one task so that running it calls the task's b().
 */
package unnamed;

public final class TaskRunnable implements td0 {
	public final b30 task;

	public TaskRunnable( b30 task ) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.b();
	}
}
