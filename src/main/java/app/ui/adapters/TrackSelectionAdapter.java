/*
 * Serves three different lists, chosen by constructor and recorded in mode: 0 for languages as
 * (language, country) pairs shown by LanguageViewHolder, 1 for stream formats shown by
 * SelectableItemViewHolder, and any other value, set to 2, for the track groups of a TracksInfo
 * shown by TrackViewHolder. listener and items are stored as Object and cast according to mode, so
 * getItemCount, onCreateViewHolder and onBindViewHolder must keep the same three-way switch; a new
 * list type needs a branch in all three.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import app.binding.SimpleTextBinding;
import app.binding.SubMenuItemBinding;
import app.settings.AdvancedSettingsAction;

import com.obletix.R;
import com.obletix.data.models.TracksInfo;

import java.util.List;
import java.util.Locale;

import androidx.media3.common.Tracks;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class TrackSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its type depends on the constructor: AdvancedSettingsAction, SubMenuCallbacks or Function2;
     * each reader casts it for the mode it handles.
     */
    public final Object listener;
    /**
     * A List in modes 0 and 1, and a TracksInfo, possibly null, in mode 2.
     */
    public final Object items;

    public final int mode;

    public TrackSelectionAdapter(AdvancedSettingsAction listener) {
        this.mode = 1;
        this.listener = listener;
        // The null entry stands for the default choice: it is shown with the localized default
        // label and handed to the listener as null by SelectableItemViewHolder.
        this.items = CollectionsKt.listOf(new String[]{null, "ts", "m3u8", "rtmp"});
    }

    public TrackSelectionAdapter(SubMenuCallbacks listener, TracksInfo items) {
        mode = 2;
        this.listener = listener;
        // items may be null; getItemCount then reports no rows.
        this.items = items;
    }

    public TrackSelectionAdapter(Function2 listener) {
        this.mode = 0;
        this.listener = listener;
        // The "default" entry is matched by name in onBindViewHolder and shown with the localized
        // default label, not as a locale.
        this.items = CollectionsKt.listOf(new Pair[]{new Pair("default", null),
                new Pair("en", "us"),
                new Pair("ar","dz"), new Pair("es","es"), new Pair("de","de"), new Pair("zh","zh"), new Pair("fr","fr"), new Pair("it","it"), new Pair("in","in"), new Pair("ru","ru")});
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
            case 1:
                // Modes 0 and 1 both hold a List, so they share one count.
                return ((List<?>) items).size();
            default:
                TracksInfo tracks = ((TracksInfo) items);
                // A null TracksInfo or a null group list gives zero rows instead of failing.
                return tracks != null && tracks.getTrackGroups() != null ? tracks.getTrackGroups().size() : 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: return new LanguageViewHolder(this, parent);
            case 1: return new SelectableItemViewHolder(this, parent);
            default: return new TrackViewHolder(this, parent);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                LanguageViewHolder languageHolder = (LanguageViewHolder) viewHolder;
                // The label comes from the pair's first element: "default" shows the localized
                // default text, any other code its own native name through getLanguageName.
                Pair language = (Pair) ((List<?>) items).get(position);

                ((SimpleTextBinding) languageHolder.binding).text.setText(
                        Intrinsics.areEqual(language.getFirst(), "default") ?
                                languageHolder.getResourceString(R.string.default_value) :
                                getLanguageName((String) language.getFirst())
                );
                break;
            case 1:
                SelectableItemViewHolder itemHolder = (SelectableItemViewHolder) viewHolder;
                // A null value shows the default label; any other value is shown as stored.
                String value = (String) ((List<?>) items).get(position);

                ((SimpleTextBinding) itemHolder.binding).text.setText(
                        value == null ? itemHolder.getResourceString(R.string.default_value) : value);
                break;
            default:
                TrackViewHolder trackHolder = (TrackViewHolder) viewHolder;
                TracksInfo tracks = ((TracksInfo) items);
                // With null tracks nothing is bound, but getItemCount (0) already keeps any row from
                // being asked for.
                if (tracks != null) {
                    // Positions index the TracksInfo group list directly.
                    Tracks.Group trackGroup = tracks.getTrackGroups().get(position);

                    // Only the row of the group at the TracksInfo current index is drawn selected.
                    trackHolder.itemView.setSelected(tracks.getCurrentIndex() == position);

                    // Media3's DefaultTrackNameProvider names the track from the group's first
                    // format; a null group falls back to the disabled label.
                    String displayName = trackGroup != null
                            ? new DefaultTrackNameProvider(trackHolder.resources).getTrackName(trackGroup.getTrackFormat(0)) : null;
                    ((SubMenuItemBinding) trackHolder.binding).nameText.setText(
                            displayName != null ? displayName : trackHolder.getResourceString(R.string.disabled));
                }
                break;
        }
    }

    /**
     * Returns the language's name in that same language, with a lower-case first letter
     * title-cased: "fr" gives "français", returned as "Français", while "de" gives "Deutsch",
     * already capitalised and returned as is. An empty name is returned unchanged.
     */
    private String getLanguageName(String language) {
        Locale locale = new Locale(language);
        String name = locale.getDisplayLanguage(locale);

        if (name.length() > 0) {
            StringBuilder sb = new StringBuilder();

            char c = name.charAt(0);

            // Title-casing uses the device's default locale, not the locale of the language being
            // named.
            if (Character.isLowerCase(c)) {
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");

                sb.append(CharsKt.titlecase(c, locale2));
            } else {
                sb.append(c);
            }

            // Everything after the first character is appended unchanged.
            String substring = name.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            sb.append(substring);
            name = sb.toString();
        }

        return name;
    }
}
