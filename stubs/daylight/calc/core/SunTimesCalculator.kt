// Stand-in for the sunrise/sunset calculator (daylight.calc.core), which no registry serves: hands
// on to com.luckycatlabs' SunriseSunsetCalculator. Times are "HH:mm" in the given time zone.
package daylight.calc.core

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import daylight.calc.core.model.GeoLocation
import java.util.Calendar

class SunTimesCalculator(location: GeoLocation, timeZone: String) {
    private val calculator = SunriseSunsetCalculator(location.location, timeZone)

    fun sunriseFor(date: Calendar): String = calculator.getOfficialSunriseForDate(date)

    fun sunsetFor(date: Calendar): String = calculator.getOfficialSunsetForDate(date)
}
