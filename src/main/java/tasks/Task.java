/*
 * Base for named units of work that subclasses run through runTask. queueTime starts at -1 and
 * request at null until assigned, and toString returns the name.
 */
package tasks;

import kotlin.jvm.internal.Intrinsics;

public abstract class Task {

    public final String name;

    public final boolean highPriority;

    public long queueTime;

    public TaskQueue request;

    public Task(String name, boolean highPriority) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.highPriority = highPriority;

        this.queueTime = -1L;
    }

    public abstract long runTask();

    @Override
    public final String toString() {
        return this.name;
    }
}
