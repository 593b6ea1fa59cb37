package kotlin.jvm.internal

import kotlin.q.b.m
import kotlin.q.b.n
import kotlin.q.b.o
import kotlin.q.b.p
import kotlin.q.b.q
import kotlin.q.b.r
import kotlin.q.b.s
import kotlin.q.b.t
import kotlin.q.b.u
import kotlin.q.b.v
import kotlin.q.b.w

/**
 * Casts and function arity checks that report failures as [ClassCastException]s with descriptive messages.
 */
object l {
    /**
     * An object implementing m.a is always rejected as a MutableList. Any other object goes
     * through the plain cast.
     */
    fun a(obj: Any?): List<*>? {
        if (obj is kotlin.jvm.internal.m.a) {
            h(obj, "kotlin.collections.MutableList")
        }

        return c(obj)
    }

    fun c(obj: Any?): List<*>? {
        try {
            // Null passes the cast. A failed cast is rethrown through g, which strips this class's
            // frames.
            return obj as List<*>?
        } catch(e: ClassCastException) {
            throw g(e)
        }
    }

        /**
         * Throws a [ClassCastException] unless [obj] is null or a function of the given arity.
         *
         * @param obj Object to be cast to a function type.
         */
        fun b(obj: Any?, arity: Int): Any? {
            // Null always passes, whatever the arity.
            if (obj != null && !e(obj, arity)) {
                h(obj, "kotlin.jvm.functions.Function$arity")
            }

            return obj
        }

        /**
         * A g reports its own arity. Each fixed interface maps to its type-parameter count minus
         * one, so l gives 1. Any other type gives -1.
         */
        fun d(obj: Any?): Int {
            return when(obj) {
                is g -> obj.arity
                is kotlin.q.b.a<*> -> 0
                is kotlin.q.b.l<*, *> -> 1
                is p<*, *, *> -> 2
                is q<*, *, *, *> -> 3
                is r<*, *, *, *, *> -> 4
                is s<*, *, *, *, *, *> -> 5
                is t<*, *, *, *, *, *, *> -> 6
                is u<*, *, *, *, *, *, *, *> -> 7
                is v<*, *, *, *, *, *, *, *, *> -> 8
                is w<*, *, *, *, *, *, *, *, *, *> -> 9
                is kotlin.q.b.b_2<*, *, *, *, *, *, *, *, *, *, *> -> 10
                is kotlin.q.b.c_2<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
                is kotlin.q.b.d_2<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
                is kotlin.q.b.e_2<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
                is kotlin.q.b.f_2<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
                is kotlin.q.b.g<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
                is kotlin.q.b.h<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
                is kotlin.q.b.i<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
                is kotlin.q.b.j<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
                is kotlin.q.b.k<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
                is m<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
                is n<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
                is o<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
                else -> -1
            }
        }

        /**
         * Checks whether obj is a function with the given arity.
         */
        fun e(obj: Any?, arity: Int): Boolean {
            // Both conditions must hold. The -1 from d for unknown types never equals a
            // non-negative arity.
            return obj is kotlin.c_2<*> && d(obj) == arity
        }

        private fun <T : Throwable> f(e: T): T {
            val name = l::class.java.name

            return Intrinsics.sanitizeStackTrace(e, name)
        }

        /**
         * Rethrows [e] with this class's frames removed from its stack trace.
         *
         * @param e Inner [ClassCastException].
         */
        fun g(e: ClassCastException): ClassCastException {
            // Never returns, but the return type lets callers write throw g(e).
            throw f(e)
        }

        /**
         * Throws a [ClassCastException] for the given `as` operator.
         *
         * @param obj Object that was cast.
         * @param type Target type.
         */
        fun h(obj: Any?, type: String) {
            // Gives, for example, "java.lang.String cannot be cast to
            // kotlin.jvm.functions.Function2". A null object gives "null cannot be cast to …".
            i(
                "${obj?.javaClass?.name ?: "null"} cannot be cast to $type"
            )
        }

        /**
         * Throws a [ClassCastException] for the given `as` operator.
         *
         * @param message The exception message.
         */
        fun i(message: String) {
            throw g(ClassCastException(message))
        }
    }
