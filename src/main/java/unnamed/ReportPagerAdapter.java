package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.prinevio.clientes.cargadores.privorio.presentation.informe.GraficaInformesPrivorioFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The chart pages of the reports: one chart fragment per page, given the page's first and last day as "start|end". */
public class ReportPagerAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, Pair<String, String>> pages = new LinkedHashMap<>();

    public ReportPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setPages(Map<Integer, Pair<String, String>> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Pair<String, String> page = pages.get(position);
        Bundle arguments = new Bundle();
        arguments.putString("FRAGMENT_DATE", page.first + "|" + page.second);
        GraficaInformesPrivorioFragment fragment = new GraficaInformesPrivorioFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
