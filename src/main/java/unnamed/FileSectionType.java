/*
 * Maps each section kind to a numeric code, 0 to 4 in declaration order, and back again.
 */
package unnamed;

public enum FileSectionType {
  DEX_FILES(0),
  EXTRA_DESCRIPTORS(1),
  CLASSES(2),
  METHODS(3),
  AGGREGATION_COUNT(4);

  private final long mValue;

  FileSectionType(long value) {
    mValue = value;
  }

  public long getValue() {
    return mValue;
  }

  /**
   * Scans every constant in turn; a code with no match, such as 5, throws IllegalArgumentException
   * naming that code.
   */
  public static FileSectionType fromValue(long value) {
    for (FileSectionType fileSectionType : values()) {
      if (fileSectionType.getValue() == value)
      return fileSectionType;
    }
    throw new IllegalArgumentException("Unsupported FileSection Type " + value);
  }
}
