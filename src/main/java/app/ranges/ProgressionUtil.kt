/*
 * Progression helpers: positive remainders feed the last-element calculation, an iterator walks a
 * Long progression up to its last element, and a Random extension draws from an inclusive
 * LongRange without overflowing at the Long bounds.
 */
package app.ranges

import kotlin.random.Random

/**
 * Kotlin % keeps the dividend's sign; adding b moves mod(-7, 3) from -1 to 2, into 0 until b for
 * positive b.
 */
private fun mod(a: Int, b: Int): Int = (a % b).let { if (it >= 0) it else it + b }

private fun mod(a: Long, b: Long): Long = (a % b).let { if (it >= 0) it else it + b }

/**
 * The last element of the progression from [start] towards [end] by [step]: [end] itself when it
 * is reached, else the last element before it, e.g. 1, 10, 4 gives 9.
 */
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
    // Works on remainders instead of start minus end, so the two bounds are never subtracted; 10,
    // 2, -3 gives mod(10,3)=1, mod(2,3)=2, mod(-1,3)=2, so last is 2+2=4.
    step < 0 -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

internal fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
    step < 0 -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

internal class LongProgressionIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val finalElement = last
    /**
     * Starts exhausted when first already lies past last in the step's direction.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Ends on equality with last rather than passing it, so last must be first plus whole
        // steps; on an empty iterator next equals last and the call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

/** A random value in [range]; an empty range throws IllegalArgumentException. */
internal fun Random.nextLong(range: LongRange): Long = when {
    range.isEmpty() -> throw IllegalArgumentException("Cannot get random in empty range: $range")
    range.last < Long.MAX_VALUE -> nextLong(range.first, range.last + 1)
    // With last at Long.MAX_VALUE, last + 1 would overflow, so the draw shifts down one:
    // nextLong(first - 1, last) + 1 covers first..last; the full Long range falls to plain
    // nextLong().
    range.first > Long.MIN_VALUE -> nextLong(range.first - 1, range.last) + 1
    else -> nextLong()
}
