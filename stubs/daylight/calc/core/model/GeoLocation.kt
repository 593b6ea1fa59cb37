// Stand-in for the sunrise/sunset library's location (daylight.calc.core), which no registry
// serves: hands on to com.luckycatlabs' SunriseSunsetCalculator.
package daylight.calc.core.model

import com.luckycatlabs.sunrisesunset.dto.Location

class GeoLocation(latitude: String, longitude: String) {
    val location = Location(latitude, longitude)
}
