package com.google.android.exoplayer2;

/** Immutable pair of non-negative long bounds. */
public final class SeekParameters {

  /** Instance with both bounds zero. */
  public static final SeekParameters EXACT = new SeekParameters(0, 0);

  public final long toleranceBeforeUs;
  public final long toleranceAfterUs;

  /**
   * Both bounds must be zero or more; a negative value fails the check.
   */
  public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
    l6.a_2.a(toleranceBeforeUs >= 0);
    l6.a_2.a(toleranceAfterUs >= 0);
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    SeekParameters other = (SeekParameters) obj;
    return toleranceBeforeUs == other.toleranceBeforeUs
        && toleranceAfterUs == other.toleranceAfterUs;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of each bound feed the hash; tolerances 1 and 2 give 1*31+2 = 33.
    return ((int) toleranceBeforeUs) * 31 + (int) toleranceAfterUs;
  }
}
