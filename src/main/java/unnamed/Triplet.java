/*
 * An immutable group of three ints, with a mutable builder as a second way to create one. Builder
 * fields left unset stay 0, so setFirst(5).build() yields (5, 0, 0). Triplet does not override
 * equals or hashCode, so two triplets compare by identity.
 */
package unnamed;

/**
 * A Triplet is a three-position group of values containing one value per group.
 */
public class Triplet {

    public final int first;
    public final int second;
    public final int third;

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public Triplet(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static class TripletBuilder {
        public int first;
        public int second;
        public int third;

        public TripletBuilder setThird(int third) {
            this.third = third;
            return this;
        }

        public TripletBuilder setFirst(int first) {
            this.first = first;
            return this;
        }

        /**
         * Copies the current values without validation; the builder can be changed and reused
         * afterwards without affecting triplets already built.
         */
        public Triplet build() {
            return new Triplet(first, second, third);
        }

        public TripletBuilder setSecond(int second) {
            this.second = second;
            return this;
        }
    }
}
