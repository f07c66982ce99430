/*
 * Connects LanguageActivity's annotated fields to views in its layout, and clears those references
 * again on unbind. bind looks up each id with findRequiredView, then casts the result to the
 * field's type. The field name is passed along for error messages. unbind nulls exactly the same
 * fields, so the activity no longer holds the views.
 */
package com.tortaren.app;

import android.view.View;

import butterknife.ButterKnife;

public class LanguageActivity$$ViewBinder<T extends LanguageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a required lookup by id and a cast. A layout missing any of these
   * ids stops binding at that id, and the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgSubmit, "field 'imgSubmit'");
    target.imgSubmit = finder.castView(view, R.id.imgSubmit, "field 'imgSubmit'");
    // The field name differs from the id here (toolbar versus toolBarFeed). The message string
    // uses the field name, not the id.
    view = finder.findRequiredView(source, R.id.toolBarFeed, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBarFeed, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.languagenameTxt, "field 'languagenameTxt'");
    target.languagenameTxt = finder.castView(view, R.id.languagenameTxt, "field 'languagenameTxt'");
    view = finder.findRequiredView(source, R.id.englishTxt, "field 'englishTxt'");
    target.englishTxt = finder.castView(view, R.id.englishTxt, "field 'englishTxt'");
    view = finder.findRequiredView(source, R.id.frenchTxt, "field 'frenchTxt'");
    target.frenchTxt = finder.castView(view, R.id.frenchTxt, "field 'frenchTxt'");
    view = finder.findRequiredView(source, R.id.germanTxt, "field 'germanTxt'");
    target.germanTxt = finder.castView(view, R.id.germanTxt, "field 'germanTxt'");
    view = finder.findRequiredView(source, R.id.turkishTxt, "field 'turkishTxt'");
    target.turkishTxt = finder.castView(view, R.id.turkishTxt, "field 'turkishTxt'");
    view = finder.findRequiredView(source, R.id.arbicTxt, "field 'arbicTxt'");
    target.arbicTxt = finder.castView(view, R.id.arbicTxt, "field 'arbicTxt'");
    view = finder.findRequiredView(source, R.id.portugueseTxt, "field 'portugueseTxt'");
    target.portugueseTxt = finder.castView(view, R.id.portugueseTxt, "field 'portugueseTxt'");
    view = finder.findRequiredView(source, R.id.japaneseTxt, "field 'japaneseTxt'");
    target.japaneseTxt = finder.castView(view, R.id.japaneseTxt, "field 'japaneseTxt'");
    view = finder.findRequiredView(source, R.id.italianTxt, "field 'italianTxt'");
    target.italianTxt = finder.castView(view, R.id.italianTxt, "field 'italianTxt'");
    view = finder.findRequiredView(source, R.id.russianTxt, "field 'russianTxt'");
    target.russianTxt = finder.castView(view, R.id.russianTxt, "field 'russianTxt'");
    view = finder.findRequiredView(source, R.id.spanishTxt, "field 'spanishTxt'");
    target.spanishTxt = finder.castView(view, R.id.spanishTxt, "field 'spanishTxt'");
  }

  /**
   * Only the activity's references are cleared; the views themselves are untouched. After this,
   * any access to these fields in LanguageActivity throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgSubmit = null;
    target.toolbar = null;
    target.languagenameTxt = null;
    target.englishTxt = null;
    target.frenchTxt = null;
    target.germanTxt = null;
    target.turkishTxt = null;
    target.arbicTxt = null;
    target.portugueseTxt = null;
    target.japaneseTxt = null;
    target.italianTxt = null;
    target.russianTxt = null;
    target.spanishTxt = null;
  }
}
