/*
 * Wraps a WorkManager start request as a Runnable; when run, it asks the WorkManagerImpl's
 * processor to start the work for the stored token with the given runtime extras.
 */
package app.work;

import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;

public class StartWorkRunnable implements Runnable {
  private StartStopToken workerWrapper;
  private WorkerParameters.RuntimeExtras runtimeExtras;
  private WorkManagerImpl workManagerImpl;

  public StartWorkRunnable(WorkManagerImpl workManagerImpl, StartStopToken workerWrapper, WorkerParameters.RuntimeExtras runtimeExtras) {
    this.workManagerImpl = workManagerImpl;
    this.workerWrapper = workerWrapper;
    this.runtimeExtras = runtimeExtras;
  }

  @Override
  public void run() {
    workManagerImpl.getProcessor().startWork(workerWrapper, runtimeExtras);
  }
}
