/*
 * A task whose kind, fixed by the constructor used, picks its action: kind 0 invokes the stored
 * callback as a no-argument function, and kind 1 sends a frame on the stored connection. Both
 * branches return -1.
 */
package tasks;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import connection.Connection;
import connection.TaskCallback;

public final class CallbackTask extends Task {
    public final Object payload;

    public final int kind;

    public CallbackTask(TaskCallback callback, String name) {
        super(name, true);
        this.kind = 0;
        this.payload = callback;
    }

    @Override
    public final long runTask() {
        int kind = this.kind;

        Object payload = this.payload;

        switch (kind) {
            case 0:
                ((Function0) payload).invoke();
                return -1L;
            default:
                Connection connection = (Connection) payload;
                connection.getClass();

                try {
                    connection.frameWriter.sendFrame(2, 0, false);
                } catch (IOException e) {
                    // A failed write goes to failConnection instead of escaping runTask.
                    connection.failConnection(e);
                }
                return -1L;
        }
    }

    public CallbackTask(String name, Connection payload) {
        super(name, true);
        this.kind = 1;
        this.payload = payload;
    }
}
