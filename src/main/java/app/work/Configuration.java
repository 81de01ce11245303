/*
 * Holds a fixed set of work-scheduling settings as final fields, pairing counts and a flag with
 * executors, clocks and factories taken from androidx.work. The constructor sets the numeric
 * fields, the flag and taskFactory from constants, and the other fields come from their
 * initialisers.
 */
package app.work;

import androidx.work.Clock;
import androidx.work.InputMergerFactory;
import androidx.work.RunnableScheduler;
import androidx.work.WorkerFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.Executor;

public final class Configuration {
  /**
   * Each executor field builds its own default androidx.work Configuration and keeps one executor
   * from it.
   */
  public final Executor workerExecutor = new androidx.work.Configuration.Builder().build().getExecutor();
  public final CoroutineDispatcher workerContext = Dispatchers.getDefault();
  public final Executor daemonExecutor = new androidx.work.Configuration.Builder().build().getTaskExecutor();

  public Configuration(androidx.work.Configuration.Builder builder) {
    minThreads = 4;
    maxConcurrency = Integer.MAX_VALUE;
    maxRunnables = 20;
    maxJobs = 8;
    isMarkerEnabled = true;
    taskFactory = new androidx.work.SystemClock();
  }

  public final Clock taskFactory;

  public final int maxConcurrency;

  public final int maxRunnables;

  public final int maxJobs;

  public final boolean isMarkerEnabled;

  /**
   * This is a separate SystemClock instance from the one the constructor stores in taskFactory.
   */
  public final Clock defaultFactory =
    new androidx.work.SystemClock();

  public final WorkerFactory fallbackFactory = androidx.work.DefaultWorkerFactory.INSTANCE;

  public final InputMergerFactory retryFactory = androidx.work.NoOpInputMergerFactory.INSTANCE;

  public final int minThreads;

  public final RunnableScheduler pollTimer =
    new androidx.work.impl.DefaultRunnableScheduler();
}
