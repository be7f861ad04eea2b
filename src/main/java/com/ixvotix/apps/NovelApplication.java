package com.ixvotix.apps;

import android.app.Application;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import analytics3.RemoteConfigManager;
import app.util.AppContextHolder;

import com.ixvotix.apps.workers.CancelRetryNotificationDatabaseWorker;
import com.ixvotix.apps.workers.DeleteNovelDatabaseDeprecatedWorker;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The Hilt application: every injection base gets its components from the one built here. onCreate
 * does the start-up work that the rest of the code expects done once per process.
 */
@HiltAndroidApp(Application.class)
public class NovelApplication extends Hilt_NovelApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    AppContextHolder.getInstance().init(this);
    RemoteConfigManager.getInstance().fetch();
    enqueueStartUpWorkers();
  }

  /**
   * One-time workers that nothing else enqueues, started once per process. Running one again does
   * no harm.
   */
  private void enqueueStartUpWorkers() {
    WorkManager workManager = WorkManager.getInstance(this);
    workManager.enqueue(OneTimeWorkRequest.from(DeleteNovelDatabaseDeprecatedWorker.class));
    workManager.enqueue(OneTimeWorkRequest.from(CancelRetryNotificationDatabaseWorker.class));
  }
}
