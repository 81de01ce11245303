/*
 * Base class for workers. It holds the application context and parameters, a stop flag and a stop
 * reason, and leaves starting and stopping to subclasses through two methods that return futures.
 */
package app.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ListenableWorker {

  public final Context appContext;

  public final WorkerParameters workerParams;

  public boolean stopped;

  /**
   * The starting value of -256 is held in an AtomicInteger, so reads and updates from different
   * threads are atomic.
   */
  public final AtomicInteger stopReason = new AtomicInteger(-256);

  /**
   * @param appContext   The {@link Context}
   * @param workerParams Parameters of this worker
   */
  public ListenableWorker(
      Context appContext,
      WorkerParameters workerParams) {
    this.appContext = appContext;
    this.workerParams = workerParams;
  }

  public abstract ListenableFuture startWork();

  public abstract ListenableFuture stop();
}
