package kotlin.o

import java.lang.reflect.Method

/**
 * Bridge for platform-specific implementations; subclasses may override its members.
 */
open class a {

    /**
     * Adds [exception] to the list of exceptions suppressed for the [cause] exception,
     * where `Throwable.addSuppressed` is available.
     */
    open fun a(cause: Throwable, exception: Throwable)  {
        // If Throwable has no matching addSuppressed, the lookup is null and this call does
        // nothing.
        a_2.a?.invoke(cause, exception)
    }

    /**
     * Creates a new instance of [kotlin.r.c_2] backed by [kotlin.r.b_2].
     */
    open fun b(): kotlin.r.c_2 = kotlin.r.b_2()

    private object a_2 {
        val a: Method?
        val b: Method?

        init {
            // The lookup runs once, the first time a_2 is used.
            val methods = Throwable::class.java.methods

            // Matches the name first and then one Throwable parameter. single() throws if a method
            // with that name has any other parameter count.
            a = methods.firstOrNull({ it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java })
            b = methods.firstOrNull({ it.name == "getSuppressed" })
        }
    }
}
