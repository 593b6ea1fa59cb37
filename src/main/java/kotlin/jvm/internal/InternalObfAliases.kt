package kotlin.jvm.internal

/** The shrunk name that TypeIntrinsics.kt uses for FunctionBase. */
typealias g = kotlin.jvm.internal.FunctionBase<*>
