/*
 * Fills YoutubeActivity's four view fields: bind looks up each id in source through the finder,
 * casts the view and stores it on the target, and unbind sets the same fields back to null.
 * findRequiredView fails for any id that is missing from the layout.
 */
package com.tortaren.app;

import android.view.View;

public class YoutubeActivity$$ViewBinder<T extends com.tortaren.app.YoutubeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rvYoutube, "field 'rvYoutube'");
        target.rvYoutube = finder.castView(view, R.id.rvYoutube, "field 'rvYoutube'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    }

    /**
     * After unbind the activity's view fields are null, so they must not be used until bind runs
     * again.
     */
    @Override public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rvYoutube = null;
        target.progressBar = null;
    }
}
