package kotlin.o

import java.lang.reflect.Method
import kotlin.r.FallbackThreadLocalRandom
import kotlin.random.Random

/**
 * Bridge for platform-specific implementations; subclasses may override its members.
 */
open class PlatformImplementations {

    /**
     * Adds [exception] to the list of exceptions suppressed for the [cause] exception,
     * where `Throwable.addSuppressed` is available.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable)  {
        // If Throwable has no matching addSuppressed, the lookup is null and this call does
        // nothing.
        ReflectThrowable.addSuppressed?.invoke(cause, exception)
    }

    /**
     * Creates a new instance of [Random] backed by [FallbackThreadLocalRandom].
     */
    open fun defaultPlatformRandom(): Random = FallbackThreadLocalRandom()

    private object ReflectThrowable {
        val addSuppressed: Method?
        val getSuppressed: Method?

        init {
            // The lookup runs once, the first time ReflectThrowable is used.
            val methods = Throwable::class.java.methods

            // Matches the name first and then one Throwable parameter. single() throws if a method
            // with that name has any other parameter count.
            addSuppressed = methods.firstOrNull({ it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java })
            getSuppressed = methods.firstOrNull({ it.name == "getSuppressed" })
        }
    }
}
