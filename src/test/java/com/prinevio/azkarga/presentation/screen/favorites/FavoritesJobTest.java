package com.prinevio.azkarga.presentation.screen.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityFavoritesBinding;

/** C8: the user's favourite spots are listed by alias; one is deleted after confirming and another renamed, and the backend keeps both. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobTest {

    private MapBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
        // favourites the user added earlier from the spot detail
        backend.post("appfavoritechargepoint/add-favorite-charge-point", "{\"cuprId\":42,\"alias\":\"Casa\"}");
        backend.post("appfavoritechargepoint/add-favorite-charge-point", "{\"cuprId\":43,\"alias\":\"Oficina\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String alias(RecyclerView list, int row) {
        return ((TextView) layout(list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name))
                .getText().toString();
    }

    private JsonArray stored() throws Exception {
        return JsonParser.parseString(backend.get("appfavoritechargepoint/get-favorite-charge-points")).getAsJsonArray();
    }

    @Test
    public void listsDeletesAndRenamesFavourites() throws Exception {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        ActivityFavoritesBinding binding = activity.getBinding();
        RecyclerView list = binding.recyclerView;
        MapBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Casa", alias(list, 0));
        assertEquals("Oficina", alias(list, 1));

        // Select "Casa" and delete it after confirming.
        binding.contentBinding.selectButton.performClick();
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        ShadowLooper.idleMainLooper();
        binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView.Adapter<?> shown = list.getAdapter();
        click(dialog, activity.getString(R.string.general_action_remove_button_text));
        // the list is loaded again from the backend once it has deleted the favourite
        MapBackend.await(() -> list.getAdapter() != shown && list.getAdapter().getItemCount() == 1);
        JsonArray left = stored();
        assertEquals(1, left.size());
        assertEquals(43L, left.get(0).getAsJsonObject().get("cpId").getAsLong());
        assertFalse(activity.isFinishing());

        // Select "Oficina" and give it another alias: the backend keeps it and the list shows it.
        binding.contentBinding.selectButton.performClick();
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        ShadowLooper.idleMainLooper();
        binding.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog edit = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AliasFragment")).requireDialog();
        assertEquals("Oficina", ((TextView) edit.findViewById(R.id.form_first_input)).getText().toString());
        ((TextView) edit.findViewById(R.id.form_first_input)).setText("Trabajo");
        edit.findViewById(R.id.favorite_alias_save_button).performClick();
        MapBackend.await(() -> "Trabajo".equals(alias(list, 0)));
        assertEquals("Trabajo", stored().get(0).getAsJsonObject().get("alias").getAsString());
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
