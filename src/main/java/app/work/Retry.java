/*
 * A Result that carries no data, so all of its instances compare equal.
 */
package app.work;

public final class Retry extends Result {

  public Retry() {
    // Do nothing.
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash, taken from the class name, agrees with equals treating every Retry as
    // equal.
    return Retry.class.getName().hashCode();
  }

  @Override
  public String toString() {
    return "Retry";
  }
}
