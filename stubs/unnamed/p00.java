// Stand-in for the ads SDK's response delivery step (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public final class p00 implements Runnable {
    public final LayoutTask task;
    public final AdResponse response;

    public p00(LayoutTask task, AdResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        LayoutTask.getListener(task).a(response);
    }
}
