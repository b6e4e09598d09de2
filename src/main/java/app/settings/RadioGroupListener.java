/*
 * Turns a radio group selection on the display preferences screen into a stored string preference.
 * kind picks one of three handlers: 0 maps the checked id to a SortOrder, 1 maps it to a
 * NavAction, and any other value maps it to a CategoryAction. Each result is saved through the
 * owner's view model as its toString() value. The checked id is compared with button ids from the
 * owner's CategoriesBinding, so that binding must be available whenever a selection changes.
 */
package app.settings;

import android.widget.RadioGroup;

import app.binding.CategoriesBinding;
import prefs.CategoryAction;
import prefs.NavAction;
import prefs.SortOrder;
import settings.DisplayKeys;
import kotlin.jvm.internal.Intrinsics;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which of the owner's radio groups this listener handles.
    public final int kind;
    public final DisplayPreferencesFragment owner;

    public RadioGroupListener(DisplayPreferencesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                DisplayPreferencesFragment displayPreferencesFragment = this.owner;
                // An id matching neither sortNone nor sortLiveCategories, including -1 when a
                // RadioGroup is cleared, is stored as LIVE_STREAMS.
                displayPreferencesFragment.getViewModel().putString(DisplayKeys.listShownAtLiveStreamsStart, (i == ((CategoriesBinding) displayPreferencesFragment.getBinding()).sortNone.getId() ? SortOrder.NONE : i == ((CategoriesBinding) displayPreferencesFragment.getBinding()).sortLiveCategories.getId() ? SortOrder.LIVE_CATEGORIES : SortOrder.LIVE_STREAMS).toString());
                break;
            case 1:
                Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                DisplayPreferencesFragment displayPreferencesFragment2 = this.owner;
                // Only navHideList gives HIDE_LIST; every other id, -1 included, gives
                // UP_ONE_LEVEL.
                NavAction navAction = i == ((CategoriesBinding) displayPreferencesFragment2.getBinding()).navHideList.getId() ? NavAction.HIDE_LIST : NavAction.UP_ONE_LEVEL;
                displayPreferencesFragment2.getViewModel().putString(DisplayKeys.backButtonBehaviourWithList, navAction.toString());
                // Saves first, then hands the same action to the owner's selectListModeRadio.
                displayPreferencesFragment2.selectListModeRadio(navAction);
                break;
            default:
                Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                DisplayPreferencesFragment displayPreferencesFragment3 = this.owner;
                int id = ((CategoriesBinding) displayPreferencesFragment3.getBinding()).actionShowLiveCategories.getId();
                CategoryAction categoryAction = CategoryAction.SHOW_LIVE_CATEGORIES;
                // The result is kept in the owner's noListBackAction field before saving, so the
                // fragment holds the last choice. Ids that match none of the three buttons fall
                // back to SHOW_LIVE_STREAMS.
                displayPreferencesFragment3.noListBackAction = i == id ? categoryAction : i == ((CategoriesBinding) displayPreferencesFragment3.getBinding()).actionHideInfobar.getId() ? CategoryAction.HIDE_INFOBAR_IF_SHOWING : i == ((CategoriesBinding) displayPreferencesFragment3.getBinding()).actionGoToMainMenu.getId() ? CategoryAction.GO_TO_MAIN_MENU : CategoryAction.SHOW_LIVE_STREAMS;
                displayPreferencesFragment3.getViewModel().putString(DisplayKeys.backButtonBehaviourNoList, displayPreferencesFragment3.noListBackAction.toString());
                break;
        }
    }
}
