/*
 * Small Int and Long helpers that clamp values to bounds, build descending and half-open ranges,
 * and pick a random element of a LongRange.
 */
package app.ranges

import kotlin.random.Random

inline fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}


inline fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}

inline fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

/**
 * Clamps into closed bounds: 15.coerceIn(0, 10) is 10 and -3 gives 0, while reversed bounds throw.
 */
inline fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

inline fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}


inline infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

fun LongRange.random(random: Random): Long {
    try {
        return random.nextLong(this)
    } catch (e: IllegalArgumentException) {
        throw NoSuchElementException(e.message)
    }
}

inline infix fun Int.until(to: Int): IntRange {
    // to - 1 would wrap around at Int.MIN_VALUE and no Int lies below it, so the range is empty;
    // otherwise 0 until 3 gives 0..2.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}
