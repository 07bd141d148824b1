/*
 * Wires the edit-profile screen's views into fields of an EditProfileActivity and later clears
 * them again. The two-argument constructor looks up each view by resource id inside a source view,
 * checks it against the expected widget class, and stores it. The one-argument constructor uses
 * the activity's window decor view as that source. unbind() may be called at most once after
 * binding: it drops the target and nulls every field the constructor set, in the same order.
 */
package com.tv1.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tv1.live.R;

/**
 * Implements Butterknife's Unbinder, whose unbind() releases the view references that the
 * constructor wrote into the activity.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity stays non-null from construction until unbind(), which sets it to null and
   * uses that null to reject a second call.
   */
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Passes the decor view as the root, so lookups search the whole window. The activity must
    // already have its content view set, or the required views are not found and the lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    // Kept so that unbind() knows which activity's fields to clear.
    this.target = target;

    // Each lookup finds the view by id under source and checks it against the given class. The
    // quoted text names the field in the error raised when the view is missing or has another
    // type. The id rl8 backs relativeProgress.
    target.relativeProgress = Utils.findRequiredViewAsType(source, R.id.rl8, "field 'relativeProgress'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvMob = Utils.findRequiredViewAsType(source, R.id.tvMob, "field 'tvMob'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tv_heading1 = Utils.findRequiredViewAsType(source, R.id.tv_heading1, "field 'tv_heading1'", TextView.class);
    target.tv_heading2 = Utils.findRequiredViewAsType(source, R.id.tv_heading2, "field 'tv_heading2'", TextView.class);
    target.tv_heading3 = Utils.findRequiredViewAsType(source, R.id.tv_heading3, "field 'tv_heading3'", TextView.class);
    target.tv_heading4 = Utils.findRequiredViewAsType(source, R.id.tv_heading4, "field 'tv_heading4'", TextView.class);
    target.tv_heading5 = Utils.findRequiredViewAsType(source, R.id.tv_heading5, "field 'tv_heading5'", TextView.class);
    target.iv_rightClick = Utils.findRequiredViewAsType(source, R.id.iv_rightClick, "field 'iv_rightClick'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.tv_uploadPhoto = Utils.findRequiredViewAsType(source, R.id.tv_uploadPhoto, "field 'tv_uploadPhoto'", TextView.class);
    target.iv_upload_img = Utils.findRequiredViewAsType(source, R.id.iv_upload_img, "field 'iv_upload_img'", ImageView.class);
    // The id and field names differ here: the id tv_2ndVideo fills iv_2nd_video, so a change to
    // that id in the layout must be matched here.
    target.iv_2nd_video = Utils.findRequiredViewAsType(source, R.id.tv_2ndVideo, "field 'iv_2nd_video'", ImageView.class);
    // This field is bound as a VideoView despite its iv_ prefix, so the layout view with this id
    // must be a VideoView or the type check fails.
    target.iv_videothumbnail2 = Utils.findRequiredViewAsType(source, R.id.iv_videothumbnail2, "field 'iv_videothumbnail2'", VideoView.class);
    target.tv_videoRecord = Utils.findRequiredViewAsType(source, R.id.tv_videoRecord, "field 'tv_videoRecord'", ImageView.class);
    // Field vv_videoThumbnail takes the view with id iv_videothumbnail, while the similar id
    // iv_videothumbnail2 fills a different field above.
    target.vv_videoThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_videothumbnail, "field 'vv_videoThumbnail'", VideoView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'txtPercentage'", TextView.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    // Bound as a TextView under the id tv_select_resume_btn; the field name does not follow the
    // id.
    target.btnSelectResume = Utils.findRequiredViewAsType(source, R.id.tv_select_resume_btn, "field 'btnSelectResume'", TextView.class);
    target.tv_selected_resume_name = Utils.findRequiredViewAsType(source, R.id.tv_selected_resume_name, "field 'tv_selected_resume_name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iv_right_click_for_video = Utils.findRequiredViewAsType(source, R.id.iv_right_click_for_video, "field 'iv_right_click_for_video'", ImageView.class);
    target.iv_right_click_for_video2 = Utils.findRequiredViewAsType(source, R.id.iv_right_click_for_video2, "field 'iv_right_click_for_video2'", ImageView.class);
    target.txtUploading = Utils.findRequiredViewAsType(source, R.id.txtUploading, "field 'txtUploading'", TextView.class);
    target.iv_upload_img1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_img1, "field 'iv_upload_img1'", ImageView.class);
    target.iv_upload_img2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_img2, "field 'iv_upload_img2'", ImageView.class);
    target.tv_jobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tv_jobs'", TextView.class);
    target.tv_dead_note = Utils.findRequiredViewAsType(source, R.id.tv_dead_note, "field 'tv_dead_note'", TextView.class);
    target.tv_note1st = Utils.findRequiredViewAsType(source, R.id.tv_note1st, "field 'tv_note1st'", TextView.class);
    target.tv_note2nd = Utils.findRequiredViewAsType(source, R.id.tv_note2nd, "field 'tv_note2nd'", TextView.class);
    // The three delete controls are typed as ImageButton, unlike the ImageView fields above, so
    // the layout must declare them as ImageButton.
    target.iv_delete_img = Utils.findRequiredViewAsType(source, R.id.iv_delete_img, "field 'iv_delete_img'", ImageButton.class);
    target.iv_delete_img1 = Utils.findRequiredViewAsType(source, R.id.iv_delete_img1, "field 'iv_delete_img1'", ImageButton.class);
    target.iv_delete_img2 = Utils.findRequiredViewAsType(source, R.id.iv_delete_img2, "field 'iv_delete_img2'", ImageButton.class);
    target.notification_menu_btn = Utils.findRequiredViewAsType(source, R.id.notification_menu_btn, "field 'notification_menu_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the check and the clearing work on the same activity
    // even after the field is reset below.
    EditProfileActivity target = this.target;
    // Second and later calls fail here, because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binding no longer holds the activity.
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the activity stops holding
    // its views after unbinding. A field added to the constructor needs a matching line here.
    target.relativeProgress = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvMob = null;
    target.tvAddress = null;
    target.tv_heading1 = null;
    target.tv_heading2 = null;
    target.tv_heading3 = null;
    target.tv_heading4 = null;
    target.tv_heading5 = null;
    target.iv_rightClick = null;
    target.et_name = null;
    target.et_address = null;
    target.et_mobile = null;
    target.et_email = null;
    target.tv_uploadPhoto = null;
    target.iv_upload_img = null;
    target.iv_2nd_video = null;
    target.iv_videothumbnail2 = null;
    target.tv_videoRecord = null;
    target.vv_videoThumbnail = null;
    target.txtPercentage = null;
    target.txtSubmit = null;
    target.btnSelectResume = null;
    target.tv_selected_resume_name = null;
    target.progressBar = null;
    target.iv_right_click_for_video = null;
    target.iv_right_click_for_video2 = null;
    target.txtUploading = null;
    target.iv_upload_img1 = null;
    target.iv_upload_img2 = null;
    target.tv_jobs = null;
    target.tv_dead_note = null;
    target.tv_note1st = null;
    target.tv_note2nd = null;
    target.iv_delete_img = null;
    target.iv_delete_img1 = null;
    target.iv_delete_img2 = null;
    // This is the last of the forty fields cleared, matching the forty the constructor sets.
    target.notification_menu_btn = null;
  }
}
