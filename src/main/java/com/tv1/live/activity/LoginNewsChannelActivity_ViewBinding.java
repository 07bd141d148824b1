/*
 * Binds the views of a LoginNewsChannelActivity's layout to that activity's fields, and later
 * releases them. One constructor searches from the window's decor view and the other from any root
 * view. Both look up each view by resource id and cast it to the field's type. unbind reverses
 * this by nulling the same nine fields, and it may run only once per binding object.
 */
package com.tv1.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tv1.live.R;

public class LoginNewsChannelActivity_ViewBinding implements Unbinder {
    /**
     * Held only from construction until unbind and null afterwards, which is how a repeated unbind
     * is detected.
     */
    private LoginNewsChannelActivity target;

    @UiThread
    public LoginNewsChannelActivity_ViewBinding(LoginNewsChannelActivity target) {
        // Searching from the decor view covers the whole window, so setContentView must already
        // have run or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginNewsChannelActivity_ViewBinding(LoginNewsChannelActivity target,
                                                View source) {
        this.target = target;

        // Each lookup is required: if an id is absent from the layout or the view has another
        // class, binding fails here instead of leaving a null field. The quoted text names the
        // field in that failure message.
        target.btLogin = Utils.findRequiredViewAsType(source, R.id.btLogin, "field 'btLogin'", Button.class);
        target.rl_login_with_facebook = Utils.findRequiredViewAsType(source, R.id.rl_login_with_facebook, "field 'rl_login_with_facebook'", LinearLayout.class);
        target.rl_login_with_google = Utils.findRequiredViewAsType(source, R.id.rl_login_with_google, "field 'rl_login_with_google'", RelativeLayout.class);
        target.tv_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
        target.tv_forgot_password = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);

        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
        target.userPassword = Utils.findRequiredViewAsType(source, R.id.userPassword, "field 'userPassword'", EditText.class);
        target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
        target.or_textView = Utils.findRequiredViewAsType(source, R.id.or_textView, "field 'or_textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginNewsChannelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes a second unbind call throw instead of
        // quietly succeeding.
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so the views are not
        // kept after teardown.
        target.btLogin = null;
        target.rl_login_with_facebook = null;
        target.rl_login_with_google = null;
        target.tv_sign_up = null;
        target.tv_forgot_password = null;
        target.userName = null;
        target.userPassword = null;
        target.tv_skip = null;
        target.or_textView = null;
    }
}
