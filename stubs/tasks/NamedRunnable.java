// Stand-in for an HTTP client's internal named runnable (not served here) that app/util3's
// SerialExecutor.Runner extends: it runs execute() on a thread named after the task, then gives the
// thread its name back.
package tasks;

public abstract class NamedRunnable implements Runnable {
    protected final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }

    protected abstract void execute();
}
