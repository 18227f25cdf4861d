package com.prinevio.azkarga.presentation.screen.history;

import android.os.Bundle;
import android.view.Menu;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.HistoryFilters;

import es.prinevio.recargaverde.R;

import unnamed.AppBaseActivity;
import unnamed.HistoryFiltersListener;
import unnamed.HistoryViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Hosts HistoryFiltersFragment, opened from the history screen's filter action and chips. The filters live in the
 * HistoryViewModel of the application-wide store, the same instance the history screen observes, so applying or
 * clearing them here reloads its list.
 */
public class HistoryFiltersActivity extends AppBaseActivity implements HistoryFiltersListener {
    public ScreenViewModelFactory viewModelFactory;
    public HistoryViewModel historyViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_filters);
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        historyViewModel = new ViewModelProvider(AzkargaApplication.getInstance().getViewModelStore(), viewModelFactory).get(HistoryViewModel.class);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.historyFiltersContainer, new HistoryFiltersFragment(this))
                    .commit();
        }
    }

    /** Holds the filter action that HistoryFiltersFragment hides while it is open. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history_filters, menu);
        return true;
    }

    @Override
    public HistoryFilters getSavedFilters() {
        return historyViewModel.getFilters();
    }

    @Override
    public void applyFilters(HistoryFilters filters) {
        historyViewModel.applyFilters(filters);
    }

    @Override
    public void clearFilters() {
        historyViewModel.clearFilters();
    }
}
