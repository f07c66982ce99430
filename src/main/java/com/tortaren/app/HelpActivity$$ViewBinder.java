/*
 * Binds HelpActivity's fields to views from its inflated layout and attaches that activity's
 * onClick handler to the two section headers and the how-it-works text. Each view is found by id
 * with findRequiredView, so a missing id fails the bind with an error naming the field and, where
 * wired, the method. castView then gives the view its field type. The click views get a
 * DebouncingOnClickListener that forwards to target.onClick. Because it ignores further clicks
 * until the main thread re-enables it, a quick double tap calls onClick only once and cannot
 * toggle a section twice.
 */
package com.tortaren.app;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortaren.ui.UbuntuBoldTextView;
import com.tortaren.ui.UbuntuRegularTextView;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imgCantScan, "field 'imgCantScan'");
    target.imgCantScan = finder.castView(view, R.id.imgCantScan, "field 'imgCantScan'");
    // The description names both the field and the method because this view serves as a field and
    // as an onClick source.
    view = finder.findRequiredView(source, R.id.cantScanlayout, "field 'cantScanlayout' and method 'onClick'");
    target.cantScanlayout = finder.castView(view, R.id.cantScanlayout, "field 'cantScanlayout'");
    // The listener captures the final target, so clicks reach the activity instance that was
    // bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCantScan, "field 'txtCantScan'");
    target.txtCantScan = finder.castView(view, R.id.txtCantScan, "field 'txtCantScan'");
    view = finder.findRequiredView(source, R.id.imgLoggedOut, "field 'imgLoggedOut'");
    target.imgLoggedOut = finder.castView(view, R.id.imgLoggedOut, "field 'imgLoggedOut'");
    view = finder.findRequiredView(source, R.id.loggedLayout, "field 'loggedLayout' and method 'onClick'");
    target.loggedLayout = finder.castView(view, R.id.loggedLayout, "field 'loggedLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtLoggedOut, "field 'txtLoggedOut'");
    target.txtLoggedOut = finder.castView(view, R.id.txtLoggedOut, "field 'txtLoggedOut'");
    view = finder.findRequiredView(source, R.id.txtHowItWorks, "field 'txtHowItWorks' and method 'onClick'");
    target.txtHowItWorks = finder.castView(view, R.id.txtHowItWorks, "field 'txtHowItWorks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the bound fields only; the click listeners stay on the views and still refer to the
   * target.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgCantScan = null;
    target.cantScanlayout = null;
    target.txtCantScan = null;
    target.imgLoggedOut = null;
    target.loggedLayout = null;
    target.txtLoggedOut = null;
    target.txtHowItWorks = null;
  }
}
