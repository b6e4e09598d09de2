/*
 * Builds the language settings binding as a Kotlin function reference that takes a LayoutInflater.
 * It inflates the language layout with no parent and looks up the five language buttons in a fixed
 * order. If every button is present, it returns a LanguageBinding holding them. If any is missing,
 * it throws a NullPointerException that names the first missing ID. The single INSTANCE can be
 * passed wherever a LayoutInflater-to-binding function is expected.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obletix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.LanguageBinding;

public final class LanguageBindingInflater extends FunctionReferenceImpl implements Function1 {

    /**
     * One shared instance with arity 1 and flags 0. The owner, name and signature strings only
     * describe the referenced function; they do not change what invoke does.
     */
    public static final LanguageBindingInflater INSTANCE = new LanguageBindingInflater(1, 0, LanguageBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsLanguageBinding;");

    public LanguageBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        // The parameter order differs from the superclass call: flags comes second here but last
        // in super.
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent and attachToRoot false, so the returned root is detached and the caller must
        // add it to a container.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_language, null, false);
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i always holds the ID currently being looked up, so on failure the message below names
        // the first missing view.
        int i = R.id.display_language;
        AppCompatButton appCompatButton = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.display_language);
        if (appCompatButton != null) {
            i = R.id.primary_audio_language;
            AppCompatButton appCompatButton2 = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.primary_audio_language);
            if (appCompatButton2 != null) {
                i = R.id.primary_subtitles_language;
                AppCompatButton appCompatButton3 = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.primary_subtitles_language);
                if (appCompatButton3 != null) {
                    i = R.id.secondary_audio_language;
                    AppCompatButton appCompatButton4 = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.secondary_audio_language);
                    if (appCompatButton4 != null) {
                        i = R.id.secondary_subtitles_language;
                        AppCompatButton appCompatButton5 = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.secondary_subtitles_language);
                        if (appCompatButton5 != null) {
                            // The root layout is passed twice, once for each of the binding's
                            // first two parameters.
                            return new LanguageBinding(constraintLayout, constraintLayout, appCompatButton, appCompatButton2, appCompatButton3, appCompatButton4, appCompatButton5);
                        }
                    }
                }
            }
        }
        // Example: if display_language is found but primary_audio_language is not, i holds the
        // primary_audio_language ID. The message then ends with its full resource name in
        // package:id/name form.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
