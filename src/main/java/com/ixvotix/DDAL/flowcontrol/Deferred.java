package com.ixvotix.DDAL.flowcontrol;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a set of tasks together and calls one callback when every task has said done:
 * Deferred.newInstance().addTask(a).addTask(b).commit(callback). A task that never calls
 * state.done() keeps the callback from running.
 */
public class Deferred {

    public interface Task {
        void run(State state);
    }

    public interface Callback {
        void run();
    }

    /**
     * Handed to each task; done() counts once per task.
     */
    public class State {
        private boolean done;

        public void done() {
            if (!done) {
                done = true;
                taskDone();
            }
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private int pending;
    private Callback callback;

    public static Deferred newInstance() {
        return new Deferred();
    }

    public Deferred addTask(Task task) {
        tasks.add(task);
        return this;
    }

    /**
     * Starts every task in the order added.
     */
    public void commit(Callback callback) {
        this.callback = callback;
        pending = tasks.size();
        if (pending == 0) {
            callback.run();
            return;
        }
        for (Task task : new ArrayList<>(tasks)) {
            task.run(new State());
        }
    }

    private void taskDone() {
        pending--;
        if (pending == 0 && callback != null) {
            callback.run();
        }
    }
}
