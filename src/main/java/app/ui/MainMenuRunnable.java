/*
 * Runs one of three main menu tasks on the activity, chosen by the action code given at
 * construction. Action 0 builds the menu adapter and attaches it to the menu list. Action 1 shows
 * the "not connected" label with an access-point-off icon. Any other code acts on the first menu
 * entry: after a boot start it clicks that entry, and otherwise it only focuses it.
 */
package app.ui;

import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.settings.PrefsBindingActionScreens;
import app.ui.adapters.MainMenuAdapter;

import com.obletix.R;
import com.obletix.activities.MainMenuActivity;

public final class MainMenuRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 builds the menu, 1 marks the network as down, and any other value
     * handles the first entry.
     */
    public final int action;
    public final MainMenuActivity activity;

    public MainMenuRunnable(MainMenuActivity mainMenuActivity, int i) {
        this.action = i;
        this.activity = mainMenuActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        MainMenuActivity mainMenuActivity = this.activity;
        switch (i) {
            case 0:
                // The adapter is sized from the menu list's measured width, which Android reports
                // as 0 until the view has been measured, so this action needs the list to be laid
                // out first.
                mainMenuActivity.menuAdapter = new MainMenuAdapter(mainMenuActivity, mainMenuActivity.getBinding().mainMenu.getMeasuredWidth(), new PrefsBindingActionScreens(13, mainMenuActivity));
                RecyclerView recyclerView = mainMenuActivity.getBinding().mainMenu;
                MainMenuAdapter mainMenuAdapter = mainMenuActivity.menuAdapter;
                // Kotlin's guard for an uninitialized lateinit property; the field was just
                // assigned, so the throw is not reached on this path.
                if (mainMenuAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
                    throw null;
                }
                recyclerView.setAdapter(mainMenuAdapter);
                break;
            case 1:
                mainMenuActivity.getBinding().networkInfo.setText(mainMenuActivity.getString(R.string.not_connected));
                AppCompatTextView networkLabel = mainMenuActivity.getBinding().networkInfo;
                IconicsDrawable iconDrawable = new IconicsDrawable(mainMenuActivity, CommunityMaterial.Icon.cmd_access_point_off);
                // Invalidation is turned off while the color and size are set, then turned back on
                // with a single redraw, so each setter does not repaint on its own.
                iconDrawable.setInvalidationEnabled(false);
                iconDrawable.invalidateSelf();
                IconicsDrawableExtensionsKt.setColorInt(iconDrawable, mainMenuActivity.getColor(R.color.focused));
                IconicsConvertersKt.setSizeDp(iconDrawable, 18);
                iconDrawable.setInvalidationEnabled(true);
                iconDrawable.invalidateSelf();
                iconDrawable.invalidateSelf();
                // The relative end slot puts the icon after the text in left-to-right layouts and
                // before it in right-to-left ones.
                networkLabel.setCompoundDrawablesRelative(null, null, iconDrawable, null);
                break;
            default:
                // Returns null while position 0 has not been laid out, so running this before the
                // adapter has bound its first item does nothing.
                RecyclerView.ViewHolder viewHolder = mainMenuActivity.getBinding().mainMenu.findViewHolderForAdapterPosition(0);
                if (viewHolder != null) {
                    View view = viewHolder.itemView;
                    if (view != null) {
                        // after a boot start the first entry is opened directly when configured to
                        BaseBundle extras = mainMenuActivity.getIntent().getExtras();
                        // A missing extras bundle or a missing flag counts as false, so normal
                        // launches only move focus.
                        if (extras != null && extras.getBoolean("started_with_boot", false)
                                && mainMenuActivity.getPrefs().getStartToLiveStreams()) {
                            // Once only: later layout passes (back from live TV) just focus.
                            mainMenuActivity.getIntent().removeExtra("started_with_boot");
                            view.performClick();
                        } else {
                            view.requestFocus();
                        }
                    }
                }
                break;
        }
    }
}
