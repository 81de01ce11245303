/*
 * getInstance lazily creates one shared logger while holding LOCK. Each write method compares the
 * stored threshold with its own android.util.Log level before passing the message on, and
 * createTag builds the prefixed tags.
 */
package app.work;

import android.util.Log;

/**
 * Writes messages to {@link Log} when their level is at or above the
 * configured one.
 */
public final class Logger {

  public static final Object LOCK = new Object();
  public final int logLevel;

  public static volatile Logger instance;

  public static Logger getInstance() {
    synchronized (LOCK) {
      if (instance == null) {
        // 3 equals Log.DEBUG, so the default instance lets messages from every write method here
        // through.
        instance = new Logger(3);
      }
      return instance;
    }
  }

  public Logger(final int level) {
    logLevel = level;
  }

  public static String createTag(String tag) {
    int maxLength = 20;
    int length = tag.length();
    // Tags of 20 or more characters are cut to 20 before the WM- prefix is added, so a 26-letter
    // tag becomes 23 characters; shorter tags are kept whole.
    String tag2 = "WM-" + (length >= maxLength ? tag.substring(0, maxLength) : tag);
    return tag2;
  }

  public final void debug(String tag, String message) {
    // A message is written when the threshold is at or below the method's level. With a threshold
    // of 6, for example, only error and errorWithCause write.
    if (logLevel <= Log.DEBUG) {
      Log.d(tag, message);
    }
  }

  public final void info(String tag, String message) {
    if (logLevel <= Log.INFO) {
      Log.i(tag, message);
    }
  }

  public final void error(String tag, String message) {
    if (logLevel <= Log.ERROR) {
      Log.e(tag, message);
    }
  }

  public final void errorWithCause(String tag, String message,
                                   Throwable throwable) {
    if (logLevel <= Log.ERROR) {
      Log.e(tag, message, throwable);
    }
  }

  public final void warning(String tag, String message) {
    if (logLevel <= Log.WARN) {
      Log.w(tag, message);
    }
  }
}
