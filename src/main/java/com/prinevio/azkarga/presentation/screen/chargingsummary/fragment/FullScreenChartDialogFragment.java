/*
 * Shows the charging curve of the host ChargingCurveActivity in a full-screen dialog, turned
 * sideways. newInstance puts the orientation and start time in the arguments, and onCreate reads
 * them back. Once the container's first layout pass has run, onViewCreated calls rotateChart, then
 * drawChart, then bindHeader, in that order. drawChart builds two line sets on separate y-axes
 * from the activity's datapoints, each entry's x being its datapoint's list position. Tapping a
 * value puts a marker icon on the entries at that x, and the selectedLeftEntry and
 * selectedRightEntry fields track them so the old icon can be cleared, including in onDestroy.
 */
package com.prinevio.azkarga.presentation.screen.chargingsummary.fragment;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.data.Entry;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingCurveActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ChartMarkerView;
import unnamed.ChartScreenBinding;
import unnamed.DateFormatter;
import unnamed.FeatureFlags;
import unnamed.SuffixValueFormatter;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import unnamed.ChargingDataPoint;
import com.github.mikephil.charting.components.YAxis;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.LineData;
import androidx.annotation.Nullable;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineDataSet;

public class FullScreenChartDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView, so it is null before the view exists, and rotateChart, drawChart and
     * setupCloseButton must only run after that.
     */
    public ChartScreenBinding binding;
    /**
     * Chooses the rotation direction in rotateChart; UNSPECIFIED, the default when no argument is
     * given, turns the container the same way as LANDSCAPE.
     */
    public int userOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Shown as the header label by bindHeader; stays empty when the argument is missing.
     */
    public String startTime = "";
    /**
     * The left-set entry that currently carries a marker icon; null until the first tap, and
     * replaced on each tap that finds a left entry.
     */
    public Entry selectedLeftEntry;
    public Entry selectedRightEntry;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        if (getArguments() != null) {
            // The defaults used here match the field initialisers, so missing keys leave both
            // fields unchanged.
            userOrientation = getArguments().getInt("USER_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            startTime = getArguments().getString("START_TIME", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attach lets the DialogFragment attach the returned root itself.
        binding = ChartScreenBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the marker icons that onValueSelected set on the last selected entries.
        if (selectedLeftEntry != null) {
            selectedLeftEntry.setIcon(null);
        }
        if (selectedRightEntry != null) {
            selectedRightEntry.setIcon(null);
        }
        // Resets this flag to false each time the dialog is destroyed.
        FeatureFlags.getInstance().setFlagW(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window is sized in onStart, where the dialog's window exists, so the dialog
            // fills the screen; the transparent background leaves only the layout's own background
            // visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewTreeObserver vto = binding.container.getViewTreeObserver();
        // The chart is built once the container has been measured, since its size drives the rotation
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // rotateChart reads the container's measured width and height, which are only set
                // after layout, so it must run before the chart is drawn.
                rotateChart();
                // Assumes the host activity is a ChargingCurveActivity; any other host makes this
                // cast throw.
                final List<ChargingDataPoint<Date, Double, Double>> datapoints = ((ChargingCurveActivity) getActivity()).getChartEntries();
                drawChart(datapoints);
                // rotateChart calls requestLayout, which triggers another global layout. Without
                // this removal, each pass would swap width and height again and rebuild the chart.
                binding.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bindHeader();
            }
        });
    }

    private void bindHeader() {
        binding.label.setText(startTime);
        setupCloseButton();
    }

    /**
     * The keys written here must match the ones onCreate reads.
     */
    public static FullScreenChartDialogFragment newInstance(int orientation, String startTime) {
        FullScreenChartDialogFragment fragment = new FullScreenChartDialogFragment();
        Bundle args = new Bundle();
        args.putInt("USER_ORIENTATION", orientation);
        args.putString("START_TIME", startTime);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each entry's x is its datapoint's index, so both sets and the dates label list share one
     * index space. A value of -1.0 is skipped, leaving a gap. For example, left values 50, -1.0
     * and 60 give entries (0,50) and (2,60), while dates still holds three labels.
     */
    public final void drawChart(final List<ChargingDataPoint<Date, Double, Double>> datapoints) {
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        ArrayList<Entry> entriesLeft = new ArrayList<>();
        ArrayList<Entry> entriesRight = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        int count = 0;
        for (ChargingDataPoint<Date, Double, Double> datapoint : datapoints) {
            if (datapoint.getFirst().doubleValue() != -1.0) {
                // Converts the Double to a float through its decimal string form.
                entriesLeft.add(new Entry(count, Float.parseFloat(datapoint.getFirst().toString())));
            }
            if (datapoint.getSecond().doubleValue() != -1.0) {
                entriesRight.add(new Entry(count, Float.parseFloat(datapoint.getSecond().toString())));
            }
            // One label is added for every datapoint, skipped values included, so label i always
            // belongs to x = i.
            dates.add(DateFormatter.format(datapoint.getLeft(), "HH:mm"));
            count++;
        }
        LineDataSet leftDataSet = new LineDataSet(entriesLeft, getString(R.string.section_summary_text_legend_charging_percentage));
        // The left set uses the left axis, which gets the percentage suffix below; the right set
        // uses the right axis, which gets the W suffix.
        leftDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineDataSet rightDataSet = new LineDataSet(entriesRight, getString(R.string.section_summary_text_legend_household_power_consumption));
        rightDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        leftDataSet.setColor(Color.parseColor("#ff7800"));
        leftDataSet.setDrawCircles(false);
        leftDataSet.setDrawValues(false);
        leftDataSet.setLineWidth(1.5f);
        leftDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        rightDataSet.setColor(Color.parseColor("#387002"));
        rightDataSet.setDrawFilled(true);
        rightDataSet.setFillColor(Color.parseColor("#dcebc3"));
        rightDataSet.setDrawCircles(false);
        rightDataSet.setDrawValues(false);
        rightDataSet.setLineWidth(1.5f);
        rightDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // IndexAxisValueFormatter labels x = i with dates.get(i), which works only because x was
        // set from the datapoint index.
        binding.chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dates));
        binding.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.chart.getXAxis().setTextColor(AzkargaApplication.getInstance().getColor(R.color.text_primary));

        binding.chart.getAxisLeft().setValueFormatter(new SuffixValueFormatter(getString(R.string.chart_percentage)));

        binding.chart.getAxisRight().setValueFormatter(new SuffixValueFormatter(getString(R.string.chart_w)));

        binding.chart.getAxisLeft().setTextColor(AzkargaApplication.getInstance().getColor(R.color.text_primary));
        binding.chart.getAxisRight().setTextColor(AzkargaApplication.getInstance().getColor(R.color.text_primary));

        lineDataSets.add(leftDataSet);
        lineDataSets.add(rightDataSet);
        LineData data = new LineData(lineDataSets);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getLegend().setForm(Legend.LegendForm.LINE);
        binding.chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        binding.chart.getLegend().setTextColor(AzkargaApplication.getInstance().getColor(R.color.text_primary));
        binding.chart.setData(data);

        binding.chart.setTouchEnabled(true);
        // The marker receives the full datapoints list, including the entries skipped as -1.0.
        ChartMarkerView markerView = new ChartMarkerView(requireContext(), R.layout.chart_marker_view, datapoints);
        binding.chart.setMarker(markerView);
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Truncates the tapped x back to the datapoint index it was created from.
                int index = (int) e.getX();
                // A set can hold fewer entries than there are datapoints when -1.0 values were
                // skipped, so each set is searched for an entry at that x value on its own.
                Entry selectedPercentage = entryAtX(leftDataSet, index);
                if (selectedPercentage != null) {
                    if (selectedLeftEntry != null) {
                        selectedLeftEntry.setIcon(null);
                    }
                    // The previous entry's icon is cleared first, so at most one entry per set
                    // carries a marker. If a set has no entry at this x, its earlier marker is
                    // left in place.
                    selectedPercentage.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.circle_shape_tangerine_marker));
                    selectedLeftEntry = selectedPercentage;
                }
                Entry selectedPower = entryAtX(rightDataSet, index);
                if (selectedPower != null) {
                    if (selectedRightEntry != null) {
                        selectedRightEntry.setIcon(null);
                    }
                    selectedPower.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.circle_shape_olive_marker));
                    selectedRightEntry = selectedPower;
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        binding.chart.setExtraOffsets(0f, 0f, 0f, 15f);
        // Tells the chart its data changed, then redraws it.
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
        binding.chart.refreshDrawableState();
    }

    /**
     * Scans the set linearly and returns the first entry whose truncated x equals x, or null when
     * that datapoint's value was skipped.
     */
    private static Entry entryAtX(LineDataSet dataSet, int x) {
        for (Entry entry : dataSet.getValues()) {
            if ((int) entry.getX() == x) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Turns the container a quarter turn and swaps its width and height so the chart is shown sideways.
     */
    public final void rotateChart() {
        // Both sizes are read before the layout params are changed below. For example, with width
        // 1080 and height 600, the container shifts 240 right and 240 up and is laid out 600 wide
        // by 1080 tall. Turned a quarter turn about its centre, it then covers the original 1080
        // by 600 area.
        int width = binding.container.getWidth();
        int height = binding.container.getHeight();

        // PORTRAIT turns the other way from LANDSCAPE. Any other orientation value leaves the
        // rotation as it is, but the shift and the size swap still apply.
        switch (userOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                binding.container.setRotation(90);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                binding.container.setRotation(270);
                break;
            default:
                break;
        }

        binding.container.setTranslationX((width - height) / 2f);
        binding.container.setTranslationY((height - width) / 2f);

        ViewGroup.LayoutParams params = binding.container.getLayoutParams();
        params.height = width;
        params.width = height;
        // The layout params were changed in place, so a new layout has to be requested for them to
        // take effect.
        binding.container.requestLayout();
    }

    public final void setupCloseButton() {
        // Configures the shared header for this dialog: a visible title and close button, with
        // both arrows hidden but still taking up space.
        binding.includedHeader.title.setText(getString(R.string.section_summary_text_title_charging_graph));
        binding.includedHeader.title.setVisibility(View.VISIBLE);
        binding.includedHeader.closeButton.setVisibility(View.VISIBLE);
        binding.includedHeader.closeButton.setBackgroundResource(R.drawable.ic_cross_dark);
        binding.includedHeader.leftArrow.setVisibility(View.INVISIBLE);
        binding.includedHeader.rightArrow.setVisibility(View.INVISIBLE);
        binding.includedHeader.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog leads to onDestroy, which clears the marker icons and the
                // flag.
                dismiss();
            }
        });
        // getDimension returns pixels as a float, and the cast truncates it to whole pixels.
        binding.includedHeader.closeButton.getLayoutParams().width = (int) getResources().getDimension(R.dimen.close_button_size_2);
        binding.includedHeader.closeButton.getLayoutParams().height = (int) getResources().getDimension(R.dimen.close_button_size_2);
    }
}
