package unnamed

import com.prinevio.azkarga.data.model.weather.WeatherRequest
import com.prinevio.azkarga.data.model.weather.WeatherResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * Asks for the weather forecast of a place through the repository's weather interface.
 */
class WeatherUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: WeatherRequest? = null

    fun prepare(request: WeatherRequest, callback: TaskCallback<Resource<WeatherResponse>>) {
        setCallback(callback)
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<WeatherResponse>(null))
        try {
            postResult(request?.let { repositoryManager.weatherInterface?.getWeather(it) })
        } catch (e: IOException) {
            AzkargaLog.log(e.localizedMessage)
            postResult(Resource.error<WeatherResponse>(e.javaClass.toString(), null))
        }
    }
}
