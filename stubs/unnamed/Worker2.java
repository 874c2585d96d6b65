// Stand-in for an ads SDK internal (a worker run by OwnerTaskRunnable), which can't be had here.
package unnamed;

public abstract class Worker2 {
    public abstract void process();

    public static void process(Worker2 owner) {
        owner.process();
    }
}
