/*
 * Binds the fourteen annotated views of UserRegistration to its fields when ButterKnife.bind runs
 * in that activity's onCreate, and clears them again on unbind. Each lookup uses the view's
 * resource id and the field's declared class, and the radio group field is filled from the
 * gender_radio_group id. unbind nulls the same fields and can run only once per binding.
 */
package com.tv1.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tv1.live.R;

public class UserRegistration_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as released.
     */
    private UserRegistration target;

    @UiThread
    public UserRegistration_ViewBinding(UserRegistration target) {
        // Uses the decor view as the search root, so setContentView must have run first, as it
        // does in UserRegistration.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegistration_ViewBinding(UserRegistration target,
                                        View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup fail at once, so every field
        // is non-null after construction. The quoted text names the field in that failure.
        target.rl_registration = Utils.findRequiredViewAsType(source, R.id.rl_registration, "field 'rl_registration'", RelativeLayout.class);
        target.btn_link_login = Utils.findRequiredViewAsType(source, R.id.btn_link_login, "field 'btn_link_login'", Button.class);
        target.signup_input_firstname = Utils.findRequiredViewAsType(source, R.id.signup_input_firstname, "field 'signup_input_firstname'", EditText.class);
        target.signup_input_lastname = Utils.findRequiredViewAsType(source, R.id.signup_input_lastname, "field 'signup_input_lastname'", EditText.class);
        target.signup_input_username = Utils.findRequiredViewAsType(source, R.id.signup_input_username, "field 'signup_input_username'", EditText.class);
        target.signup_input_dob= Utils.findRequiredViewAsType(source, R.id.signup_input_dob, "field 'signup_input_dob'",EditText.class);
        target.signup_input_email= Utils.findRequiredViewAsType(source, R.id.signup_input_email, "field 'signup_input_email'",EditText.class);
        target.signup_input_city= Utils.findRequiredViewAsType(source, R.id.signup_input_city, "field 'signup_input_city'",EditText.class);
        target.signup_input_password= Utils.findRequiredViewAsType(source, R.id.signup_input_password, "field 'signup_input_password'",EditText.class);
        target.signup_input_confirm_password= Utils.findRequiredViewAsType(source, R.id.signup_input_confirm_password, "field 'signup_input_confirm_password'",EditText.class);
        target.male_radio_btn = Utils.findRequiredViewAsType(source, R.id.male_radio_btn, "field 'male_radio_btn'",RadioButton.class);
        target.female_radio_btn = Utils.findRequiredViewAsType(source, R.id.female_radio_btn, "field 'female_radio_btn'", RadioButton.class);
        // The field name and the layout id differ here; the message string uses the field name, so
        // a failure points at radioGroup.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.gender_radio_group,"field 'radioGroup'",RadioGroup.class);
        target.signup_input_mobile = Utils.findRequiredViewAsType(source, R.id.signup_input_mobile,"field 'signup_input_mobile'",EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegistration target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind hits the IllegalStateException
        // above.
        this.target = null;

        // Dropping these references lets the views be released after teardown. The click listeners
        // in UserRegistration read these fields and would find them null after this.
        target.rl_registration = null;
        target.btn_link_login = null;
        target.signup_input_firstname = null;
        target.signup_input_lastname = null;
        target.signup_input_username = null;
        target.signup_input_dob = null;
        target.signup_input_email = null;
        target.signup_input_city = null;
        target.signup_input_password = null;
        target.signup_input_confirm_password = null;
        target.male_radio_btn = null;
        target.female_radio_btn = null;
        target.radioGroup = null;
        target.signup_input_mobile = null;
    }
}
