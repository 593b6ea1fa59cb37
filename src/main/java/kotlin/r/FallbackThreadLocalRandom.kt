package kotlin.r

import kotlin.random.Random

/** Stands for the stdlib's internal fallback random, which code outside the stdlib cannot reach. */
class FallbackThreadLocalRandom : Random() {
    override fun nextBits(bitCount: Int) = Random.Default.nextBits(bitCount)
}
