/*
 * Computes the neighbor indices of a current position among size items. One variant wraps around
 * the ends and the other clamps at them. Both return -1 when count is zero or negative.
 */
package app.paging;

public abstract class CircularPosition {
    public final int count;

    public CircularPosition(int count) {
        this.count = count;
    }

    public abstract int getNextIndex();
    public abstract int getPreviousIndex();

    public static final class CyclicPosition extends CircularPosition {
        public final int position;
        public final int size;

        public CyclicPosition(int position, int size) {
            super(size);
            this.position = position;
            this.size = size;
        }

        @Override
        public int getNextIndex() {
            if (this.count <= 0) return -1;
            // Wraps past the last item, e.g. position 4 with size 5 gives 0.
            return (this.position + 1) % this.size;
        }

        @Override
        public int getPreviousIndex() {
            if (this.count <= 0) return -1;
            // Adding size before the modulo keeps the result non-negative, e.g. position 0 with
            // size 5 gives 4, not -1.
            return ((this.position - 1) + this.size) % this.size;
        }
    }

    public static final class BoundedPosition extends CircularPosition {
        public final int position;
        public final int size;

        public BoundedPosition(int position, int size) {
            super(size);
            this.position = position;
            this.size = size;
        }

        @Override
        public int getNextIndex() {
            if (this.count <= 0) return -1;
            // Clamps at the last index, e.g. position 4 with size 5 stays 4.
            return Math.min(this.position + 1, this.size - 1);
        }

        @Override
        public int getPreviousIndex() {
            if (this.count <= 0) return -1;
            // Clamps at zero, so position 0 yields 0 rather than -1.
            return Math.max(0, this.position - 1);
        }
    }
}
