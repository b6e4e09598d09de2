/*
 * Starts LoadingActivity under Robolectric after registering androidx.startup's
 * InitializationProvider, and checks the first frame of the loading screen: the text the switcher
 * shows and a visible progress bar whose max is 100.
 */
package com.obletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.obletix.activities.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher activity shows the loading screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void launchShowsTheLoadingScreen() throws Exception {
        // Runs the startup initializers before the activity is built, under the app id plus
        // androidx-startup as the authority.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.obletix.androidx-startup");
        Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        TextSwitcher info = activity.findViewById(R.id.loading_info);
        assertNotNull(info);
        // getCurrentView is the child on screen, not the one waiting for the next text.
        TextView shown = (TextView) info.getCurrentView();
        assertEquals(activity.getString(R.string.start_loading_info), shown.getText().toString());

        ProgressBar progress = activity.findViewById(R.id.loading_progress);
        assertNotNull(progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(100, progress.getMax());
    }
}
