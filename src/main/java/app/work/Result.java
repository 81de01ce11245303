package app.work;

public abstract class Result {

  /**
   * Creates a successful {@link Result}.
   *
   * @return A {@link Result} for a successful unit of work.
   */
  public static Success success() {
    // Shortcut for a Success whose output data is Data.EMPTY.
    return new Success(androidx.work.Data.EMPTY);
  }

}
