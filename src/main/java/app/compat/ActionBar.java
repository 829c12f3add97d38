/*
 * Declares the contract for an app bar: subclasses supply the title, display options, action
 * modes, key shortcuts, tab and configuration handling, while a few members (action-view collapse,
 * menu key, split bar) come with no-op defaults that answer false. A nested Tab type describes one
 * selectable tab. Nested LayoutParams adds a gravity to margin layout params, taken from XML
 * attributes or set by the constructor used.
 */
package app.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;

public abstract class ActionBar {
    public abstract void setWindowTitle(CharSequence title);

    public abstract CharSequence getTitle();

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract int getDisplayOptions();

    public interface OnMenuVisibilityListener {
        void onMenuVisibilityChanged(boolean isVisible);
    }

    /**
     * Default reports that no expanded action view was collapsed; subclasses with action views
     * override it.
     */
    public boolean collapseActionView() {
        return false;
    }

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    @Deprecated
    public static abstract class Tab {

        public abstract void select();

        public abstract Drawable getIcon();

        public abstract CharSequence getText();

        public abstract View getCustomView();

        public abstract CharSequence getContentDescription();
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent ev);

    /**
     * Package-private hook with an empty body, so only classes in this package can override it.
     */
    void dispatchMenuChanged() {
    }

    public abstract ActionMode startActionMode(ActionMode.Callback callback);

    public abstract boolean isShowing();

    public abstract Context getThemedContext();

    public boolean isSplitActionBarEnabled() {
        return false;
    }

    public abstract void setHasNonEmbeddedTabs(boolean hasNonEmbeddedTabs);
	
    public abstract void setDisplayHomeAsUp(boolean showHomeAsUp);
    
    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void onConfigurationChanged(Configuration newConfig);
    
    // Margin layout params that also carry a gravity, read from the styled attributes
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Stays NO_GRAVITY when built from a plain ViewGroup.LayoutParams, since that constructor
         * does not set it.
         */
        public int gravity = Gravity.NO_GRAVITY;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Reads layout_gravity from the ActionBarLayout styleable, falling back to NO_GRAVITY
            // when the attribute is absent; the TypedArray is recycled straight after, so it must
            // not be read again.
            TypedArray a = c.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.ActionBarLayout);
            gravity = a.getInt(androidx.appcompat.R.styleable.ActionBarLayout_android_layout_gravity, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            // Views added in code with only a size default to vertical centring at the start edge,
            // unlike the XML path.
            this.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            // Copies gravity as well, because the super copy constructor only knows about margins
            // and size.
            this.gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
