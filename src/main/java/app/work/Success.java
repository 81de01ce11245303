package app.work;

public final class Success extends Result {

  public final androidx.work.Data outputData;

  /**
   * Creates a {@link app.work.Result} with an output
   * {@link androidx.work.Data}.
   *
   * @param outputData The {@link androidx.work.Data} holding the output
   */
  public Success(androidx.work.Data outputData) {
    // Stored as given. equals and hashCode dereference it, so a null output makes them throw.
    this.outputData = outputData;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    Success success = (Success) object;
    return outputData.equals(success.outputData);
  }

  @Override
  public int hashCode() {
    // The class-name seed separates this hash from a Failure holding the same data.
    int result = Success.class.getName().hashCode();
    result = 31 * result + outputData.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Success {"
        + "mOutputData=" + outputData
        + '}';
  }
}
