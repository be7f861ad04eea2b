package transport;

/**
 *  Identifies the encoding of a payload by name.
 */
public final class Encoding {
  private final String name;

  /**
   * Null is rejected here so that equals and hashCode can use name without a check.
   */
  private Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  /**
   * Creates a new encoding with a given name.
   *
   * @param name the name of the encoding.
   * @return a new instance of the encoding.
   */
  public static Encoding of(String name) {
    // Each call returns a new instance, so compare encodings with equals, not ==.
    return new Encoding(name);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    return name.equals(((Encoding) o).name);
  }

  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Encoding{"
        + "name=\"" + name + "\""
        + "}";
  }
}
