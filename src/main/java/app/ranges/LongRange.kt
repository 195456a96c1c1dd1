package app.ranges

public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1) {
    fun isEmpty(): Boolean = first > last

    /** Checks whether the specified [value] belongs to the range. */
    public operator fun contains(value: Long): Boolean = first <= value && value <= last

    override fun equals(other: Any?): Boolean {
        return other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Folds each 64-bit bound into 32 bits by xoring its high and low halves, e.g. 0..1 hashes
        // to 31 * 0 + 1 = 1.
        return if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * An empty range of values of type Long.
         */
        public val EMPTY: LongRange = LongRange(1, 0)
    }
}
