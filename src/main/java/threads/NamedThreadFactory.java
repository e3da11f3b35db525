/*
 * ThreadFactory that gives every thread it creates the same name and the same daemon flag, both
 * fixed at construction.
 */
package threads;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(daemon);
        return t;
    }

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }
}
