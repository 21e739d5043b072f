package w4;

/** Immutable pair of non-negative long bounds. */
public final class w0_2 {

  /** Instance with both bounds zero. */
  public static final w0_2 c = new w0_2(0, 0);

  static {
    // These instances are built and dropped at once; only c is kept.
    new w0_2(Long.MAX_VALUE, Long.MAX_VALUE);
    new w0_2(Long.MAX_VALUE, 0);
    new w0_2(0, Long.MAX_VALUE);
  }

  public final long a;
  public final long b;

  /**
   * Both bounds must be zero or more; a negative value fails the check.
   */
  public w0_2(long toleranceBeforeUs, long toleranceAfterUs) {
    l6.a_2.a(toleranceBeforeUs >= 0);
    l6.a_2.a(toleranceAfterUs >= 0);
    this.a = toleranceBeforeUs;
    this.b = toleranceAfterUs;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    w0_2 other = (w0_2) obj;
    return a == other.a
        && b == other.b;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of each bound feed the hash; a=1, b=2 gives 1*31+2 = 33.
    return ((int) a) * 31 + (int) b;
  }
}
