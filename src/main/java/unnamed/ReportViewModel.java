package unnamed;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privorio.sdk.model.PrivorioSession;
import com.privorio.sdk.model.PrivorioSessionGrouped;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The consumption reports of the charger the home-charger screen holds: the pages of the chart (a
 * year of months, or the months of a year a month of days each), what each page sums, the value the
 * switch shows and the messages for the screen.
 */
public class ReportViewModel extends ViewModel {

    private static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("dd/MM/yyyy");
    private static final Locale SPANISH = new Locale("es", "ES");

    private PrivorioViewModel privorioViewModel;
    private ReportChartType.ReportPeriod period = ReportChartType.ReportPeriod.MESES;
    private ReportChartType.ReportSwitchMode switchMode = ReportChartType.ReportSwitchMode.RIGHT_VALUE;
    private final MutableLiveData<ReportChartType.ReportSwitchMode> switchModeLiveData = new MutableLiveData<>();
    private final MutableLiveData<SnackBarMessage> statusMessage = new MutableLiveData<>();
    private List<String> dateLabels = new ArrayList<>();
    private int selectedPosition;
    private boolean listLoaded;
    private boolean loading;

    public void setPrivorioViewModel(PrivorioViewModel privorioViewModel) {
        this.privorioViewModel = privorioViewModel;
    }

    /** The charger whose sessions the reports sum. */
    public Charger getCharger() {
        return privorioViewModel == null ? null : privorioViewModel.getCharger().getValue();
    }

    public ReportChartType.ReportPeriod getPeriod() {
        return period;
    }

    public ReportChartType.ReportSwitchMode getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(ReportChartType.ReportSwitchMode switchMode) {
        this.switchMode = switchMode;
    }

    public MutableLiveData<ReportChartType.ReportSwitchMode> getSwitchModeLiveData() {
        return switchModeLiveData;
    }

    public MutableLiveData<SnackBarMessage> getStatusMessage() {
        return statusMessage;
    }

    public MutableLiveData<SnackBarMessage> getMessageLiveData() {
        return statusMessage;
    }

    /** The label of each page, by its position. */
    public List<String> getDateLabels() {
        return dateLabels;
    }

    /** The page of the date the screen was opened with. */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isListLoaded() {
        return listLoaded;
    }

    public void setListLoaded(boolean listLoaded) {
        this.listLoaded = listLoaded;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public DateTimeFormatter getFormatter() {
        return FORMATTER;
    }

    /** Placeholder rows shown while a page loads. */
    public List<ReportItem> getSkeletonItems() {
        List<ReportItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) items.add(new ReportItem(null, "", 0f, 0L, 0));
        return items;
    }

    /**
     * The pages of the chart, each its first and last day (dd/MM/yyyy): by months, a year a page from
     * the first year with sessions to this one, the last page selected; by days, a month a page for
     * each month of [items], the page of [date] selected.
     */
    public Map<Integer, Pair<String, String>> buildPages(GroupedSessionsResult result, ReportChartType.ReportPeriod period,
                                                        String date, List<ReportItem> items) {
        this.period = period;
        Map<Integer, Pair<String, String>> pages = new LinkedHashMap<>();
        List<String> labels = new ArrayList<>();
        selectedPosition = 0;
        if (period == ReportChartType.ReportPeriod.DIAS) {
            for (ReportItem item : items == null ? new ArrayList<ReportItem>() : items) {
                LocalDate first = FORMATTER.parseLocalDate(item.getDate()).withDayOfMonth(1);
                if (item.getDate().equals(date)) selectedPosition = pages.size();
                labels.add(monthName(first) + " " + first.getYear());
                pages.put(pages.size(), new Pair<>(FORMATTER.print(first), FORMATTER.print(first.dayOfMonth().withMaximumValue())));
            }
        } else {
            int thisYear = LocalDate.now().getYear();
            int firstYear = thisYear;
            if (result != null && result.getData() != null) {
                for (PrivorioSessionGrouped group : result.getData()) {
                    firstYear = Math.min(firstYear, Integer.parseInt(group.getDateText().substring(0, 4)));
                }
            }
            for (int year = firstYear; year <= thisYear; year++) {
                labels.add(String.valueOf(year));
                pages.put(pages.size(), new Pair<>("01/01/" + year, "31/12/" + year));
            }
            selectedPosition = pages.size() - 1;
        }
        dateLabels = labels;
        return pages;
    }

