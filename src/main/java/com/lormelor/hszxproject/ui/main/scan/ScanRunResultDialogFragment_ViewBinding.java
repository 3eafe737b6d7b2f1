/*
 * Binds the dialog's views to the fragment's fields by id and routes clicks on the cancel image to
 * onClick through a debouncing listener. The findRequired lookups throw if the layout lacks any of
 * the ids. unbind clears every field and the click listener, and may run only once.
 */
package com.lormelor.hszxproject.ui.main.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class ScanRunResultDialogFragment_ViewBinding implements Unbinder {
  private ScanRunResultDialogFragment target;

  private View scanToRedInfoCancelView;

  public ScanRunResultDialogFragment_ViewBinding(final ScanRunResultDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The cancel view is looked up once, cast into the field and kept in scanToRedInfoCancelView
    // so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.scan_to_red_info_cancel, "field 'scanToRedInfoCancel' and method 'onClick'");
    target.scanToRedInfoCancel = Utils.castView(view, R.id.scan_to_red_info_cancel, "field 'scanToRedInfoCancel'", ImageView.class);
    scanToRedInfoCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scanToRedInfoRaceImg = Utils.findRequiredViewAsType(source, R.id.scan_to_red_info_race_img, "field 'scanToRedInfoRaceImg'", ImageView.class);
    target.scanToRedInfoJp = Utils.findRequiredViewAsType(source, R.id.scan_to_red_info_jp, "field 'scanToRedInfoJp'", TextView.class);
    target.scanToRedInfoHeadImg = Utils.findRequiredViewAsType(source, R.id.scan_to_red_info_head_img, "field 'scanToRedInfoHeadImg'", ImageView.class);
    target.scan_to_red_info_head_hg= Utils.findRequiredViewAsType(source, R.id.scan_to_red_info_head_hg, "field 'scan_to_red_info_head_hg'", ImageView.class);
    target.scanToRedInfoPhone = Utils.findRequiredViewAsType(source, R.id.scan_to_red_info_phone, "field 'scanToRedInfoPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanRunResultDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanToRedInfoCancel = null;
    target.scanToRedInfoRaceImg = null;
    target.scanToRedInfoJp = null;
    target.scanToRedInfoHeadImg = null;
    target.scan_to_red_info_head_hg=null;
    target.scanToRedInfoPhone = null;

    // Detaching the listener drops its reference to the fragment.
    scanToRedInfoCancelView.setOnClickListener(null);
    scanToRedInfoCancelView = null;
  }
}
