/*
 * Turns a LayoutInflater into a GridBinding for the grid screen. It inflates activity_grid_streams
 * with no parent, looks up eight child views by id, and checks them all together. If every one is
 * found, it wraps the root and those views in a GridBinding.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obletix.R;

import app.binding.GridBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Inflates the movies / series browser (activity_grid_streams) into a GridBinding, failing on the
 * first required view that is absent.
 */
public final class GridStreamsBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * This single shared instance can be passed wherever a (LayoutInflater) -> GridBinding
     * function is expected.
     */
    public static final GridStreamsBindingInflater INSTANCE = new GridStreamsBindingInflater();

    public GridStreamsBindingInflater() {
        // Describes this object as a one-argument reference to GridBinding's
        // inflate(LayoutInflater) method, giving the owner, name and JVM signature that Kotlin's
        // function-reference machinery reports.
        super(1, GridBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/binding/GridBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg) {
        // With no parent and no attaching, the root comes back detached, and its own layout_
        // attributes are not applied until something adds it to a parent.
        View view = ((LayoutInflater) inflaterArg).inflate(R.layout.activity_grid_streams, null, false);
        BrowseFrameLayout categoriesLayout = com.bumptech.glide.ViewHelpers.findChild(view, R.id.categories_layout);
        RecyclerView categoriesList = com.bumptech.glide.ViewHelpers.findChild(view, R.id.categories_list);
        AppCompatTextView emptyView = com.bumptech.glide.ViewHelpers.findChild(view, R.id.empty_view);
        AppCompatImageButton searchButton = com.bumptech.glide.ViewHelpers.findChild(view, R.id.search_button);
        AppCompatAutoCompleteTextView searchInput = com.bumptech.glide.ViewHelpers.findChild(view, R.id.search_input);
        BrowseFrameLayout streamsLayout = com.bumptech.glide.ViewHelpers.findChild(view, R.id.streams_layout);
        RecyclerView streamsList = com.bumptech.glide.ViewHelpers.findChild(view, R.id.streams_list);
        AppCompatTextView title = com.bumptech.glide.ViewHelpers.findChild(view, R.id.title);
        // The check runs only after all eight lookups, so the exception does not say which id was
        // missing.
        if (categoriesLayout == null || categoriesList == null || emptyView == null || searchButton == null
                || searchInput == null || streamsLayout == null || streamsList == null || title == null) {
            throw new NullPointerException("Missing required view in activity_grid_streams");
        }
        // The cast needs the layout's root element to be a ConstraintLayout; any other root would
        // throw ClassCastException here.
        return new GridBinding((ConstraintLayout) view, categoriesLayout, categoriesList, emptyView, searchButton,
                searchInput, streamsLayout, streamsList, title);
    }
}
