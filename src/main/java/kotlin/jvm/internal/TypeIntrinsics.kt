package kotlin.jvm.internal

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Casts and function arity checks that report failures as [ClassCastException]s with descriptive messages.
 */
object l {
    /**
     * An object implementing KMappedMarker is always rejected as a MutableList. Any other object goes
     * through the plain cast.
     */
    fun asMutableList(obj: Any?): List<*>? {
        if (obj is KMappedMarker) {
            throwCce(obj, "kotlin.collections.MutableList")
        }

        return castToList(obj)
    }

    fun castToList(obj: Any?): List<*>? {
        try {
            // Null passes the cast. A failed cast is rethrown through throwCce, which strips this class's
            // frames.
            return obj as List<*>?
        } catch(e: ClassCastException) {
            throw throwCce(e)
        }
    }

        /**
         * Throws a [ClassCastException] unless [obj] is null or a function of the given arity.
         *
         * @param obj Object to be cast to a function type.
         */
        fun beforeCheckcastToFunctionOfArity(obj: Any?, arity: Int): Any? {
            // Null always passes, whatever the arity.
            if (obj != null && !isFunctionOfArity(obj, arity)) {
                throwCce(obj, "kotlin.jvm.functions.Function$arity")
            }

            return obj
        }

        /**
         * A FunctionBase reports its own arity. Each fixed interface maps to its type-parameter count minus
         * one, so Function1 gives 1. Any other type gives -1.
         */
        fun getFunctionArity(obj: Any?): Int {
            return when(obj) {
                is FunctionBase<*> -> obj.arity
                is Function0<*> -> 0
                is Function1<*, *> -> 1
                is Function2<*, *, *> -> 2
                is Function3<*, *, *, *> -> 3
                is Function4<*, *, *, *, *> -> 4
                is Function5<*, *, *, *, *, *> -> 5
                is Function6<*, *, *, *, *, *, *> -> 6
                is Function7<*, *, *, *, *, *, *, *> -> 7
                is Function8<*, *, *, *, *, *, *, *, *> -> 8
                is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
                is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
                is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
                is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
                is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
                is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
                is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
                is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
                is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
                is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
                is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
                is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
                is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
                is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
                else -> -1
            }
        }

        /**
         * Checks whether obj is a function with the given arity.
         */
        fun isFunctionOfArity(obj: Any?, arity: Int): Boolean {
            // Both conditions must hold. The -1 from getFunctionArity for unknown types never equals a
            // non-negative arity.
            return obj is Function<*> && getFunctionArity(obj) == arity
        }

        private fun <T : Throwable> sanitizeStackTrace(e: T): T {
            val name = l::class.java.name

            return Intrinsics.sanitizeStackTrace(e, name)
        }

        /**
         * Rethrows [e] with this class's frames removed from its stack trace.
         *
         * @param e Inner [ClassCastException].
         */
        fun throwCce(e: ClassCastException): ClassCastException {
            // Never returns, but the return type lets callers write throw throwCce(e).
            throw sanitizeStackTrace(e)
        }

        /**
         * Throws a [ClassCastException] for the given `as` operator.
         *
         * @param obj Object that was cast.
         * @param type Target type.
         */
        fun throwCce(obj: Any?, type: String) {
            // Gives, for example, "java.lang.String cannot be cast to
            // kotlin.jvm.functions.Function2". A null object gives "null cannot be cast to …".
            throwCce(
                "${obj?.javaClass?.name ?: "null"} cannot be cast to $type"
            )
        }

        /**
         * Throws a [ClassCastException] for the given `as` operator.
         *
         * @param message The exception message.
         */
        fun throwCce(message: String) {
            throw throwCce(ClassCastException(message))
        }
    }
