/*
 * Assigns JobsFragment's five annotated view fields from views found in the inflated layout and
 * clears them on unbind. Each lookup throws if the id is missing or the view is of another type,
 * with the field name in the message. unbind works once: it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.tv1.live.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tv1.live.R;

public class JobsFragment_ViewBinding implements Unbinder {
  private JobsFragment target;

  @UiThread
  public JobsFragment_ViewBinding(JobsFragment target, View source) {
    this.target = target;

    target.et_other_jobName = Utils.findRequiredViewAsType(source, R.id.et_other_jobName, "field 'et_other_jobName'", EditText.class);
    target.tv_jobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tv_jobs'", TextView.class);
    target.tv_chooseDepartment = Utils.findRequiredViewAsType(source, R.id.tv_chooseDepartment, "field 'tv_chooseDepartment'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.et_other_jobName = null;
    target.tv_jobs = null;
    target.tv_chooseDepartment = null;
    target.other = null;
    target.btSubmit = null;
  }
}
