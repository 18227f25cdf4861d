package unnamed;

import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.prinevio.azkarga.domain.model.Schedule;

import java.util.List;

import es.prinevio.recargaverde.R;

/**
 * A spot's weekly schedule as text: one "Day: 9:00 - 20:00" entry per schedule with a day and a
 * range (days named from dias_semana, 1 = first entry), each on its own line, or all on one line
 * separated by commas when singleLine is set. Empty ranges ("00:00 - 00:00") are left out.
 */
public final class ScheduleFormatter {

    private ScheduleFormatter() {
    }

    public static Spanned format(Context context, List<Schedule> schedules, boolean singleLine) {
        String[] daysOfWeek = context.getResources().getStringArray(R.array.dias_semana);
        StringBuilder text = new StringBuilder();
        for (Schedule schedule : schedules) {
            Long day = schedule.getNumDiaSem();
            String range = schedule.horary("-");
            if (day == null || range == null || day < 1 || day > daysOfWeek.length) {
                continue;
            }
            if (text.length() > 0) {
                text.append(singleLine ? ", " : "<br>");
            }
            text.append(daysOfWeek[day.intValue() - 1]).append(": ").append(range);
        }
        return HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
