/*
 * Copies views from the inflated layout into FeedbackActivity's @Bind fields when ButterKnife.bind
 * runs, and clears them again on unbind. Each view is looked up by id with findRequiredView, so a
 * missing id fails the bind with an error naming the field, and castView converts it to the
 * field's type. The generic bound lets subclasses of FeedbackActivity use the same binder.
 */
package com.tortaren.app;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tortaren.ui.EditTextView;
import com.tortaren.ui.UbuntuRegularTextView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgSubmit, "field 'imgSubmit'");
    target.imgSubmit = finder.castView(view, R.id.imgSubmit, "field 'imgSubmit'");
    view = finder.findRequiredView(source, R.id.toolBarFeed, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBarFeed, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edtName, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edtName, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.edtNotes, "field 'edtNotes'");
    target.edtNotes = finder.castView(view, R.id.edtNotes, "field 'edtNotes'");
    view = finder.findRequiredView(source, R.id.linFeed, "field 'linFeed'");
    target.linFeed = finder.castView(view, R.id.linFeed, "field 'linFeed'");
  }

  /**
   * Nulls every bound field, so the activity no longer holds references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgSubmit = null;
    target.toolbar = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtNotes = null;
    target.linFeed = null;
  }
}
