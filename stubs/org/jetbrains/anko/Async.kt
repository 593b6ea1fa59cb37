// Stand-in for Anko's doAsync/uiThread (org.jetbrains.anko), which no registry serves: runs the
// task on a background thread and hands uiThread blocks to the main looper.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val receiver: T)

private val executor = Executors.newCachedThreadPool()
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** A task that throws hands the exception to [exceptionHandler], on the background thread. */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(this)
    return executor.submit<Unit> {
        try {
            context.task()
        } catch (e: Throwable) {
            e.printStackTrace()
            exceptionHandler?.invoke(e)
        }
    }
}

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    if (Looper.myLooper() == Looper.getMainLooper()) f(receiver) else mainHandler.post { f(receiver) }
    return true
}
