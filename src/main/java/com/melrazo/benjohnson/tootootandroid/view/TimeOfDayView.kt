/*
 * Header view that inflates a time-of-day scene and chooses sunrise, sunset, day or night by
 * comparing the current hour with sunrise and sunset hours computed for fixed coordinates. It then
 * shows and animates the matching sun, moon, stars, clouds and background. The animations read
 * view sizes, which are zero before layout, so the work starts from onLayout. Every branch ends by
 * calling revealContents on the listener, so setOnScreenReadyListener must run before the first
 * layout, or reading the lateinit fragment throws.
 */
package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location
import com.melrazo.benjohnson.tootootandroid.dashboard.CasesViewListener
import com.melrazo.educationtwo.R
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeOfDayView : RelativeLayout {
    /**
     * Set by inflateView; View.inflate with a parent returns that parent, so this refers to this
     * layout, and every child lookup goes through it.
     */
    lateinit var view: View
    lateinit var fragment : CasesViewListener
    /**
     * Stays false until a layout pass whose changed flag is false, so until then each layout
     * reruns updateTimeOfDay.
     */
    private var animated = false

    /**
     * Length in milliseconds of every cloud move and background slide.
     */
    var animationTime: Long = 3000

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflateView()
    }

    private fun animateClouds() {
        val cloud1 = view.findViewById<ImageView>(R.id.iv_cloud1)

        cloud1.visibility = View.VISIBLE
        cloud1.x = 0f
        cloud1.y = 0f
        // Moves scale with the layout width, e.g. at 1080 px cloud1 drifts 540 px right, cloud4
        // 270 px and cloud5 360 px.
        cloud1.animate().translationXBy(view.width.toFloat() / 2).setDuration(animationTime).start()

        val cloud2 = view.findViewById<ImageView>(R.id.iv_cloud2)
        cloud2.visibility = View.VISIBLE
        // cloud2 starts one cloud width past the right edge and travels one full view width left,
        // while cloud3 starts at the right edge and moves in by its own width.
        cloud2.x = view.width.toFloat() + cloud2.width
        cloud2.y = (cloud2.height * 2).toFloat()
        cloud2.animate().translationXBy(-view.width.toFloat()).setDuration(animationTime).start()

        val cloud3 = view.findViewById<ImageView>(R.id.iv_cloud3)
        cloud3.visibility = View.VISIBLE
        cloud3.x = view.width.toFloat()
        // The rows of cloud3 and cloud5 are derived from cloud2's height.
        cloud3.y = (cloud2.height * 2).toFloat()
        cloud3.animate().translationXBy(-cloud3.width.toFloat()).setDuration(animationTime).start()

        val cloud4 = view.findViewById<ImageView>(R.id.iv_cloud4)
        cloud4.visibility = View.VISIBLE
        cloud4.x = 0f
        cloud4.y = 0f
        cloud4.animate().translationXBy(view.width.toFloat() / 4).setDuration(animationTime).start()

        val cloud5 = view.findViewById<ImageView>(R.id.iv_cloud5)
        cloud5.visibility = View.VISIBLE
        cloud5.x = 0f
        cloud5.y = (cloud2.height * 2.5).toFloat()
        cloud5.animate().translationXBy(view.width.toFloat() / 3).setDuration(animationTime).start()
    }

    private fun animateSun() {
        val sun = view.findViewById<ImageView>(R.id.iv_sun)
        sun.visibility = View.VISIBLE
        // Offsetting by half its size puts the sun's centre on the top-left corner.
        sun.x = -sun.width.toFloat() / 2
        sun.y = -sun.height.toFloat() / 2
        sun.startAnimation(AnimationUtils.loadAnimation(context, R.anim.abc_fade_in))
    }

    private fun animateFullSun(sunrise : Boolean) {
        val sun = view.findViewById<ImageView>(R.id.iv_full_sun)
        sun.visibility = View.VISIBLE
        sun.y = 0f
        // For sunrise the left edge sits half a sun width from the left, and for sunset half a
        // width short of the right edge, e.g. width 1080 and sun 200 give x 100 or 980.
        val horizontalOffset = if (sunrise)
            sun.width.toFloat()/2
        else
            view.width - sun.width.toFloat()/2


        sun.x = horizontalOffset
        sun.startAnimation(AnimationUtils.loadAnimation(context, R.anim.abc_fade_in))
    }

    private fun updateTimeOfDay() {

        val latitude = "53.4800000"
        val longitude = "-2.5000000"
        val dst = "Europe/London"

        val location = Location(latitude, longitude)

        // Today's sunrise and sunset are computed for the location in the given time zone.
        val calculator = SunriseSunsetCalculator(location, dst)

        val dateFormat = SimpleDateFormat("HH:mm")

        val calendar = Calendar.getInstance()

        val currentLocalTime = dateFormat.format(calendar.time)
        val sunriseTime = calculator.getOfficialSunriseForDate(Calendar.getInstance()).toString()
        val sunsetTime = calculator.getOfficialSunsetForDate(Calendar.getInstance()).toString()

        // Only the hour part of each time is compared
        val current = currentLocalTime.toString().replace(":", "").take(2).toInt()
        // Removing the colon and keeping two characters leaves the hour, e.g. "06:52" becomes
        // "0652", then "06", then 6.
        val sunrise = sunriseTime.toString().replace(":", "").take(2).toInt()
        val sunset = sunsetTime.toString().replace(":", "").take(2).toInt()

        // With integer hours this test holds only when the current hour equals the sunrise hour,
        // e.g. sunrise at 6 matches 6:00 to 6:59. The sunset branch works the same way.
        if (current < sunrise + 1 && current > sunrise - 1) {
            view.background = ContextCompat.getDrawable(context, R.color.bg_sunset_underlay)
            animateClouds()
            animateFullSun(true)
            val bgView = view.findViewById<View>(R.id.view_tod_bg)

            bgView.background = ContextCompat.getDrawable(context, R.drawable.bg_sunset)
            bgView.visibility = View.VISIBLE
            // The background starts one height above its place and slides down into position.
            bgView.translationY = (-bgView.height).toFloat()
            bgView.animate().translationYBy(bgView.height.toFloat()).setDuration(animationTime).start()

        } else if (current < sunset + 1 && current > sunset - 1) {
            view.background = ContextCompat.getDrawable(context, R.color.bg_sunset_underlay)
            animateClouds()
            animateFullSun(false)
            val bgView = view.findViewById<View>(R.id.view_tod_bg)

            bgView.background = ContextCompat.getDrawable(context, R.drawable.bg_sunset)
            bgView.visibility = View.VISIBLE
            bgView.translationY = (-bgView.height).toFloat()
            bgView.animate().translationYBy(bgView.height.toFloat()).setDuration(animationTime).start()

        } else if (current > sunrise && current < sunset) {
            // Reached only for hours strictly between the sunrise and sunset hours.
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.daytime_bg))
            val bgView = view.findViewById<View>(R.id.view_tod_bg)
            bgView.background = ContextCompat.getDrawable(context, R.drawable.bg_daytime)
            bgView.visibility = View.VISIBLE
            bgView.translationY = (-bgView.height).toFloat()
            bgView.animate().translationYBy(bgView.height.toFloat()).setDuration(animationTime).start()
            animateSun()
            animateClouds()

        } else {
            // Night covers every remaining hour, before sunrise and after sunset.
            view.background = ContextCompat.getDrawable(context, R.color.nightime_bg)

            val stars = view.findViewById<ImageView>(R.id.iv_stars)
            stars.visibility = View.VISIBLE
            val moon = view.findViewById<ImageView>(R.id.iv_moon)
            moon.visibility = View.VISIBLE
            val bgView = view.findViewById<View>(R.id.view_tod_bg)
            bgView.background = ContextCompat.getDrawable(context, R.drawable.bg_nighttime)
            bgView.visibility = View.VISIBLE
            bgView.translationY = (-bgView.height).toFloat()
            bgView.animate().translationYBy(bgView.height.toFloat()).setDuration(animationTime).start()
        }
        // Runs after whichever branch was taken, each time updateTimeOfDay runs.
        fragment.revealContents()

    }

    fun inflateView() {
        view = inflate(context, R.layout.view_tod, this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!animated) {
            updateTimeOfDay()
            // A pass with changed true leaves animated false, e.g. a first pass with changed true
            // and a second with changed false run the scene twice and then stop.
            if (!changed) animated = true
        }
    }

    /**
     * Stores the listener that updateTimeOfDay notifies. It must be set before the first layout.
     */
    fun setOnScreenReadyListener(fragment : CasesViewListener) {
        this.fragment = fragment

    }
}
