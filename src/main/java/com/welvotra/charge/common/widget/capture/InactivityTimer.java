/*
 * Runs an InactivityTask for the activity 300 seconds after start, on one daemon thread. Each
 * start cancels any pending task first, so the countdown restarts from zero. shutdown cancels the
 * task and stops the executor, after which a later start throws RejectedExecutionException.
 */
package com.welvotra.charge.common.widget.capture;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 在一段时间无操作后，为Activity执行InactivityTask。
 */
public final class InactivityTimer {

  private static final int AUTO_OFF_DELAY_SECONDS = 300;

  private final Activity activity;
  private final ScheduledExecutorService executor =
          Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
  private ScheduledFuture<?> inactivityTask = null;

  public InactivityTimer(Activity activity) {
    this.activity = activity;
  }

  public void start() {
    cancelTask();
    inactivityTask = executor.schedule(new InactivityTask(activity), AUTO_OFF_DELAY_SECONDS, TimeUnit.SECONDS);
  }

  private void cancelTask(){
    if (inactivityTask != null) {
      // Passing true interrupts the task if it is already running.
      inactivityTask.cancel(true);
      inactivityTask = null;
    }
  }

  public void shutdown() {
    cancelTask();
    executor.shutdown();
  }

  private static final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable);
      // A daemon thread does not keep the JVM alive if the timer is never shut down.
      thread.setDaemon(true);
      return thread;
    }
  }

}