    /** A year's page from the sessions the cloud summed by month. */
    public ReportPoint buildGroupedPoint(GroupedSessionsResult result, String startDate, String endDate) {
        int year = FORMATTER.parseLocalDate(startDate).getYear();
        float[] energy = new float[12];
        long[] seconds = new long[12];
        int[] sessions = new int[12];
        for (PrivorioSessionGrouped group : result.getData()) {
            if (Integer.parseInt(group.getDateText().substring(0, 4)) != year) continue;
            int month = Integer.parseInt(group.getDateText().substring(5, 7)) - 1;
            energy[month] += group.getEnergy();
            seconds[month] += group.getDurationInSeconds();
            sessions[month] += group.getSessionsCount();
        }
        List<String> labels = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            LocalDate first = new LocalDate(year, month, 1);
            labels.add(monthName(first));
            dates.add(FORMATTER.print(first));
        }
        return point(String.valueOf(year), labels, dates, energy, seconds, sessions);
    }

    /** A month's page from the charger's sessions in it, summed by day. */
    public ReportPoint buildPoint(String startDate, SessionsResult result) {
        LocalDate first = FORMATTER.parseLocalDate(startDate).withDayOfMonth(1);
        int days = first.dayOfMonth().getMaximumValue();
        float[] energy = new float[days];
        long[] seconds = new long[days];
        int[] sessions = new int[days];
        for (PrivorioSession session : result.getData()) {
            LocalDate day = new LocalDate(session.getStartInMillis());
            if (day.getYear() != first.getYear() || day.getMonthOfYear() != first.getMonthOfYear()) continue;
            energy[day.getDayOfMonth() - 1] += session.getEnergy();
            seconds[day.getDayOfMonth() - 1] += session.getDurationInSeconds();
            sessions[day.getDayOfMonth() - 1]++;
        }
        List<String> labels = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            labels.add(String.valueOf(day));
            dates.add(FORMATTER.print(first.withDayOfMonth(day)));
        }
        return point(monthName(first) + " " + first.getYear(), labels, dates, energy, seconds, sessions);
    }

    /** A page with no sessions, for the page starting at [startDate]. */
    public ReportPoint createPoint(String startDate, DateTimeFormatter formatter, String label) {
        LocalDate first = formatter.parseLocalDate(startDate);
        if (period == ReportChartType.ReportPeriod.DIAS) {
            return buildPoint(startDate, new SessionsResult(SessionsResult.ResponseStatus.CORRECTO, null, new ArrayList<>()));
        }
        return buildGroupedPoint(new GroupedSessionsResult(GroupedSessionsResult.ResponseStatus.CORRECTO, null, new ArrayList<>()),
                formatter.print(first), null);
    }

    public List<ReportItem> getItemsFor(ReportPoint point, boolean reversed) {
        return point.getItems();
    }

    /** The total of the page's shown value and its bars. */
    public Pair<String, List<Pair<String, Float>>> getChartData(ReportPoint point) {
        float total = 0f;
        for (Pair<String, Float> value : point.getValues()) total += value.second;
        return new Pair<>(String.format(SPANISH, "Total: %.1f %s", total, point.getUnit()), point.getValues());
    }

    private ReportPoint point(String title, List<String> labels, List<String> dates, float[] energy, long[] seconds, int[] sessions) {
        List<Pair<String, Float>> hours = new ArrayList<>();
        List<Pair<String, Float>> kwh = new ArrayList<>();
        List<ReportItem> items = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            hours.add(new Pair<>(labels.get(i), seconds[i] / 3600f));
            kwh.add(new Pair<>(labels.get(i), energy[i]));
            if (sessions[i] > 0) items.add(new ReportItem(dates.get(i), labels.get(i), energy[i], seconds[i], sessions[i]));
        }
        return new ReportPoint(title, hours, kwh, items, switchMode);
    }

    private static String monthName(LocalDate date) {
        String name = date.monthOfYear().getAsText(SPANISH);
        return name.substring(0, 1).toUpperCase(SPANISH) + name.substring(1);
    }
}
