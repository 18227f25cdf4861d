package com.prinevio.azkarga.presentation.screen.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.data.model.weather.WeatherRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;
import unnamed.WeatherViewModel;

/** The forecast for my location is fetched and its detail shows the summary, the hours and the notice. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = new SignedInBackend("wendy@example.com");
        session.backend.weather.put(BackendServer.place(43.26, -2.93), JsonParser.parseString("{"
                + "\"daily\":{\"data\":[{\"summary\":\"Light rain\",\"icon\":3}]},"
                + "\"hourly\":{\"data\":[{\"date\":\"10:00\",\"icon\":3,\"summary\":\"Rain\",\"temperature\":12.4},"
                + "{\"date\":\"11:00\",\"icon\":2,\"summary\":\"Cloudy\",\"temperature\":13.1}]},"
                + "\"notices\":[{\"type\":2,\"title\":\"Wind warning\",\"description\":\"Strong gusts on the coast\"}]}").getAsJsonObject());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void forecastAndNoticeAtMyLocation() {
        FragmentActivity card = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherViewModel weather = new ViewModelProvider(card, AzkargaApplication.getInstance().getAppComponent().viewModelFactory())
                .get(WeatherViewModel.class);
        weather.loadWeather(new WeatherRequest(43.26, -2.93));
        SignedInBackend.await(() -> weather.getWeather().getValue() != null);

        // As the main screen's weather card opens the detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClimateDailyDetailActivity.class)
                .putExtra("latitude", 43.26).putExtra("longitude", -2.93)
                .putExtra("jsonWeatherResponse", new Gson().toJson(weather.getWeather().getValue()));
        ClimateDailyDetailActivity detail = Robolectric.buildActivity(ClimateDailyDetailActivity.class, intent).setup().get();
        assertEquals("Light rain", detail.binding.summaryView.getText().toString());
        assertEquals("12", detail.binding.temperatureView.getText().toString());
        assertEquals(2, detail.binding.rvClimate.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.binding.noticeContainer.getVisibility());
        assertEquals("Wind warning", detail.binding.noticeTitle.getText().toString());

        Tap.shown(detail.binding.noticeButton);
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("climateBottomSheet"));
    }
}
