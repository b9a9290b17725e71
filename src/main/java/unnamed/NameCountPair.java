/*
 * Stores a name and a count in package-visible fields and exposes them through getters and a
 * string form.
 */
package unnamed;

/**
 * Holds a name and a count.
 */
class NameCountPair implements NamedValue {
  int count;

  String name;

  NameCountPair(Class group, String name, int count) {
    this.name = name;
    this.count = count;
  }

  @Override public String toString() {
    // For name "a" and count 3 this gives "a:3"; a null name prints as "null:3".
    return (getName() + ":" + getCount());
  }

  public String getName() {
    return name;
  }

  public int getCount() {
    return count;
  }
}
