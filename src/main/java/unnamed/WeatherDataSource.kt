package unnamed

import com.prinevio.azkarga.data.model.weather.WeatherRequest
import com.prinevio.azkarga.data.model.weather.WeatherResponse
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * What WeatherRepository offers to the tasks and view models.
 */
interface WeatherDataSource {
    @Throws(IOException::class)
    fun getWeather(request: WeatherRequest): Resource<WeatherResponse?>
}
