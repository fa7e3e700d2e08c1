/*
 * Looks up CameraActivity's five views by id in a root view and assigns them to its fields. By
 * default the root is the window's decor view. Each lookup fails if the view is missing or is not
 * of the expected type. unbind nulls the same fields.
 */
package com.cjt2325.cameralibrary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // The decor view is the whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.imageFlash = Utils.findRequiredViewAsType(source, R.id.image_flash, "field 'imageFlash'", ImageView.class);
    target.image_sel = Utils.findRequiredViewAsType(source, R.id.image_sel, "field 'image_sel'", ImageView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the activity's fields, so this object no longer
    // holds the activity.
    this.target = null;

    target.cameraView = null;
    target.imageFlash = null;
    target.image_sel = null;
    target.llButton = null;
    target.tvBack = null;
  }
}
