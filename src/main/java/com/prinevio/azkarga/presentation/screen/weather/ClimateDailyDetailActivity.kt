/*
 * Shows a weather detail screen built from a WeatherResponse passed as JSON in the launching
 * intent, plus the place name for its latitude and longitude extras. onCreate inflates the
 * binding, injects dependencies, sets the content and tints the status bar before loadWeatherData
 * runs, so every later step can rely on binding being set. loadWeatherData resolves the locality
 * on a background thread and posts it back to the UI thread. The summary, icon, temperature, list
 * and notices are filled at once from the parsed response.
 */
package com.prinevio.azkarga.presentation.screen.weather

import android.location.Geocoder
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.data.model.weather.DataX
import com.prinevio.azkarga.data.model.weather.Notice
import com.prinevio.azkarga.data.model.weather.WeatherResponse
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView
import es.prinevio.recargaverde.R
import java.io.IOException
import unnamed.AppBaseActivity
import unnamed.ClimateDailyAdapter
import unnamed.ClimateDailyDetailBinding
import unnamed.WeatherIconLoader

class ClimateDailyDetailActivity : AppBaseActivity() {

    /**
     * Assigned first in onCreate, and every other method reads it, so none of them may run before
     * onCreate has set it.
     */
    lateinit var binding: ClimateDailyDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClimateDailyDetailBinding.inflate(layoutInflater)

        AzkargaApplication.getInstance().getAppComponent().inject(this)
        setContentView(binding.root)
        applyStatusBarColor()
        loadWeatherData()
    }

    private fun applyStatusBarColor() {
        applyTint(
            R.color.status_bar_default,
            this.binding.root,
            this.binding.backButton
        )
    }


    private fun loadWeatherData() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.weatherIcon.setOnClickListener { binding.backButton.performClick() }

        // Missing extras default to 0.0, so the geocoder is then asked about latitude 0, longitude
        // 0.
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lng = intent.getDoubleExtra("longitude", 0.0)
        val strJson = intent.getStringExtra("jsonWeatherResponse") ?: ""

        // With no JSON extra the empty string is parsed, for which Gson returns null; the let
        // block below then leaves the views unfilled.
        val moshiAdapter = Gson().fromJson(strJson, WeatherResponse::class.java)
        // Geocoding can block on I/O, so it runs off the main thread, and only the runOnUiThread
        // block touches the views.
        Thread {
            val locality = resolveLocality(lat, lng)
            runOnUiThread {
                binding.locationView.text = locality
                binding.locationView.visibility = View.VISIBLE
            }
        }.start()

        // Everything below needs a parsed response. The first hourly item gives the icon and the
        // temperature, and toInt truncates toward zero, so 21.7 shows as 21 and -0.4 shows as 0.
        moshiAdapter?.let { wResponse ->
            // Summary
            wResponse.daily?.dataListDaily?.let { listDaily ->
                binding.summaryView.text = listDaily[0].summary
            }
            // WeatherIcon
            wResponse.hourly?.dataList?.let { dataList ->
                binding.weatherIcon.setImageDrawable(WeatherIconLoader().load(dataList[0].icon, baseContext))

                // Temperature
                binding.temperatureView.text = dataList[0].temperature.toInt().toString()

                // The hourly dataList feeds the recycler, while the summary above comes from the
                // first daily entry.
                showDailyList(dataList)
            }

            wResponse.notices?.let { notices ->
                notices.filterNotNull().forEach {
                    // Each notice is routed by its type, and two notices of the same type write to
                    // the same views, so the last one wins.
                    showNotice(it)
                }
            }
        }
    }

    /**
     * Returns the locality of the first address the platform Geocoder finds, or null when it finds
     * none or throws IOException. It blocks, so call it off the main thread.
     */
    fun resolveLocality(latitude: Double, longitude: Double): String? {
        var toReturn: String? = null

        val geocoder = Geocoder(baseContext)
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.size > 0) {
                toReturn = addresses[0].locality
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return toReturn
    }

    /**
     * Installs a new layout manager and adapter on each call, then hands the list to that adapter.
     */
    fun showDailyList(list: List<DataX>) {
        binding.rvClimate.layoutManager = LinearLayoutManager(this)
        binding.rvClimate.adapter = ClimateDailyAdapter(baseContext)
        (binding.rvClimate.adapter as? ClimateDailyAdapter).let { adapter ->
            adapter?.setItems(list)
        }
    }

    /**
     * Type 1 fills and shows the alert bubble, and type 2 fills the notice card whose button opens
     * ClimateNoticeBottomSheetFragment. Any other type changes nothing.
     */
    fun showNotice(notice: Notice) {
        when (notice.type) {
            1 -> {
                binding.bubble.bind(
                    BubbleView.Variant.ALERT,
                    notice.title,
                    notice.description,
                )
                binding.bubble.visibility = View.VISIBLE
            }
            2 -> {
                binding.noticeTitle.text = notice.title
                binding.noticeDescription.text = notice.description
                binding.noticeButton.setOnClickListener {
                    ClimateNoticeBottomSheetFragment().show(supportFragmentManager, "climateBottomSheet")
                }
                binding.noticeContainer.visibility = View.VISIBLE
            }
        }
    }

    companion object
}
