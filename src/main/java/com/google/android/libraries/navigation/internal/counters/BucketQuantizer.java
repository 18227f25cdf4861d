package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.checks.Checks;

/**
 * A timeslot quantizer that merges time periods into fixed-width
 * buckets. Only aligned buckets, of the general form
 * {@code [N * size, (N + 1) * size)} are supported for N &gt;= 0.
 */
public class BucketQuantizer implements TimeQuantizer {

  /**
   * The width of the bucket that this object quantizes to.
   */
  protected final int bucketSize;

  /**
   * Construct a bucket quantizer that merges time periods into buckets
   * of the given size. Only aligned buckets, of the general form
   * {@code [N * bucketSize, (N + 1) * bucketSize)} are supported
   * for N &gt;= 0.
   *
   * @param bucketSize size of each bucket.
   */
  public BucketQuantizer(int bucketSize) {
    // A size of zero would divide by zero, and negative sizes would break the alignment.
    Checks.checkArgument(bucketSize > 0, "bad alias: %s", bucketSize);
    this.bucketSize = bucketSize;
  }

  @Override
  public long quantize(long timeslot) {
    // Rounds down to the start of the bucket: size 60 maps 125 to 120. Division truncates toward
    // zero, so -5 maps to 0, not -60.
    return bucketSize * (timeslot / bucketSize);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BucketQuantizer)) {
      return false;
    }
    BucketQuantizer br = (BucketQuantizer) obj;
    return this.bucketSize == br.bucketSize;
  }

  @Override
  public int hashCode() {
    return bucketSize;
  }
}
