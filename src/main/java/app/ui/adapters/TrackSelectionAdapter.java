package app.ui.adapters;

import android.view.ViewGroup;

import app.binding.SimpleTextBinding;
import app.binding.SubMenuItemBinding;
import app.settings.SettingsValueAction;

import com.obletix.R;
import com.obletix.data.models.TracksInfo;

import java.util.List;
import java.util.Locale;

import s4.x0;

/**
 * One adapter with three layouts picked by mode: 0 lists languages, 1 lists stream formats, 2
 * lists track groups from a TracksInfo.
 */
public final class TrackSelectionAdapter extends s4.z_2 {

    public final Object listener;
    public final Object items;

    public final int mode;

    public TrackSelectionAdapter(SettingsValueAction listener) {
        this.mode = 1;
        this.listener = listener;
        // The null entry stands for the default choice and is shown with the default label.
        this.items = ke.i_2.t(new String[]{null, "ts", "m3u8", "rtmp"});
    }

    public TrackSelectionAdapter(SubMenuCallbacks listener, TracksInfo items) {
        mode = 2;
        this.listener = listener;
        this.items = items;
    }

    public TrackSelectionAdapter(xe.p_2 listener) {
        this.mode = 0;
        this.listener = listener;
        // The "default" entry is matched by name in f and shown with the localized default label,
        // not as a locale.
        this.items = ke.i_2.t(new je.f_2[]{new je.f_2("default", null),
                new je.f_2("en", "us"),
                new je.f_2("ar","dz"), new je.f_2("es","es"), new je.f_2("de","de"), new je.f_2("zh","zh"), new je.f_2("fr","fr"), new je.f_2("it","it"), new je.f_2("in","in"), new je.f_2("ru","ru")});
    }

    @Override
    public final int a() {
        switch (mode) {
            case 0:
            case 1:
                return ((List<?>) items).size();
            default:
                TracksInfo tracks = ((TracksInfo) items);
                // Null tracks or a null group list give zero rows, so an empty info object shows
                // nothing.
                return tracks != null && tracks.getTrackGroups() != null ? tracks.getTrackGroups().size() : 0;
        }
    }

    @Override
    public final x0 g(ViewGroup parent) {
        switch (mode) {
            case 0: return new LanguageViewHolder(this, parent);
            case 1: return new SelectableItemViewHolder(this, parent);
            default: return new TrackViewHolder(this, parent);
        }
    }

    @Override
    public final void f(x0 viewHolder, int position) {
        switch (mode) {
            case 0:
                LanguageViewHolder languageHolder = (LanguageViewHolder) viewHolder;
                je.f_2 language = (je.f_2) ((List<?>) items).get(position);

                ((SimpleTextBinding) languageHolder.binding).secondText.setText(
                        ye.j.a(language.w, "default") ?
                                languageHolder.getStringArg(R.string.default_value) :
                                getLanguageName((String) language.w)
                );
                break;
            case 1:
                SelectableItemViewHolder itemHolder = (SelectableItemViewHolder) viewHolder;
                String value = (String) ((List<?>) items).get(position);

                ((SimpleTextBinding) itemHolder.binding).secondText.setText(
                        value == null ? itemHolder.getStringArg(R.string.default_value) : value);
                break;
            default:
                TrackViewHolder trackHolder = (TrackViewHolder) viewHolder;
                TracksInfo tracks = ((TracksInfo) items);
                // With null tracks nothing is bound, but a(0) already keeps any row from being
                // asked for.
                if (tracks != null) {
                    t1.t0_2 trackGroup = tracks.getTrackGroups().get(position);

                    trackHolder.w.setSelected(tracks.getCurrentIndex() == position);

                    // Only the first format of the group is used to build the name; a null group
                    // shows the disabled label.
                    String displayName = trackGroup != null
                            ? new j6.x_2(trackHolder.resources).c(trackGroup.b.d[0]) : null;
                    ((SubMenuItemBinding) trackHolder.binding).nameText.setText(
                            displayName != null ? displayName : trackHolder.getStringArg(R.string.disabled));
                }
                break;
        }
    }

    /**
     * Names each language in its own locale, e.g. "fr" gives "français" and then "Français" once
     * the first letter is uppercased.
     */
    private String getLanguageName(String language) {
        Locale locale = new Locale(language);
        String name = locale.getDisplayLanguage(locale);

        // An unknown code can give an empty name, which is returned unchanged, so charAt(0) is
        // never reached on it.
        if (name.length() > 0) {
            StringBuilder sb = new StringBuilder();

            char c = name.charAt(0);

            if (Character.isLowerCase(c)) {
                Locale locale2 = Locale.getDefault();
                ye.j.d("getDefault(...)", locale2);

                sb.append(x5.f_2.w(c, locale2));
            } else {
                sb.append(c);
            }

            String substring = name.substring(1);
            ye.j.d("substring(...)", substring);
            sb.append(substring);
            name = sb.toString();
        }

        return name;
    }
}
