/*
 * Wires SettingsDialog's view fields and click methods to the views in its layout, as the
 * ButterKnife ViewBinder for that class. bind looks up each id with findRequiredView, casts the
 * view into the matching field, and attaches a DebouncingOnClickListener that forwards to the
 * dialog's handler. Several ids share target.onClick(view), which chooses its action by view id.
 * Some ids get only a field, some only a listener, and some get both. unbind nulls the fields
 * again, but it leaves the click listeners on the views.
 */
package com.tortaren.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortaren.app.R;
import com.tortaren.ui.UbuntuLightTextView;

/**
 * The type parameter lets the same binder serve SettingsDialog and its subclasses.
 */
public class SettingsDialog$$ViewBinder<T extends SettingsDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts where views are looked up, and source is the object searched;
   * ButterKnife.bind(this) in the dialog passes the dialog itself. findRequiredView throws when an
   * id is missing, and the description string names the field or method in the error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each listener must be attached before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.linWelcome, "field 'linWelcome'");
    // castView casts to the field's declared type; a layout view of another type fails here, and
    // the error message uses the same description.
    target.linWelcome = finder.castView(view, R.id.linWelcome, "field 'linWelcome'");
    view = finder.findRequiredView(source, R.id.chkLockLand, "field 'chkLockLand'");
    target.chkLockLand = finder.castView(view, R.id.chkLockLand, "field 'chkLockLand'");
    view = finder.findRequiredView(source, R.id.chkLockPort, "field 'chkLockPort'");
    target.chkLockPort = finder.castView(view, R.id.chkLockPort, "field 'chkLockPort'");
    // The description names both a field and a method because this id backs both.
    view = finder.findRequiredView(source, R.id.rlLanguage, "field 'rlLanguage' and method 'rlLanguage'");
    target.rlLanguage = finder.castView(view, R.id.rlLanguage, "field 'rlLanguage'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // runs its reset, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlLanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rlShare, "field 'rlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlShare();
      }
    });
    view = finder.findRequiredView(source, R.id.rlRemove, "field 'rlRemove' and method 'rlRemove'");
    target.rlRemove = finder.castView(view, R.id.rlRemove, "field 'rlRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlRemove();
      }
    });
    view = finder.findRequiredView(source, R.id.txtRemove, "field 'txtRemove'");
    target.txtRemove = finder.castView(view, R.id.txtRemove, "field 'txtRemove'");
    view = finder.findRequiredView(source, R.id.txtGetPro, "field 'txtGetPro'");
    target.txtGetPro = finder.castView(view, R.id.txtGetPro, "field 'txtGetPro'");
    // rlGetPro and rlRatethisapp both go to onClick(view), which tells them apart by id.
    view = finder.findRequiredView(source, R.id.rlGetPro, "field 'rlGetPro' and method 'onClick'");
    target.rlGetPro = finder.castView(view, R.id.rlGetPro, "field 'rlGetPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRatethisapp, "field 'rlRatethisapp' and method 'onClick'");
    target.rlRatethisapp = finder.castView(view, R.id.rlRatethisapp, "field 'rlRatethisapp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rldownloadfasterversion, "field 'rldownloadfasterversion' and method 'rldownloadfasterversion'");
    target.rldownloadfasterversion = finder.castView(view, R.id.rldownloadfasterversion, "field 'rldownloadfasterversion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rldownloadfasterversion();
      }
    });
    // Ids bound only to a method get no field; the lookup is still needed so the listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.rlBuildApp, "method 'rlBuildApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlBuildApp();
      }
    });
    view = finder.findRequiredView(source, R.id.rlPrivacyPolicy, "method 'rlPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlPrivacyPolicy();
      }
    });
    // rlLockPin, rlHowItWork, rlFeedback and IvBack also share onClick(view).
    view = finder.findRequiredView(source, R.id.rlLockPin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlHowItWork, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFeedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.IvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields set in bind are cleared; ids bound only to methods have no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.linWelcome = null;
    target.chkLockLand = null;
    target.chkLockPort = null;
    target.rlLanguage = null;
    target.rlShare = null;
    target.rlRemove = null;
    target.txtRemove = null;
    target.txtGetPro = null;
    target.rlGetPro = null;
    target.rlRatethisapp = null;
    target.rldownloadfasterversion = null;
  }
}
