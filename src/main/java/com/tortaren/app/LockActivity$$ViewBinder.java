/*
 * Connects LockActivity's view fields to the views in its layout, and sends clicks on the
 * change-PIN row to the activity's onClick. bind looks up each id in the source, casts the view to
 * the field's type and stores it in the target. unbind sets the same ten fields back to null.
 */
package com.tortaren.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LockActivity$$ViewBinder<T extends LockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not in the source,
    // so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.toolBarLock, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBarLock, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.confirmPinTx, "field 'confirmPinTx'");
    target.confirmPinTx = finder.castView(view, R.id.confirmPinTx, "field 'confirmPinTx'");
    view = finder.findRequiredView(source, R.id.box1, "field 'boxOne'");
    target.boxOne = finder.castView(view, R.id.box1, "field 'boxOne'");
    view = finder.findRequiredView(source, R.id.box2, "field 'boxTwo'");
    target.boxTwo = finder.castView(view, R.id.box2, "field 'boxTwo'");
    view = finder.findRequiredView(source, R.id.box3, "field 'boxThree'");
    target.boxThree = finder.castView(view, R.id.box3, "field 'boxThree'");
    view = finder.findRequiredView(source, R.id.box4, "field 'boxFour'");
    target.boxFour = finder.castView(view, R.id.box4, "field 'boxFour'");
    view = finder.findRequiredView(source, R.id.fliper_, "field 'vFlipper'");
    target.vFlipper = finder.castView(view, R.id.fliper_, "field 'vFlipper'");
    view = finder.findRequiredView(source, R.id.switchPin, "field 'switchPin'");
    target.switchPin = finder.castView(view, R.id.switchPin, "field 'switchPin'");
    view = finder.findRequiredView(source, R.id.linLockMain, "field 'linLockMain'");
    target.linLockMain = finder.castView(view, R.id.linLockMain, "field 'linLockMain'");
    // rlChangePin gets only a click listener and no field. The debouncing listener drops a second
    // click that arrives right after the first, so fast taps open one screen.
    view = finder.findRequiredView(source, R.id.rlChangePin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * This clears only the fields. The click listener stays attached to the rlChangePin view.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.toolbar = null;
    target.confirmPinTx = null;
    target.boxOne = null;
    target.boxTwo = null;
    target.boxThree = null;
    target.boxFour = null;
    target.vFlipper = null;
    target.switchPin = null;
    target.linLockMain = null;
  }
}
