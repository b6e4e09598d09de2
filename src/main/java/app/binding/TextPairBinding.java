package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * There is no container field: getRoot returns currentChapterText itself, so that view stands as
 * the root.
 */
public final class TextPairBinding implements ViewBinding {
    public final AppCompatTextView currentChapterText;
    public final AppCompatTextView nextChapterText;

    public TextPairBinding(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.currentChapterText = appCompatTextView;
        this.nextChapterText = appCompatTextView2;
    }

    @Override 
    public View getRoot() {
        return this.currentChapterText;
    }
}
