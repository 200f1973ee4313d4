/*
 * Collects CommandEvent objects in one static list shared by all callers; enqueue only appends to
 * it.
 */
package app.config;

import app.props.CommandEvent;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class CommandQueue {
    private static final List queue = new LinkedList();
    private static final Semaphore semaphore = new Semaphore(1, true);

    public static void enqueue(CommandEvent cmd) {
        queue.add(cmd);
    }

}
