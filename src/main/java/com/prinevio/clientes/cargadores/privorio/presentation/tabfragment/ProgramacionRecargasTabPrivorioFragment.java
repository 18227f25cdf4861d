/*
 * Shows the selected charger's recharge schedules as a list, with a message panel for empty, full
 * or failed results and an add button that opens the add-schedule screen. onCreate takes a
 * PrivorioViewModel2 from the hosting activity's ViewModelProvider, so the fragment shares its
 * schedules, events, loading flag and selected charger with that activity. onCreateView binds the
 * views, registers the observers and then asks for schedules. The schedules observer turns each
 * result into list, message and button state and clears the loading flag. New events and a
 * successful return from the add screen both trigger a refetch.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.tabfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinevio.clientes.cargadores.privorio.presentation.PrivorioActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.programacion.AltaModificacionProgramacionPrivorioActivity;

import java.util.List;

import unnamed.BaseFragment2;
import unnamed.Charger;
import unnamed.IdResources;
import unnamed.LayoutIds;
import unnamed.ScheduleAdapter;
import unnamed.ScheduleRequest;
import unnamed.ChargerSchedule;
import unnamed.ScreenTracker;
import unnamed.StringResources;
import unnamed.PrivorioError;
import unnamed.PrivorioEvent;
import unnamed.PrivorioViewModel2;

public class ProgramacionRecargasTabPrivorioFragment extends BaseFragment2 {
    // Maximum number of schedules per charger
    private static final int NUMBER_OF_SCHEDULES = 4;

    /**
     * Set in onCreate; it stays null if no activity was available there.
     */
    public PrivorioViewModel2 viewModel;

    /**
     * These view fields are assigned by ProgramacionRecargasTabPrivorioFragment_ViewBinding when
     * inflateLayout calls ButterKnife.bind, so they are null before that.
     */
    @BindView
    public LinearLayout layoutBotonTabProgramacion;
    @BindView
    public LinearLayout layoutMensajeDeAviso;
    @BindView
    public TextView layoutMensajeDeAvisoTv1;
    @BindView
    public TextView layoutMensajeDeAvisoTv2;
    @BindView
    public RecyclerView programRecycler;

    /**
     * Without a selected charger this only shows the error panel; otherwise the fetched result
     * arrives through the schedules observer, which also clears the loading flag.
     */
    public final void loadSchedules() {
        Charger chargerSelected = getViewModel().getSelectedCharger().getValue();

        if (chargerSelected != null) {
            getViewModel().getLoading().postValue(true);
            getViewModel().fetchSchedules(getViewLifecycleOwner());
        }
        else {
            showErrorMessage();
        }
    }

    public final void showSchedules(final PrivorioActivity privorioActivity, final List<ChargerSchedule> schedulesSectionList) {
        setupRecycler(programRecycler, privorioActivity, schedulesSectionList);

        // Example: 0 schedules shows the button and the empty message, 2 shows the button and no
        // message, 4 hides the button and shows the full message.
        setButtonVisible(schedulesSectionList.isEmpty() || schedulesSectionList.size() < NUMBER_OF_SCHEDULES);

        if (schedulesSectionList.isEmpty()) {
            showEmptyListMessage();
        } else if (schedulesSectionList.size() == NUMBER_OF_SCHEDULES) {
            showFullListMessage();
        }
    }

    public final void setViewModelObservers() {
        getViewModel().getSchedules().observe(getViewLifecycleOwner(), new Observer<Pair<List<ChargerSchedule>, PrivorioError>>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onChanged(final @Nullable Pair<List<ChargerSchedule>, PrivorioError> schedulesAndError) {
                hideMessages();

                // Only a non-null list with no error counts as success; an empty list still
                // succeeds and reaches the empty-message branch.
                if (schedulesAndError != null && schedulesAndError.second == null && schedulesAndError.first != null) {
                    showSchedules((PrivorioActivity) getLifecycleActivity(), schedulesAndError.first);
                } else {
                    showErrorMessage();
                }

                // Posted after both branches so the loading indicator always ends, whatever the
                // result.
                getViewModel().getLoading().postValue(false);
            }
        });

        getViewModel().getEvents().observe(getViewLifecycleOwner(), new Observer<PrivorioEvent>() {
            @Override
            public void onChanged(final @Nullable PrivorioEvent privorioEvent) {
                // Si un nuevo evento se ha recibido se procede a la recarga de las planificaciones
                if (privorioEvent != null && isVisible()) {
                    getViewModel().fetchSchedules(getViewLifecycleOwner());
                }
            }
        });
    }

    public final PrivorioViewModel2 getViewModel() {
        return viewModel;
    }

    public final void setViewModel(final PrivorioViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public final View inflateLayout(final LayoutInflater inflater, final ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // binding must come before hideMessages, which uses the bound fields.
        View view = inflater.inflate(LayoutIds.fragment_programacion_recargas_tab_privorio, container, false);
        ButterKnife.bind(this, view);
        hideMessages();
        return view;
    }

    public final void setupRecycler(final RecyclerView recyclerView, final PrivorioActivity activity, final List<ChargerSchedule> schedulesSectionList) {
        recyclerView.setVisibility(View.VISIBLE);
        final Charger chargerSelected = getViewModel().getSelectedCharger().getValue();

        // With no selected charger the recycler becomes visible but keeps whatever adapter it had.
        if (chargerSelected != null) {
            recyclerView.setAdapter(new ScheduleAdapter(chargerSelected.getId(), activity, this, schedulesSectionList));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    public final void hideActivityBar() {
        final PrivorioActivity privorioActivity = (PrivorioActivity) getLifecycleActivity();
        if (privorioActivity != null) {
            privorioActivity.getActivityBar().setVisibility(View.GONE);
        }
    }

    public void hideMessages() {
        // The recycler is hidden here too; setupRecycler makes it visible again on success.
        programRecycler.setVisibility(View.GONE);
        layoutMensajeDeAviso.setVisibility(View.GONE);
    }

    public final void setButtonVisible(final boolean visible) {
        if (visible) {
            // The button is found inside the button layout by the same id the binding wires to
            // onBotonAccionClicked.
            final Button buttonAddSchedule = layoutBotonTabProgramacion.findViewById(IdResources.boton_accion);
            buttonAddSchedule.setText(getFragmentContext().getString(StringResources.add_schedule_button));
            layoutBotonTabProgramacion.setVisibility(View.VISIBLE);
        } else {
            layoutBotonTabProgramacion.setVisibility(View.GONE);
        }
    }

    public void showErrorMessage() {
        layoutMensajeDeAviso.setVisibility(View.VISIBLE);
        layoutMensajeDeAvisoTv1.setText(getFragmentContext().getString(StringResources.schedule_error_title));
        layoutMensajeDeAvisoTv2.setText(getFragmentContext().getString(StringResources.schedule_error_message));
    }

    public final void showEmptyListMessage() {
        layoutMensajeDeAviso.setVisibility(View.VISIBLE);
        layoutMensajeDeAvisoTv1.setText(getFragmentContext().getString(StringResources.schedule_empty_title));
        layoutMensajeDeAvisoTv2.setText(getFragmentContext().getString(StringResources.schedule_empty_message));
    }

    public final void showFullListMessage() {
        layoutMensajeDeAviso.setVisibility(View.VISIBLE);
        layoutMensajeDeAvisoTv1.setText(getFragmentContext().getString(StringResources.schedule_full_title));
        layoutMensajeDeAvisoTv2.setText(getFragmentContext().getString(StringResources.schedule_full_message));
    }

    public final ChargerSchedule buildDefaultSchedule(final List<ChargerSchedule> schedulesSectionList) {
        // Returns a request for the first id from 0 to 3 that no schedule uses. Example: ids {0,
        // 1, 3} match at i = 0, 1 but not 2, so a request is built at i = 2. When all four ids are
        // taken it returns null, which Gson serialises as "null".
        for (int i = 0; i < NUMBER_OF_SCHEDULES; i++) {
            boolean scheduleFound = false;

            for (final ChargerSchedule schedule : schedulesSectionList) {
                if (!scheduleFound && schedule.getId() == i) {
                    scheduleFound = true;
                }
            }

            if (!scheduleFound) {
                return new ScheduleRequest(1, "", "", false, false, false, false, false, false, false, 0, 0);
            }
        }

        return null;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflateLayout(inflater, container);
        // Observers are registered before the first fetch so its result is not missed.
        setViewModelObservers();
        loadSchedules();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideActivityBar();
        // The screen is reported on every resume, not just on first display.
        ScreenTracker.trackScreen(getLifecycleActivity(), "productos/privorio/punto-recarga/programacion-recarga");
    }

    @OnClick
    public void onBotonAccionClicked() {
        // Does nothing unless a charger is selected and a schedule list has been loaded.
        final Charger chargerSelected = getViewModel().getSelectedCharger().getValue();

        if (chargerSelected != null) {
            final Pair<List<ChargerSchedule>, PrivorioError> schedulesAndError = getViewModel().getSchedules().getValue();

            if (schedulesAndError != null && schedulesAndError.first != null) {
                final Gson gson = new Gson();
                final Intent addModifyIntent = new Intent(getFragmentContext(), AltaModificacionProgramacionPrivorioActivity.class);
                addModifyIntent.putExtra("INTENT_ALTA_MODIFICACION", AltaModificacionProgramacionPrivorioActivity.Operation.ALTA);
                addModifyIntent.putExtra("INTENT_SCHEDULE", gson.toJson(buildDefaultSchedule(schedulesAndError.first)));
                addModifyIntent.putExtra("INTENT_SERIAL_NUMBER", Long.toString(chargerSelected.getId()));
                // Request code 0 is the one onActivityResult checks before refetching.
                startActivityForResult(addModifyIntent, 0);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final PrivorioActivity privorioActivity = ((PrivorioActivity) getLifecycleActivity());

        // Only a successful return from the add screen, with the activity still attached, triggers
        // a refetch with the loading flag on.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && privorioActivity != null) {
            getViewModel().getLoading().postValue(true);
            getViewModel().fetchSchedules(getViewLifecycleOwner());
        }
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity available the view model is left unset.
        if (getLifecycleActivity() != null) {
            setViewModel(new ViewModelProvider(getLifecycleActivity()).get(PrivorioViewModel2.class));
        }
    }
}
