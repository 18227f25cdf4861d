package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinevio.azkarga.presentation.screen.privorio.view.schedule.PrivorioAltaModificacionProgramacionActivity;

import java.util.List;

/**
 * A charger's schedules, one row each ("HH:mm - HH:mm"); tapping one opens the schedule form to
 * change or delete it.
 */
public class PrivorioSchedulesAdapter extends RecyclerView.Adapter<PrivorioSchedulesAdapter.Holder> {

    private final Activity activity;
    private final long chargerId;
    private final List<Programacion> schedules;
    private final boolean offline;

    public PrivorioSchedulesAdapter(Activity activity, long chargerId, List<Programacion> schedules, boolean offline) {
        this.activity = activity;
        this.chargerId = chargerId;
        this.schedules = schedules;
        this.offline = offline;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 32, 32, 32);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Programacion schedule = schedules.get(position);
        holder.row.setText(DiasFormatter.format(schedule.getStartTime()) + " - " + DiasFormatter.format(schedule.getEndTime()));
        holder.row.setOnClickListener(v -> open(schedule));
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    /** Request 0, as the list reloads after the form returns. */
    private void open(Programacion schedule) {
        Intent intent = new Intent(activity, PrivorioAltaModificacionProgramacionActivity.class);
        intent.putExtra("INTENT_ALTA_MODIFICACION", PrivorioAltaModificacionProgramacionActivity.ScheduleMode.MODIFICACION);
        intent.putExtra("INTENT_SCHEDULE", new Gson().toJson(ProgramacionJson.of(schedule)));
        intent.putExtra("INTENT_SERIAL_NUMBER", Long.toString(chargerId));
        intent.putExtra("privorioModoOffline", offline);
        activity.startActivityForResult(intent, 0);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView row;

        Holder(TextView row) {
            super(row);
            this.row = row;
        }
    }
}
