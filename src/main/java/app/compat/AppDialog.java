package app.compat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.compat.c_2;
import app.compat.d_2;

/**
 * Content, views, title, menu and lifecycle calls are forwarded to the delegate from getDelegate
 * instead of Dialog's own handling.
 */
public class AppDialog extends Dialog implements c_2 {

    private d_2 delegate;

    private final androidx.core.view.e_2.a_2 keyEventCallback = new androidx.core.view.e_2.a_2() {
        @Override
        public boolean g(KeyEvent event) {
            return AppDialog.this.superDispatchKeyEvent(event);
        }
    };

    public AppDialog(Context context, int themeResId) {
        // The theme is resolved before super, because 0 must be replaced by the context's theme
        // attribute. It is resolved again below for the delegate and gives the same id.
        super(context, resolveThemeResId(context, themeResId));

        final d_2 delegate = getDelegate();
        final int theme = resolveThemeResId(context, themeResId);
        delegate.D(theme);
        delegate.q(null);
    }


    /**
     * Resolves dialog's theme.
     */
    private static int resolveThemeResId(Context context, int themeId) {
        // Only 0 counts as no theme; any other id is returned unchanged. An unresolved attribute
        // leaves resourceId at 0.
        if (themeId == 0) {
            // No theme given: take the one from the context's theme attribute
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(b.a_2.y, outValue, true);
            themeId = outValue.resourceId;
        }
        return themeId;
    }

    public d_2 getDelegate() {
        // Created on first use and kept, so every forwarded call reaches the same delegate.
        if (delegate == null) {
            delegate = d_2.h(this, this);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().d(view, params);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return getDelegate().i(id);
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().o();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keep this order: one delegate call before super.onCreate and the saved state passed
        // after it.
        getDelegate().n();
        super.onCreate(savedInstanceState);
        getDelegate().q(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().w();
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().A(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().B(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().C(view, params);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // The id is turned into text so the delegate gets the same title the framework set.
        getDelegate().E(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().E(title);
    }

    public boolean requestFeature(int featureId) {
        return getDelegate().z(featureId);
    }

    boolean superDispatchKeyEvent(KeyEvent event) {
        // Skips the override below, so the key callback reaches Dialog's own handling without
        // calling back into itself.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return androidx.core.view.e_2.e(
                keyEventCallback, getWindow().getDecorView(), this, event);
    }

    @Override
    public void f(g.b_2 mode) {
    }

    @Override
    public void l(g.b_2 mode) {
    }

    @Override
    public g.b_2 j(g.b_2.a_2 callback) {
        return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The delegate is told only after the dialog has been dismissed.
        getDelegate().r();
    }
}
