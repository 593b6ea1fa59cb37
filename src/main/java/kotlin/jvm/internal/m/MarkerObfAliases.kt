package kotlin.jvm.internal.m

/** The shrunk name that the stdlib copies use for KMappedMarker. */
typealias a = kotlin.jvm.internal.markers.KMappedMarker
