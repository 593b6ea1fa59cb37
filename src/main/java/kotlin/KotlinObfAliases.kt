package kotlin

/** The shrunk name that the stdlib copies under kotlin/ use for kotlin.Function. */
typealias c_2<R> = kotlin.Function<R>
