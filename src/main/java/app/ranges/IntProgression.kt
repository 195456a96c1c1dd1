/*
 * Holds first, last and step of an integer progression; last is pulled back onto the step grid, so
 * first..last by step lists exactly the values produced.
 */
package app.ranges

/**
 * A progression of values of type `Int`.
 */
public open class IntProgression
internal constructor(start: Int, endInclusive: Int, step: Int) {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE gives Int.MIN_VALUE again, so such a step could not be made
        // positive.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Int = start

    public val last: Int = getProgressionLastElement(start, endInclusive, step)

    public val step: Int = step

    // From 5 to 1 by step 1, last is 1 and first > last, so the progression is empty.
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    public companion object {
        public fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression =
            IntProgression(rangeStart, rangeEnd, step)
    }
}
