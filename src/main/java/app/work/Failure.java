/*
 * A Result that marks failed work and carries empty output data.
 */
package app.work;

public final class Failure extends Result {

  public final androidx.work.Data outputData;

  /**
   * A failure always carries Data.EMPTY as its output data.
   */
  public Failure() {
    outputData = androidx.work.Data.EMPTY;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    // Comparing exact classes keeps a Failure from equalling a Success, even when both hold equal
    // output data.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    Failure failure = (Failure) object;
    return outputData.equals(failure.outputData);
  }

  @Override
  public int hashCode() {
    // Seeding with the class-name hash gives a Failure and a Success with the same data different
    // hashes, while equal Failures still hash alike.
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
