// Stand-in for the ads SDK's task, which can't be had here: play-services-ads is not served.
package unnamed;

public abstract class RunnableTask {
    public abstract void run();

    public static void execute(RunnableTask task) {
        task.run();
    }
}
