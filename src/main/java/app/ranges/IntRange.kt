package app.ranges

public class IntRange
/**
 * Creates a range from the specified [start] value to the specified [endInclusive] value.
 */
public constructor(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    // All empty ranges are equal whatever their bounds, e.g. IntRange(5, 1) equals IntRange(1, 0).
    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    // Every empty range hashes to -1 so hashCode stays consistent with equals.
    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun isEmpty(): Boolean = first > last

    /** Checks whether the specified [value] belongs to the range. */
    public operator fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * The minimum value of the range.
     */
    public val start: Int get() = first

    /**
     * The maximum value of the range (inclusive).
     */
    public val endInclusive: Int get() = last

    public override fun toString(): String = "$first..$last"

    public companion object {
        /**
         * An empty range of values of type Int.
         */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
