package app.work;

import f9.l_2;

import h8.f0_2;

import java.util.concurrent.ExecutorService;

public final class Configuration {
  public final ExecutorService workerExecutor = l_2.h(false);
  public final o8.e_2 workerContext = f0_2.a;
  public final ExecutorService daemonExecutor = l_2.h(true);

  public Configuration(k_2 builder) {
    // Limits are fixed here: at least 4 threads, up to 20 runnables and 8 jobs, and maxConcurrency
    // left at Integer.MAX_VALUE.
    minThreads = 4;
    maxConcurrency = Integer.MAX_VALUE;
    maxRunnables = 20;
    maxJobs = 8;
    isMarkerEnabled = true;
    taskFactory = new k_2(0);
  }

  public final k_2 taskFactory;

  public final int maxConcurrency;

  public final int maxRunnables;

  public final int maxJobs;

  public final boolean isMarkerEnabled;

  public final k_2 defaultFactory =
    new k_2(0);

  public final k_2 fallbackFactory = k_2.a;

  public final k_2 retryFactory = k_2.b;

  public final int minThreads;

  public final a0.l_2 pollTimer =
    new a0.l_2(7);
}
