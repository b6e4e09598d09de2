/*
 * Groups the views of the display preferences page for the code that drives it. The constructor
 * takes 25 views and spreads them over 50 public final fields; most views get two or three names,
 * so code written against any of those names touches the same widget. The radio groups, sliders
 * and switches are stored as given, with no listeners or values set here, and getRoot returns the
 * scroll view passed first. Every field is final, so a binding stays tied to the views of one
 * inflation.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_display_prefs: info bar, live list and subtitle style.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class CategoriesBinding implements ViewBinding {
    public final ScrollView root;
    /**
     * autoHideList, container, goUpOneLevel, infobarOpacity, infobarTimeout, infobarTimeoutPrompt
     * and useDefaultSubtitlesStyle each keep a single name.
     */
    public final SwitchCompat autoHideList;
    /**
     * Both back-button groups can be reached under two names each; noListBackBehaviourGroup and
     * withListBackBehaviourGroup are the second ones.
     */
    public final RadioGroup backButtonBehaviourNoList;
    public final RadioGroup noListBackBehaviourGroup;
    public final RadioGroup backButtonBehaviourWithList;
    public final RadioGroup withListBackBehaviourGroup;
    public final ConstraintLayout container;
    /**
     * goToMainMenu, noListBehaviourFourth and actionGoToMainMenu name one radio button, so
     * checking it through one name shows it as checked through the others.
     */
    public final AppCompatRadioButton goToMainMenu;
    public final AppCompatRadioButton noListBehaviourFourth;
    public final AppCompatRadioButton actionGoToMainMenu;
    public final AppCompatRadioButton goUpOneLevel;
    public final AppCompatRadioButton hideInfobarIfShowing;
    public final AppCompatRadioButton noListBehaviourThird;
    public final AppCompatRadioButton actionHideInfobar;
    public final AppCompatRadioButton hideList;
    public final AppCompatRadioButton navHideList;
    public final Slider infobarOpacity;
    /**
     * infobarOpacityPrompt, infobarOpacityLabel and infobarOpacityText are one text view, so text
     * written under one name replaces text written under another.
     */
    public final AppCompatTextView infobarOpacityPrompt;
    public final AppCompatTextView infobarOpacityLabel;
    public final AppCompatTextView infobarOpacityText;
    public final Slider infobarTimeout;
    public final AppCompatTextView infobarTimeoutPrompt;
    public final RadioGroup listShownAtStart;
    public final RadioGroup listAtStartGroup;
    public final AppCompatRadioButton showLiveCategories;
    public final AppCompatRadioButton noListBehaviourSecond;
    public final AppCompatRadioButton actionShowLiveCategories;
    public final AppCompatRadioButton showLiveCategoriesAtStart;
    public final AppCompatRadioButton listAtStartThird;
    public final AppCompatRadioButton sortLiveCategories;
    public final AppCompatRadioButton showLiveStreams;
    public final AppCompatRadioButton noListBehaviourFirst;
    public final AppCompatRadioButton showLiveStreamsAtStart;
    public final AppCompatRadioButton listAtStartSecond;
    public final AppCompatRadioButton showNoListAtStart;
    public final AppCompatRadioButton listAtStartFirst;
    public final AppCompatRadioButton sortNone;
    /**
     * subtitlesBackgroundColor is also read as nestedOption, and subtitlesTextColor as
     * firstGroupOption.
     */
    public final AppCompatButton subtitlesBackgroundColor;
    public final AppCompatButton nestedOption;
    public final AppCompatButton subtitlesTextColor;
    public final AppCompatButton firstGroupOption;
    /**
     * thirdGroupOption is the subtitles text size slider itself, while secondGroupOption and
     * subtitlesTextSizeLabel are both the subtitlesTextSizeLayout object, not views of their own.
     */
    public final Slider subtitlesTextSize;
    public final Slider thirdGroupOption;
    public final LinearLayoutCompat subtitlesTextSizeLayout;
    public final LinearLayoutCompat secondGroupOption;
    public final LinearLayoutCompat subtitlesTextSizeLabel;
    public final SwitchCompat subtitlesTransparentBackground;
    public final SwitchCompat transparentBackground;
    public final SwitchCompat nestedSwitch;
    public final SwitchCompat useDefaultSubtitlesStyle;

    /**
     * Parameters come in the order the inflater passes them, which differs from the field order,
     * so a new view must be added at the matching position on both sides; because many share a
     * type, a misplaced argument still compiles.
     */
    public CategoriesBinding(ScrollView root, SwitchCompat autoHideList, RadioGroup backButtonBehaviourNoList, RadioGroup backButtonBehaviourWithList, ConstraintLayout container, AppCompatRadioButton goToMainMenu, AppCompatRadioButton goUpOneLevel, AppCompatRadioButton hideInfobarIfShowing, AppCompatRadioButton hideList, Slider infobarOpacity, AppCompatTextView infobarOpacityPrompt, Slider infobarTimeout, AppCompatTextView infobarTimeoutPrompt, RadioGroup listShownAtStart, AppCompatRadioButton showLiveCategories, AppCompatRadioButton showLiveCategoriesAtStart, AppCompatRadioButton showLiveStreams, AppCompatRadioButton showLiveStreamsAtStart, AppCompatRadioButton showNoListAtStart, AppCompatButton subtitlesBackgroundColor, AppCompatButton subtitlesTextColor, Slider subtitlesTextSize, LinearLayoutCompat subtitlesTextSizeLayout, SwitchCompat subtitlesTransparentBackground, SwitchCompat useDefaultSubtitlesStyle) {
        this.root = root;
        this.autoHideList = autoHideList;
        this.backButtonBehaviourNoList = backButtonBehaviourNoList;
        this.noListBackBehaviourGroup = backButtonBehaviourNoList;
        this.backButtonBehaviourWithList = backButtonBehaviourWithList;
        this.withListBackBehaviourGroup = backButtonBehaviourWithList;
        this.container = container;
        this.goToMainMenu = goToMainMenu;
        this.noListBehaviourFourth = goToMainMenu;
        this.actionGoToMainMenu = goToMainMenu;
        this.goUpOneLevel = goUpOneLevel;
        this.hideInfobarIfShowing = hideInfobarIfShowing;
        this.noListBehaviourThird = hideInfobarIfShowing;
        this.actionHideInfobar = hideInfobarIfShowing;
        this.hideList = hideList;
        this.navHideList = hideList;
        this.infobarOpacity = infobarOpacity;
        this.infobarOpacityPrompt = infobarOpacityPrompt;
        this.infobarOpacityLabel = infobarOpacityPrompt;
        this.infobarOpacityText = infobarOpacityPrompt;
        this.infobarTimeout = infobarTimeout;
        this.infobarTimeoutPrompt = infobarTimeoutPrompt;
        this.listShownAtStart = listShownAtStart;
        this.listAtStartGroup = listShownAtStart;
        this.showLiveCategories = showLiveCategories;
        this.noListBehaviourSecond = showLiveCategories;
        this.actionShowLiveCategories = showLiveCategories;
        // sortLiveCategories is the same radio button as showLiveCategoriesAtStart and
        // listAtStartThird, and sortNone the same as showNoListAtStart and listAtStartFirst, so
        // state read under the sort names is the state of the list-at-start buttons.
        this.showLiveCategoriesAtStart = showLiveCategoriesAtStart;
        this.listAtStartThird = showLiveCategoriesAtStart;
        this.sortLiveCategories = showLiveCategoriesAtStart;
        // showLiveStreams doubles as noListBehaviourFirst, just as showLiveCategories doubles as
        // noListBehaviourSecond and actionShowLiveCategories.
        this.showLiveStreams = showLiveStreams;
        this.noListBehaviourFirst = showLiveStreams;
        this.showLiveStreamsAtStart = showLiveStreamsAtStart;
        this.listAtStartSecond = showLiveStreamsAtStart;
        this.showNoListAtStart = showNoListAtStart;
        this.listAtStartFirst = showNoListAtStart;
        this.sortNone = showNoListAtStart;
        this.subtitlesBackgroundColor = subtitlesBackgroundColor;
        this.nestedOption = subtitlesBackgroundColor;
        this.subtitlesTextColor = subtitlesTextColor;
        this.firstGroupOption = subtitlesTextColor;
        this.subtitlesTextSize = subtitlesTextSize;
        this.thirdGroupOption = subtitlesTextSize;
        this.subtitlesTextSizeLayout = subtitlesTextSizeLayout;
        this.secondGroupOption = subtitlesTextSizeLayout;
        this.subtitlesTextSizeLabel = subtitlesTextSizeLayout;
        // subtitlesTransparentBackground carries three names, so toggling nestedSwitch toggles the
        // transparent background switch.
        this.subtitlesTransparentBackground = subtitlesTransparentBackground;
        this.transparentBackground = subtitlesTransparentBackground;
        this.nestedSwitch = subtitlesTransparentBackground;
        this.useDefaultSubtitlesStyle = useDefaultSubtitlesStyle;
    }

    @Override
    public View getRoot() {
        // Returned as View although root is a ScrollView; callers that need scrolling read the
        // root field instead.
        return root;
    }
}
