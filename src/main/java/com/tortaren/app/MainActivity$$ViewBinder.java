/*
 * Connects MainActivity's view fields to its layout and routes clicks to the activity's handlers.
 * bind finds each required id in the source, casts it to the field's type and stores it. Some
 * views get only a field, some only a click listener, and some both. The five media layouts each
 * call their own no-argument method. The other clickable views pass the clicked view to one of two
 * shared handlers, onClick or onClick1. unbind sets back to null all eighteen fields that bind
 * assigned.
 */
package com.tortaren.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any id missing from the source makes findRequiredView fail with an error naming the quoted
    // field or method, so bind needs every id below.
    view = finder.findRequiredView(source, R.id.webviewLayout, "field 'webViewLayout'");
    target.webViewLayout = finder.castView(view, R.id.webviewLayout, "field 'webViewLayout'");
    view = finder.findRequiredView(source, R.id.linearProgress, "field 'linearProgress'");
    target.linearProgress = finder.castView(view, R.id.linearProgress, "field 'linearProgress'");
    view = finder.findRequiredView(source, R.id.linearConnection, "field 'linearConnection'");
    target.linearConnection = finder.castView(view, R.id.linearConnection, "field 'linearConnection'");
    // One lookup serves both the field and the listener, which is why the message names both. Each
    // click on this layout calls target.cameraLayout() with no argument.
    view = finder.findRequiredView(source, R.id.cameraLayout, "field 'cameraLayout' and method 'cameraLayout'");
    target.cameraLayout = finder.castView(view, R.id.cameraLayout, "field 'cameraLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cameraLayout();
      }
    });
    // Same pattern as the camera layout: stored as a field, and a click calls the no-argument
    // method of the same name.
    view = finder.findRequiredView(source, R.id.camcorderLayout, "field 'camcorderLayout' and method 'camcorderLayout'");
    target.camcorderLayout = finder.castView(view, R.id.camcorderLayout, "field 'camcorderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.camcorderLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.soundrecorderLayout, "field 'soundrecorderLayout' and method 'soundrecorderLayout'");
    target.soundrecorderLayout = finder.castView(view, R.id.soundrecorderLayout, "field 'soundrecorderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.soundrecorderLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.galleryLayout, "field 'galleryLayout' and method 'galleryLayout'");
    target.galleryLayout = finder.castView(view, R.id.galleryLayout, "field 'galleryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.galleryLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.documentsLayout, "field 'documentsLayout' and method 'documentsLayout'");
    target.documentsLayout = finder.castView(view, R.id.documentsLayout, "field 'documentsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.documentsLayout();
      }
    });
    // Views from cameraaudioLayout through imgDownload are only stored as fields and get no click
    // handling here.
    view = finder.findRequiredView(source, R.id.cameraaudioLayout, "field 'cameraaudioLayout'");
    target.cameraaudioLayout = finder.castView(view, R.id.cameraaudioLayout, "field 'cameraaudioLayout'");
    view = finder.findRequiredView(source, R.id.RlMainActivity, "field 'RlMainActivity'");
    target.RlMainActivity = finder.castView(view, R.id.RlMainActivity, "field 'RlMainActivity'");
    view = finder.findRequiredView(source, R.id.snackBarLayout, "field 'snackBarLayout'");
    target.snackBarLayout = finder.castView(view, R.id.snackBarLayout, "field 'snackBarLayout'");
    view = finder.findRequiredView(source, R.id.txtSeconds, "field 'txtSeconds'");
    target.txtSeconds = finder.castView(view, R.id.txtSeconds, "field 'txtSeconds'");
    view = finder.findRequiredView(source, R.id.txtRemoveAds, "field 'txtRemoveAds'");
    target.txtRemoveAds = finder.castView(view, R.id.txtRemoveAds, "field 'txtRemoveAds'");
    view = finder.findRequiredView(source, R.id.imgDownload, "field 'imgDownload'");
    target.imgDownload = finder.castView(view, R.id.imgDownload, "field 'imgDownload'");
    // imgHelp, imgRateUs, txtReload and imgHome all call onClick. The clicked view p0 is passed on
    // so one method can tell them apart.
    view = finder.findRequiredView(source, R.id.imgHelp, "field 'imgHelp' and method 'onClick'");
    target.imgHelp = finder.castView(view, R.id.imgHelp, "field 'imgHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgRateUs, "field 'imgRateUs' and method 'onClick'");
    target.imgRateUs = finder.castView(view, R.id.imgRateUs, "field 'imgRateUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtReload, "field 'txtReload' and method 'onClick'");
    target.txtReload = finder.castView(view, R.id.txtReload, "field 'txtReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgRefresh shares onClick1 with txtWhatsWeb and txtVideos. Here too, the clicked view is
    // passed on.
    view = finder.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh' and method 'onClick1'");
    target.imgRefresh = finder.castView(view, R.id.imgRefresh, "field 'imgRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    // imgHome, txtWhatsWeb and txtVideos have no field. They get only a listener, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imgHome, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtWhatsWeb, "method 'onClick1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtVideos, "method 'onClick1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  /**
   * Only fields are cleared. The click listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.webViewLayout = null;
    target.linearProgress = null;
    target.linearConnection = null;
    target.cameraLayout = null;
    target.camcorderLayout = null;
    target.soundrecorderLayout = null;
    target.galleryLayout = null;
    target.documentsLayout = null;
    target.cameraaudioLayout = null;
    target.RlMainActivity = null;
    target.snackBarLayout = null;
    target.txtSeconds = null;
    target.txtRemoveAds = null;
    target.imgDownload = null;
    target.imgHelp = null;
    target.imgRateUs = null;
    target.txtReload = null;
    target.imgRefresh = null;
  }
}
