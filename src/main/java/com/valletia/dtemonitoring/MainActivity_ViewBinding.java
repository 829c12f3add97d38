/*
 * ButterKnife view binding for MainActivity: the constructor fills the activity's container field
 * from the given root view and throws if that view is absent, while unbind does nothing.
 */
package com.valletia.dtemonitoring;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        // Assigns the frame_container view, as a FrameLayout, to frameContainer.
        mainActivity.frameContainer = Utils.findRequiredViewAsType(view, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
