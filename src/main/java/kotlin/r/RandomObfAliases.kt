package kotlin.r

import kotlin.random.Random

/** The shrunk name that PlatformImplementations.kt uses for Random. */
typealias c_2 = Random

/** Stands for the stdlib's internal fallback random, which a typealias cannot reach. */
class b_2 : Random() {
    override fun nextBits(bitCount: Int) = Random.Default.nextBits(bitCount)
}
