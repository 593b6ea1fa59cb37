package com.melrazo.benjohnson.tootootandroid

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app's launcher activity under Robolectric against the API
 * replacement, follows the screens it opens until the app settles, then prints the screen reached
 * and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher()) as Class<Activity>).setup().get()
        while (true) {
            val next: Intent = try {
                waitFor { shadowOf(activity).nextStartedActivity }
            } catch (e: IllegalStateException) {
                break
            }
            // An intent for another app, such as the permission prompt, leaves the app where it is.
            if (next.component == null) break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
        }
        val root = activity.window.decorView
        println("Screen reached: ${activity.javaClass.simpleName}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach {
            println("Fragment: ${it.javaClass.simpleName}")
        }
        println("Texts: " + texts(root).filter { it.isNotBlank() })
        val file = File("target/screen.png")
        picture(root).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        println("Picture: ${file.absolutePath}")
    }

    private fun launcher(): String {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(org.robolectric.RuntimeEnvironment.getApplication().packageName)
        return org.robolectric.RuntimeEnvironment.getApplication().packageManager
            .queryIntentActivities(intent, 0).first().activityInfo.name
    }

    private fun picture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
