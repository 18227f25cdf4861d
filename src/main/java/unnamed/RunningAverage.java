/*
 * Sums float samples and counts them, halving both at Integer.MAX_VALUE so total / count stays
 * roughly the same.
 */
package unnamed;

public class RunningAverage {
    public int count;
    public float total;

    public void add(float sample) {
        total += sample;
        count++;
        if (count == Integer.MAX_VALUE) {
            total = total / 2f;
            count = count / 2;
        }
    }
}
