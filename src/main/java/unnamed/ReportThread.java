/*
 * Runs a new LogWorker on its message in the background once the thread is started.
 */
package unnamed;

public final class ReportThread extends Thread {

	public final String message;

	public ReportThread(ReportGroup group, String message) {
		super();
		this.message = message;
	}

	@Override
	public final void run() {
		new LogWorker().process(message);
	}
}
