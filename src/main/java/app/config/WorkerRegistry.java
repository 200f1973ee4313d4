/*
 * Shares one CommandProcessor per class among many clients, mapping each processor to the set of
 * clients using it. acquire looks for a processor whose exact class matches, or else creates one
 * by reflection, queues an INIT command and starts it on a thread named after its class. release
 * removes a client and closes the processor once its client set is empty. stopAll closes every
 * unfinished processor and then drops all the processors it saw. Lookups and map changes happen
 * under a lock on the map, while close calls are made after leaving that lock.
 */
package app.config;

import app.window.CommandProcessor;
import net.handshake.HandshakeProbe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkerRegistry {
    private static final Map workers = new HashMap();

    private static CommandProcessor findWorker(Class type) {
        CommandProcessor worker = null;
        Iterator iterator = workers.keySet().iterator();

        while (iterator.hasNext() && worker == null) {
            final CommandProcessor candidate = (CommandProcessor) iterator.next();
            // The class must match exactly, so a subclass of type is never found; the first match
            // ends the loop.
            if (candidate.getClass() == type) {
                worker = candidate;
            }//end if
        }//end while

        return worker;
    }

    public static CommandProcessor acquire(Object client, Class type) {
        return getOrCreateWorker(client, type);
    }

    private static CommandProcessor getOrCreateWorker(Object client, Class type) {
        CommandProcessor executor;
        synchronized (workers) {
            if ((executor = findWorker(type)) == null) {
                try {
                    // newInstance needs an accessible no-argument constructor; if it fails, the
                    // exception is logged, executor stays null, nothing is registered and null is
                    // returned.
                    executor = (CommandProcessor) type.newInstance();
                    HandshakeProbe.log(1, new StringBuilder().append("  init ").append(executor.getClass().getName()).toString());
                    executor.enqueue(new Command("INIT"));
                    Set consumers = new HashSet();
                    consumers.add(client);
                    workers.put(executor, consumers);
                    new Thread(executor, executor.getClass().getName()).start();
                } catch (InstantiationException ex) {
                    HandshakeProbe.logWithException(4, WorkerRegistry.class.getName(), ex, "getcalcul()");
                } catch (IllegalAccessException ex) {
                    HandshakeProbe.logWithException(4, WorkerRegistry.class.getName(), ex, "getcalcul()");
                }//end try
            } else if (workers.containsKey(executor)) {
                ((Set) workers.get(executor)).add(client);
            }//end if
        }//end synchronized
        
        return executor;
    }

    // Retire le client ; ferme le processeur lorsqu'il n'a plus aucun client
    public static void release(Object client, Class type) {
        boolean finish = false;

        CommandProcessor executor;
        synchronized (workers) {
            if (((executor = findWorker(type)) != null) && workers.containsKey(executor)) {

                ((Set) workers.get(executor)).remove(client);
                if (((Set) workers.get(executor)).isEmpty()) {
                    workers.remove(executor);
                    // finish is set only for a processor that is not already finished, and the
                    // close call is made after the lock is released.
                    finish = !executor.finished;
                }//end if
            }//end if
        }//end synchronized

        if (finish && executor != null) {
            executor.close();
        }//end if
    }

    public static void stopAll() {
        List processors;

        synchronized (workers) {
            processors = new ArrayList(workers.keySet());
        }

        Iterator iterator = processors.iterator();
        while (iterator.hasNext()) {
            CommandProcessor executor = (CommandProcessor) iterator.next();
            if (!executor.finished) {
                executor.close();
            }//end if
        }//end while

        // Only the processors closed above are dropped, under the lock.
        synchronized (workers) {
            workers.keySet().removeAll(processors);
        }
    }
}
