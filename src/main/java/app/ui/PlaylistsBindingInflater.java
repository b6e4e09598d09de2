/*
 * Inflates the playlists screen layout and collects its required child views into a
 * PlaylistsBinding. The shared INSTANCE is a one-argument function from LayoutInflater to binding.
 * invoke inflates the layout without a parent, then checks each child id in a fixed order while
 * recording the id it is looking for. The first missing view stops the chain, and its resource
 * name is reported in a NullPointerException.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.ViewHelpers;
import com.obletix.R;

import app.binding.PlaylistsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and flags 0 go to FunctionReferenceImpl. Owner, name and signature only identify the
     * referenced inflate method for reflection; invoke below does the work.
     */
    public static final PlaylistsBindingInflater INSTANCE = new PlaylistsBindingInflater(1, 0, PlaylistsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/ActivityPlaylistsBinding;");

    /**
     * Flags arrive second here but are passed last to the superclass.
     */
    public PlaylistsBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        // A null inflater fails here, before any layout is inflated, with "p0" as the reported
        // parameter name.
        Intrinsics.checkNotNullParameter(inflater, "p0");

        // Inflated with no parent and not attached, so the caller attaches the returned root. That
        // root is cast to ConstraintLayout when the binding is built.
        var view = inflater.inflate(R.layout.activity_playlists, null, false);

        // Id of the view currently being looked up, reported if it is missing
        int missingId = R.id.bottom_info;
        // Before each lookup, missingId is set to the id being searched for, so the throw at the
        // end names the exact view that was missing. Example: if bottom_info and identifier exist
        // but info_panel does not, the exception names info_panel.
        AppCompatTextView bottomInfo = (AppCompatTextView) ViewHelpers.findChild(view, R.id.bottom_info);
        if (bottomInfo != null) {
            missingId = R.id.identifier;
            AppCompatTextView identifier = (AppCompatTextView) ViewHelpers.findChild(view, R.id.identifier);
            if (identifier != null) {
                missingId = R.id.info_panel;
                // info_panel, instructions and title are only tested for presence; if any one is
                // missing, inflation still aborts with its id.
                if ((LinearLayoutCompat) ViewHelpers.findChild(view, R.id.info_panel) != null) {
                    missingId = R.id.info_prompt;
                    AppCompatTextView infoPrompt = (AppCompatTextView) ViewHelpers.findChild(view, R.id.info_prompt);
                    if (infoPrompt != null) {
                        missingId = R.id.instructions;
                        if ((AppCompatTextView) ViewHelpers.findChild(view, R.id.instructions) != null) {
                            missingId = R.id.pin_code;
                            AppCompatTextView pinCode = (AppCompatTextView) ViewHelpers.findChild(view, R.id.pin_code);
                            if (pinCode != null) {
                                missingId = R.id.playlists;
                                RecyclerView playlists = (RecyclerView) ViewHelpers.findChild(view, R.id.playlists);
                                if (playlists != null) {
                                    missingId = R.id.refresh_layout;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewHelpers.findChild(view, R.id.refresh_layout);
                                    if (refreshLayout != null) {
                                        missingId = R.id.register;
                                        AppCompatTextView register = (AppCompatTextView) ViewHelpers.findChild(view, R.id.register);
                                        if (register != null) {
                                            missingId = R.id.reload;
                                            AppCompatButton reload = (AppCompatButton) ViewHelpers.findChild(view, R.id.reload);
                                            if (reload != null) {
                                                missingId = R.id.separator;
                                                // The separator can be any View, so it is not cast.
                                                View separator = ViewHelpers.findChild(view, R.id.separator);
                                                if (separator != null) {
                                                    missingId = R.id.status;
                                                    AppCompatTextView status = (AppCompatTextView) ViewHelpers.findChild(view, R.id.status);
                                                    if (status != null) {
                                                        missingId = R.id.title;
                                                        if ((AppCompatTextView) ViewHelpers.findChild(view, R.id.title) != null) {
                                                            // The argument order must match the PlaylistsBinding
                                                            // constructor. Many arguments share the
                                                            // AppCompatTextView type, so a swapped pair would
                                                            // still compile.
                                                            return new PlaylistsBinding((ConstraintLayout) view, bottomInfo,
                                                                    identifier, infoPrompt, pinCode, playlists,
                                                                    refreshLayout, register, reload, separator, status);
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

        // Reached only after a null lookup. getResourceName gives the package:type/name form of
        // missingId for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
