/*
 * Wraps a platform Dialog so that AppCompat's delegate handles its content, views, title, menu and
 * lifecycle. The constructor resolves a theme, creates the delegate lazily through getDelegate and
 * calls its onCreate, and each content, view lookup and lifecycle override then forwards to that
 * same delegate. Key events are routed through KeyEventDispatcher, which calls back into the plain
 * Dialog dispatch via an inner component. dismiss ends the delegate's life with onDestroy.
 */
package app.compat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.KeyEventDispatcher;

public class AppDialog extends Dialog implements AppCompatCallback {

    private AppCompatDelegate delegate;

    /**
     * Bridge handed to KeyEventDispatcher, so that the dispatcher can reach the Dialog's own
     * dispatchKeyEvent without looping back into the override below.
     */
    private final KeyEventDispatcher.Component keyEventCallback = new KeyEventDispatcher.Component() {
        @Override
        public boolean superDispatchKeyEvent(KeyEvent event) {
            return AppDialog.this.superDispatchKeyEvent(event);
        }
    };

    public AppDialog(Context context, int themeResId) {
        // The super call cannot use instance state, so the theme is resolved here and again on the
        // next lines for the delegate; both calls give the same id for the same context.
        super(context, resolveThemeResId(context, themeResId));

        final AppCompatDelegate delegate = getDelegate();
        final int theme = resolveThemeResId(context, themeResId);
        delegate.setTheme(theme);
        // Called with no saved state so the delegate is set up before any content view is set.
        delegate.onCreate(null);
    }


    /**
     * Resolves dialog's theme.
     */
    private static int resolveThemeResId(Context context, int themeId) {
        // Zero means no theme was passed, so the dialogTheme attribute of the context's theme is
        // used, e.g. themeResId 0 becomes whatever resource that attribute points to; any non-zero
        // id is returned unchanged.
        if (themeId == 0) {
            // No theme given: take the one from the context's theme attribute
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(androidx.appcompat.R.attr.dialogTheme, outValue, true);
            themeId = outValue.resourceId;
        }
        return themeId;
    }

    /**
     * Lazily creates one delegate per dialog, with the dialog as both window host and callback;
     * every forwarding method relies on this single instance.
     */
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, this);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return getDelegate().findViewById(id);
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view factory must be installed before super.onCreate so that any inflation during
        // creation already uses AppCompat widgets.
        getDelegate().installViewFactory();
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // The resource id is turned into a string first because the delegate's setTitle takes a
        // CharSequence.
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }

    public boolean requestFeature(int featureId) {
        return getDelegate().requestWindowFeature(featureId);
    }

    /**
     * Plain Dialog dispatch, used only by keyEventCallback.
     */
    boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Lets the dispatcher offer the event to the decor view and this dialog, falling back to
        // superDispatchKeyEvent.
        return KeyEventDispatcher.dispatchKeyEvent(
                keyEventCallback, getWindow().getDecorView(), this, event);
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null leaves action mode creation to the delegate's default handling.
        return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the dialog is dismissed, so the delegate is torn down only once the window is
        // gone.
        getDelegate().onDestroy();
    }
}
