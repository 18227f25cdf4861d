/*
 * Abstract data binding that declares the views of the fragment_search_bar layout: an app bar, a
 * search view, a list with its recycler, header, empty-state and progress areas, two texts and an
 * included search bar binding. inflate creates an instance through ViewDataBinding.inflateInternal
 * using the default data binding component. This class itself only stores references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prinevio.dependencies.customviews.azkarga.customsearch.SimpleSearchCustomView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class SearchActivityBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout bottomLayout;
    public final FrameLayout frameContainer;
    public final LinearLayout listLayout;
    public final ImageView logoImage;
    public final RecyclerView recyclerList;
    public final SearchBarBinding searchBarBinding;
    public final SimpleSearchCustomView searchView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout emptyStateLayout;
    public final FrameLayout progressContainer;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * Parameters do not follow field order; each is matched by assignment. The three
     * ConstraintLayout parameters go to bottomLayout, headerLayout and emptyStateLayout, and the
     * two FrameLayouts go to frameContainer and progressContainer, in that order. Same-typed swaps
     * compile silently.
     */
    public SearchActivityBinding(Object obj, View view, int i, AppBarLayout layout, ConstraintLayout layoutA, ImageView imageView, FrameLayout frame, SimpleSearchCustomView customView, LinearLayout layoutB, ConstraintLayout layoutC, RecyclerView rec, ConstraintLayout layoutD, FrameLayout frameB, TextView textA, TextView textB, SearchBarBinding cell) {
        super(obj, view, i);
        this.appBar = layout;
        this.bottomLayout = layoutA;
        this.logoImage = imageView;
        this.frameContainer = frame;
        this.searchView = customView;
        this.listLayout = layoutB;
        this.headerLayout = layoutC;
        this.recyclerList = rec;
        this.emptyStateLayout = layoutD;
        this.progressContainer = frameB;
        this.titleText = textA;
        this.messageText = textB;
        this.searchBarBinding = cell;
    }

    public static SearchActivityBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchActivityBinding inflateWithComponent(LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root is returned detached.
        // The cast requires the binding created for this layout to be a subclass of this class.
        return (SearchActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_bar, null, false, dataBindingComponent);
    }
}
