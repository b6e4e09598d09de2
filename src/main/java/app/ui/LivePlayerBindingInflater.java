/*
 * Inflates the live player screen layout and collects its required child views into a
 * LivePlayerBinding. The shared INSTANCE is a one-argument function that takes a LayoutInflater,
 * so it can be passed wherever a Function1 from inflater to binding is expected. invoke inflates
 * the layout with no parent, then looks up each child id in a fixed order while tracking the id it
 * is looking for. The first lookup that returns null ends the chain, and that id's resource name
 * goes into a NullPointerException. The playback menu and the stream info panel are wrapped in
 * their own bindings before the outer binding is built.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ViewHelpers;
import com.obletix.R;

import app.binding.LivePlayerBinding;
import app.binding.PlaybackControlsBinding;
import app.binding.PlaybackMenuBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LivePlayerBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and flags 0 go to FunctionReferenceImpl. Owner class, name and signature only
     * identify the referenced inflate method for Kotlin reflection; the actual work happens in
     * invoke below.
     */
    public static final LivePlayerBindingInflater INSTANCE = new LivePlayerBindingInflater(1, 0, LivePlayerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/ActivityLivePlayerBinding;");

    /**
     * This constructor takes flags second, but the superclass takes them last, so the call below
     * reorders the arguments.
     */
    public LivePlayerBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * A null inflater is rejected by checkNotNullParameter before any inflation, and "p0" is the
     * name shown in that exception. The method either returns a complete LivePlayerBinding or
     * throws; it never returns null.
     */
    @Override
    public final Object invoke(Object inflaterArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");

        // With a null root and attachToRoot false, the layout's own root comes back detached and
        // the caller must attach it. It is later cast to ConstraintLayout, so a layout with a
        // different root type would fail with a ClassCastException.
        var view = inflater.inflate(R.layout.activity_live_player, null, false);

        // Id of the view currently being looked up, reported if it is missing
        int missingId = R.id.history_label;
        // Each step sets missingId to the id it is about to search for, so a failed lookup falls
        // through to the throw with exactly that id. Example: if history_label and
        // history_list_layout are found but history_list_rv is not, the chain stops with missingId
        // equal to history_list_rv. history_label only has to exist here, but if it is absent the
        // inflation fails like any other missing view.
        if ((AppCompatTextView) ViewHelpers.findChild(view, R.id.history_label) != null) {
            missingId = R.id.history_list_layout;
            LinearLayoutCompat historyListLayout = (LinearLayoutCompat) ViewHelpers.findChild(view, R.id.history_list_layout);
            if (historyListLayout != null) {
                missingId = R.id.history_list_rv;
                RecyclerView historyList = (RecyclerView) ViewHelpers.findChild(view, R.id.history_list_rv);
                if (historyList != null) {
                    missingId = R.id.label;
                    AppCompatTextView label = (AppCompatTextView) ViewHelpers.findChild(view, R.id.label);
                    if (label != null) {
                        missingId = R.id.list_layout;
                        ConstraintLayout listLayout = (ConstraintLayout) ViewHelpers.findChild(view, R.id.list_layout);
                        if (listLayout != null) {
                            missingId = R.id.main_list;
                            RecyclerView mainList = (RecyclerView) ViewHelpers.findChild(view, R.id.main_list);
                            if (mainList != null) {
                                missingId = R.id.menu_back;
                                AppCompatImageButton menuBack = (AppCompatImageButton) ViewHelpers.findChild(view, R.id.menu_back);
                                if (menuBack != null) {
                                    missingId = R.id.no_history;
                                    TextView noHistory = (TextView) ViewHelpers.findChild(view, R.id.no_history);
                                    if (noHistory != null) {
                                        missingId = R.id.no_items;
                                        TextView noItems = (TextView) ViewHelpers.findChild(view, R.id.no_items);
                                        if (noItems != null) {
                                            missingId = R.id.number_prompt;
                                            AppCompatTextView numberPrompt = (AppCompatTextView) ViewHelpers.findChild(view, R.id.number_prompt);
                                            if (numberPrompt != null) {
                                                missingId = R.id.playback_menu_layout;
                                                View playbackMenuLayout = ViewHelpers.findChild(view, R.id.playback_menu_layout);
                                                if (playbackMenuLayout != null) {
                                                    // The included playback menu view is wrapped in its
                                                    // own binding as soon as it is found, before the
                                                    // remaining lookups run.
                                                    PlaybackMenuBinding playbackMenu = PlaybackMenuBinding.bind(playbackMenuLayout);
                                                    missingId = R.id.player_preview;
                                                    PlayerView playerPreview = (PlayerView) ViewHelpers.findChild(view, R.id.player_preview);
                                                    if (playerPreview != null) {
                                                        missingId = R.id.player_preview_layout;
                                                        ConstraintLayout playerPreviewLayout = (ConstraintLayout) ViewHelpers.findChild(view, R.id.player_preview_layout);
                                                        if (playerPreviewLayout != null) {
                                                            missingId = R.id.player_view;
                                                            PlayerView playerView = (PlayerView) ViewHelpers.findChild(view, R.id.player_view);
                                                            if (playerView != null) {
                                                                missingId = R.id.preview_error;
                                                                AppCompatTextView previewError = (AppCompatTextView) ViewHelpers.findChild(view, R.id.preview_error);
                                                                if (previewError != null) {
                                                                    missingId = R.id.preview_loading;
                                                                    ProgressBar previewLoading = (ProgressBar) ViewHelpers.findChild(view, R.id.preview_loading);
                                                                    if (previewLoading != null) {
                                                                        missingId = R.id.stream_info;
                                                                        View streamInfoLayout = ViewHelpers.findChild(view, R.id.stream_info);
                                                                        if (streamInfoLayout != null) {
                                                                            // The stream_info view is bound with
                                                                            // PlaybackControlsBinding, so this panel is exposed
                                                                            // as playback controls instead of as a plain view.
                                                                            PlaybackControlsBinding streamInfo = PlaybackControlsBinding.bind(streamInfoLayout);
                                                                            // The inflated root becomes the binding's root. The
                                                                            // argument order must match the LivePlayerBinding
                                                                            // constructor, because several arguments share a
                                                                            // type and a swap would not be caught at compile
                                                                            // time.
                                                                            return new LivePlayerBinding((ConstraintLayout) view,
                                                                                    historyListLayout, historyList, label, listLayout, mainList,
                                                                                    menuBack, noHistory, noItems, numberPrompt, playbackMenu, playerPreview,
                                                                                    playerPreviewLayout, playerView, previewError, previewLoading, streamInfo);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message, and it would itself throw
        // Resources.NotFoundException for an unknown id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
