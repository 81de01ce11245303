package app.work;

public final class Failure extends Result {

  public final i_2 outputData;

  /**
   * A failure always carries i_2.b as its output data.
   */
  public Failure() {
    outputData = i_2.b;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    Failure failure = (Failure) object;
    return outputData.equals(failure.outputData);
  }

  @Override
  public int hashCode() {
    // Seeding with the class name makes a Failure and a Success with equal output data usually
    // hash differently.
    int result = Failure.class.getName().hashCode();
    result = 31 * result + outputData.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Failure {"
        + "mOutputData=" + outputData
        + '}';
  }
}
