/*
 * Wraps a WorkManager stop request as a Runnable that asks the processor to stop the work for the
 * stored token and logs the outcome.
 */
package app.work;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;

import androidx.work.Logger;

public class StopWorkRunnable implements Runnable {
  private static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");
  private final WorkManagerImpl workManagerImpl;
  private final StartStopToken workerWrapper;
  private final boolean stopForeground;

  public StopWorkRunnable(WorkManagerImpl workManagerImpl, StartStopToken workerWrapper, boolean stopForeground) {
    this.workManagerImpl = workManagerImpl;
    this.workerWrapper = workerWrapper;
    this.stopForeground = stopForeground;
  }

  @Override
  public void run() {
    // When stopForeground is set, this calls stopForegroundWork instead of stopWork; either result
    // is only logged at debug level along with the work spec id.
    boolean isStopped =
        stopForeground ?
            workManagerImpl.getProcessor().stopForegroundWork(workerWrapper) :
            workManagerImpl.getProcessor().stopWork(workerWrapper);
    Logger.get().debug(TAG, "StopWorkRunnable for " + workerWrapper.getId().getWorkSpecId() + "; Processor.stopWork = " + isStopped);
  }
}
