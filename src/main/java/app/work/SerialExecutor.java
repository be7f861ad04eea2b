/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped Executor. execute queues
 * each task wrapped in a SerialTask and starts it only when none is active. When a task finishes,
 * its wrapper schedules the next queued one under the shared lock.
 */
package app.work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;


public class SerialExecutor implements androidx.work.impl.utils.taskexecutor.SerialExecutor {

  private final Executor executor;
  private final ArrayDeque<SerialTask> tasks;
  private Runnable active;
  final Object lock;

  public SerialExecutor(Executor executor) {
    this.executor = executor;
    this.tasks = new ArrayDeque<>();
    this.lock = new Object();
  }

  static class SerialTask implements Runnable {

    final SerialExecutor serialExecutor;
    final Runnable runnable;

    SerialTask(SerialExecutor serialExecutor, Runnable runnable) {
      this.serialExecutor = serialExecutor;
      this.runnable = runnable;
    }

    public void run() {
      try {
        this.runnable.run();
      } finally {
        // The finally block schedules the next task even when this one throws, so the queue does
        // not stall.
        synchronized (this.serialExecutor.lock) {
          this.serialExecutor.scheduleNext();
        }
      }
    }
  }

  void scheduleNext() {
    Runnable runnable = tasks.poll();
    active = runnable;
    if(runnable != null) executor.execute(runnable);
  }

  @Override
  public void execute(Runnable runnable) {
    synchronized(lock) {
      this.tasks.add(new SerialTask(this, runnable));
      if (active == null) {
        scheduleNext();
      }
    }
  }

  @Override
  public boolean hasPendingTasks() {
    synchronized(lock) {
      return !this.tasks.isEmpty();
    }
  }

}
