/*
 * Holds weather results and an error flag as LiveData for observers. loadWeather shows loading,
 * registers handleResult as the use case's callback, then passes the use case to checkSession.
 * handleResult applies shared response handling and routes each Resource status to the matching
 * LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.data.model.weather.WeatherRequest
import com.prinevio.azkarga.data.model.weather.WeatherResponse
import com.prinevio.core.data.model.Resource

class WeatherViewModel(
    private val getWeatherUse: WeatherUseCase,
    private val useCaseHandler: CredentialsLoader,
) :
    BaseViewModel() {

    private val _weather = MutableLiveData<WeatherResponse?>()
    val weather: LiveData<WeatherResponse?> = _weather

    private val _error = MutableLiveData<Boolean>()
    val errorLive: LiveData<Boolean> = _error

    fun loadWeather(request: WeatherRequest) {
        loadingLiveData.postValue(true)
        getWeatherUse.prepare(request) { resource -> handleResult(resource) }
        useCaseHandler.checkSession(getWeatherUse)
    }

    fun handleResult(result: Resource<WeatherResponse>) {
        val credentialsConfig =
            RequestConfigBuilder()
                .build()
        handleResponseCommonWithConfig(result, credentialsConfig)
        when (result.status) {
            Resource.Status.SUCCESS -> {
                loadingLiveData.postValue(false)
                // Setting value must happen on the main thread, unlike the postValue calls around
                // it.
                if (result.data != null) _weather.value = result.data else _weather.value = null
            }
            Resource.Status.ERROR,
            Resource.Status.API_ERROR -> {
                _weather.value = null
                _error.postValue(true)
            }

            // A token refresh retry resubmits the same prepared use case through checkSession,
            // leaving loading on.
            Resource.Status.REFRESH_TOKEN_RETRY ->
                useCaseHandler.checkSession(getWeatherUse)
            Resource.Status.LOADING -> loadingLiveData.postValue(true)
            else -> {
                // Any other status clears the weather and sets an unknown state internally.
                _weather.value = null
                setUnknownState()
            }
        }
    }

    private val unknownFlag = MutableLiveData<Boolean?>()

    private fun setUnknownState() {
        unknownFlag.value = true
    }
}
