package app.ui;

import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailsBinding;
import app.settings.PrefsBindingAction;
import app.ui.adapters.MainMenuAdapter;

import com.obletix.R;
import com.obletix.activities.MainMenuActivity;

public final class MainMenuRunnable implements Runnable {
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
                int initialValue = MainMenuActivity.initialValue;
                // Must run after layout, because the adapter is sized from the list's measured
                // width, which is 0 before measuring.
                mainMenuActivity.menuAdapter = new MainMenuAdapter(mainMenuActivity, ((DetailsBinding) mainMenuActivity.getBinding()).items.getMeasuredWidth(), new PrefsBindingAction(13, mainMenuActivity));
                RecyclerView recyclerView = ((DetailsBinding) mainMenuActivity.getBinding()).items;
                MainMenuAdapter mainMenuAdapter = mainMenuActivity.menuAdapter;
                if (mainMenuAdapter == null) {
                    ye.j.k("menuAdapter");
                    throw null;
                }
                recyclerView.setAdapter(mainMenuAdapter);
                break;
            case 1:
                int initialValue2 = MainMenuActivity.initialValue;
                ((DetailsBinding) mainMenuActivity.getBinding()).summaryText.setText(mainMenuActivity.getString(R.string.not_connected));
                AppCompatTextView appCompatTextView = ((DetailsBinding) mainMenuActivity.getBinding()).summaryText;
                // Redraw is suspended while tint and size are set, then resumed, so the icon draws
                // only once configured.
                yc.d_2 iconDrawable = new yc.d_2(mainMenuActivity, dd.c_2.cmd_access_point_off);
                iconDrawable.m = false;
                iconDrawable.invalidateSelf();
                o5.a0_2.o(iconDrawable, mainMenuActivity.getColor(R.color.focused));
                // Size 18 goes to the icon helper; its unit is set there.
                gg.u_2.o(iconDrawable, 18);
                iconDrawable.m = true;
                iconDrawable.invalidateSelf();
                iconDrawable.invalidateSelf();
                appCompatTextView.setCompoundDrawablesRelative(null, null, iconDrawable, null);
                break;
            default:
                int initialValue3 = MainMenuActivity.initialValue;
                // The first item's holder is null until the list has bound it, and then nothing
                // happens.
                s4.x0 viewHolder = ((DetailsBinding) mainMenuActivity.getBinding()).items.H(0);
                if (viewHolder != null) {
                    View view = viewHolder.w;
                    if (view != null) {
                        // after a boot start the first entry is opened directly when configured to
                        BaseBundle extras = mainMenuActivity.getIntent().getExtras();
                        // Opening live streams directly needs both the boot start extra and the
                        // preference; otherwise the first entry only gets focus.
                        if (extras != null && extras.getBoolean("started_with_boot", false)
                                && mainMenuActivity.getPrefs().getStartToLiveStreams()) {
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
