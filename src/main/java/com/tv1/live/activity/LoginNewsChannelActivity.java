/*
 * Login screen with three ways in: an email and password form posted to the server, Facebook login
 * through the Facebook SDK, and Google Sign-In. Both social paths end in userLoginBySocialMedia
 * with the profile's name, email and gender. Every successful path works the same way: it clears
 * the users stored through SQLiteHandler, stores the returned user, writes isLogin=true to the
 * "LOGIN_VALIDATION" preferences, then opens ExpandableNavigationActivity and finishes this
 * screen. The forgot-password flow is chained: an email dialog leads to a verification request,
 * which stores the user locally. It then opens a new-password dialog, whose request reads that
 * stored user's id back. State shared across these paths is the login preferences, the lazily
 * built progress dialog, and the Firebase registration id read once in onCreate.
 */
package com.tv1.live.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tv1.live.R;
import com.tv1.live.app.AppController;
import com.tv1.live.helper.NetworkConnection;
import com.tv1.live.helper.SQLiteHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Google API client failure listener because enableAutoManage in onCreate takes
 * this activity as that listener.
 */
public class LoginNewsChannelActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Log tag used by the Firebase id log and the Google sign-in result log.
     */
    private static final String TAG = "SignInActivity";
    /**
     * Request code given to startActivityForResult in signIn. onActivityResult compares against it
     * to pick out Google sign-in results from the Facebook ones that pass through the same method.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Views are injected by ButterKnife.bind in onCreate and stay null until then, so that call
     * must follow setContentView and come before any use of these fields.
     */
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userPassword)
    EditText userPassword;
    @BindView(R.id.btLogin)
    Button btLogin;
    @BindView(R.id.tv_forgot_password)
    TextView tv_forgot_password;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.rl_login_with_facebook)
    LinearLayout rl_login_with_facebook;
    @BindView(R.id.rl_login_with_google)
    RelativeLayout rl_login_with_google;
    /**
     * Created on the first showProgressDialog call and reused afterwards; hideProgressDialog only
     * hides it, and onStop dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * cd and isInternetPresent: connectivity is sampled once in onCreate, and the login button
     * reads it again on each click, so the stored flag reflects the latest check.
     */
    private NetworkConnection cd;
    private Boolean isInternetPresent = false;
    /**
     * Preferences named "LOGIN_VALIDATION"; each successful login path writes isLogin=true here.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Receives activity results in onActivityResult and forwards them to mFacebookCallback, which
     * it is registered with in onCreate.
     */
    private CallbackManager mCallbackManager;
    @BindView(R.id.or_textView)
    TextView or_textView;

    private FacebookCallback<LoginResult> mFacebookCallback;
    private LoginManager mLoginMgr;
    /**
     * Firebase registration id from the "ah_firebase" preferences. It is an empty string when none
     * has been saved, and it is sent as the deviceid parameter of the social login request.
     */
    private String uuid;

    // Facebook
    private LoginButton loginButton;

    // Google
    private GoogleApiClient mGoogleApiClient;


    /**
     * Inflates and binds the layout, then wires listeners. Facebook results depend on
     * mCallbackManager being created here before any activity result can arrive.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_newschannels);
        ButterKnife.bind(this);

        cd = new NetworkConnection(getApplicationContext());
        // Only an initial snapshot; the login click checks connectivity again before sending.
        isInternetPresent = cd.isConnectingToInternet();
        sharedPreferences = getSharedPreferences("LOGIN_VALIDATION", MODE_PRIVATE);

        // Reports an app activation event to the Facebook SDK.
        AppEventsLogger.activateApp(this);

        // An existing Facebook token is only logged; it does not skip the login screen.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            Log.d("access", accessToken.toString());
        }

        //Set Arial typeface to all widgets
        Typeface myTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/arial_bold.ttf");
        // The bold Arial face loaded from assets is applied to the two input fields and the "or"
        // label only.
        userName.setTypeface(myTypeface);
        userPassword.setTypeface(myTypeface);

        or_textView.setTypeface(myTypeface);

        // to get the Firebase registration id
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        // The "" default means the server receives an empty deviceid when no registration id is
        // stored.
        uuid = pref.getString("regId", "");


        // Google
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Checks run in order: empty email, then password length, then connectivity. The email is
        // compared untrimmed while the password is trimmed first, so a password of " abc " becomes
        // "abc" (length 3) and shows the 4-character toast without any request.
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Get Email and Password
                String username = userName.getText()
                        .toString();
                String userpassword = userPassword.getText()
                        .toString().trim();

                if (username.equals("")) {
                    Toast.makeText(LoginNewsChannelActivity.this, " Enter correct email.", Toast.LENGTH_SHORT).show();
                } else if (userpassword.length() < 4) {
                    Toast.makeText(LoginNewsChannelActivity.this, " At least 4 characters.", Toast.LENGTH_SHORT).show();
                } else {
                    // Connectivity is re-read at click time so a connection gained or lost since
                    // onCreate is noticed.
                    isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent) {
                        // Call Login API
                        userLogin(username, userpassword);
                    } else {
                        Toast.makeText(LoginNewsChannelActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });

        // Registration Link.
        tv_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished here, so pressing back from registration returns
                // to the login form.
                Intent registerActivity = new Intent(LoginNewsChannelActivity.this, UserRegistration.class);
                startActivity(registerActivity);
            }
        });
        // Forgot Password

        tv_forgot_password.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Opens the email dialog that starts the forgot-password chain.
                resetPassword();
            }
        });

        // Facebook Login Button
        loginButton = findViewById(R.id.login_button);

        // Facebook
        rl_login_with_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the email and public_profile permissions. The outcome comes back
                // through onActivityResult, then mCallbackManager, then mFacebookCallback.
                LoginManager.getInstance().logInWithReadPermissions(LoginNewsChannelActivity.this, Arrays.asList("email", "public_profile"));
            }
        });

        // On success, fetches the user's profile with a Graph "me" request and forwards it to the
        // social login endpoint; cancel and error are only logged.
        mFacebookCallback = new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.v("LoginActivity login", loginResult.toString());
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        Log.v("LoginActivity", response.toString());
                        // userDOB is never filled from the Graph data, so social login always
                        // sends an empty dob from this path. optString gives "" for a missing
                        // gender.
                        String userFName, userLName, userEmailId, userDOB = "", userGender = "";
                        try {
                            // getString throws JSONException for a missing first_name, last_name
                            // or email, so such a profile ends in the catch below and no server
                            // call is made.
                            userFName = object.getString("first_name");
                            userLName = object.getString("last_name");
                            // The value is discarded, but getString still throws if "name" is
                            // missing, which also aborts the login.
                            object.getString("name");
                            userEmailId = object.getString("email");
                            userGender = object.optString("gender");
                            Log.d("LoginActivity", "obtained" + userEmailId);
                            userLoginBySocialMedia(userFName, userLName, userEmailId, userDOB, userGender);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
                Bundle parameters = new Bundle();
                // The fields parameter limits which profile fields the Graph API returns to the
                // callback.
                parameters.putString("fields", "id, first_name, last_name,name, email,gender, birthday, location");
                request.setParameters(parameters);
                // Runs the request asynchronously; onCompleted above receives the response later.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // No message is shown to the user on cancel or error, only a log entry.
                Log.e("LoginActivity", "facebook login canceled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("LoginActivity", "facebook login failed error");
            }

        };

        // Registering the callback with this manager links Facebook results in onActivityResult to
        // mFacebookCallback.
        mCallbackManager = CallbackManager.Factory.create();

        mLoginMgr = LoginManager.getInstance();
        mLoginMgr.registerCallback(mCallbackManager, mFacebookCallback);

        // Google
        rl_login_with_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the progress dialog and launches the Google account picker.
                signIn();
            }
        });

    }

    /**
     * Passes the result to Facebook and, for Google sign-in, handles the sign-in result.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook manager receives every result first and acts only on its own request codes;
        // the Google request code is then checked separately.
        super.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // Turns the returned intent into a result whose isSuccess decides whether
            // handleSignInResult logs in.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * Opens the email dialog that starts the forgot-password chain.
     */
    private void resetPassword() {
        createDialog();

    }

    // Call login api in server.
    private void userLogin(final String userName, final String password) {
        // The dialog is shown before the request is queued; each response path below hides it
        // again.
        showProgressDialog();


        // Volley POST whose form body comes from getParams; the listeners run on the main thread,
        // so they can update views directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://tv-api.example:5678/developers/login",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        hideProgressDialog();
                        Log.d("User Login Log", "Register Response received");


                        try {
                            JSONObject jObj = new JSONObject(response);
                            // getBoolean and getString throw JSONException if "success" or
                            // "message" is absent; the catch below then only hides the dialog.
                            boolean isTrue = jObj.getBoolean("success");


                            SQLiteHandler db = new SQLiteHandler(getApplicationContext());
                            db.deleteUsers();

                            String messages = jObj.getString("message");
                            // Login succeeds only when the flag is true and the message matches
                            // this exact text. A true flag with any other wording is shown to the
                            // user as a failure toast.
                            if (isTrue && messages.equals("You are Successfully logged in.")) {

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("isLogin", true); // Storing boolean - true/false
                                editor.apply();

                                // Every user field is read with getString, so a missing key throws
                                // before addUser and navigation.
                                JSONObject user_details = jObj.getJSONObject("user_details");

                                String id = user_details.getString("id");
                                String firstname = user_details.getString("firstname");
                                String lastname = user_details.getString("lastname");
                                String username = user_details.getString("username");
                                String email = user_details.getString("email");
                                String city = user_details.getString("city");
                                String mobile = user_details.getString("mobile");
                                String gender = user_details.getString("gender");
                                String password = user_details.getString("password");
                                String dob = user_details.getString("dob");
                                String groupid = user_details.getString("groupid");
                                String created_at = user_details.getString("created_at");
                                String updated_at = user_details.getString("updated_at");

                                db.addUser(id, firstname, lastname, username, email, city, mobile, gender, password, dob, groupid, created_at, updated_at);

                                // finish removes the login screen from the back stack, so back
                                // from the home screen does not return here.
                                Intent intent = new Intent(LoginNewsChannelActivity.this, ExpandableNavigationActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                hideProgressDialog();
                                // Shows the server's own message, such as the reason for a
                                // rejected login.
                                Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures hide the dialog and show a fixed retry toast.
                hideProgressDialog();
                Log.e("user registration Error", "Registration Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), "Login failed. Please try again.", Toast.LENGTH_LONG).show();

            }
        }) {
            // The text of the userName field is sent under the "email" key.
            @Override
            protected Map<String, String> getParams() {
                // Post params to be sent to the server
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", userName);
                params.put("password", password);

                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq);
    }

    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                "ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        Log.e(TAG, "Firebase reg id: " + regId);

    }

    // Call login URL for social sign-in (Facebook and Google)
    private void userLoginBySocialMedia(String userFName, String userLName, String email, String dob, String gender) {
        // Reads coordinates from the "LOCATION_SHARED_ON_TV1" preferences; the keys include a
        // trailing colon and default to "" when absent.
        SharedPreferences spf = getSharedPreferences("LOCATION_SHARED_ON_TV1", MODE_PRIVATE);
        String lat = spf.getString("Latitude:", "");
        String lon = spf.getString("Longitude:", "");

        // The same registration endpoint serves social logins, selected by the logintype=social
        // query parameter.
        final String SOCIAL_LOGIN_URL = "https://tv-api.example:5678/developers/".concat("registration?logintype=social");
        // Final copies that the anonymous request's getParams captures when the request is built.
        final String finalUserFName = userFName;
        final String finalUserLName = userLName;
        final String finalEmail = email;
        final String finalDob = dob;
        final String finalGender = gender;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                SOCIAL_LOGIN_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // No progress dialog is involved on this path; the Google path hides its own
                // dialog before calling here.
                Log.e("User Login Log", "Register Response: " + response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean isTrue = jObj.getBoolean("success");
                    SQLiteHandler db = new SQLiteHandler(getApplicationContext());
                    String messages = jObj.getString("message");

                    // Two success shapes: a newly created account returns user_details as an
                    // object, while an existing account ("already exists") returns it as an array.
                    // Both are matched with contains, not equals.
                    if (isTrue && messages.contains("Successfully user created by social media")) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isLogin", true); // Storing boolean - true/false
                        editor.apply();

                        db.deleteUsers();
                        JSONObject user_details = jObj.getJSONObject("user_details");

                        // Optional fields default to "" so addUser always gets non-null strings;
                        // password and updated_at are never read in this branch and stay "".
                        String firstname, lastname, city, mobile, gender, dob, password, groupid, updated_at, created_at, id;
                        firstname = "";
                        lastname = "";
                        city = "";
                        mobile = "";
                        gender = "";
                        dob = "";
                        password = "";
                        groupid = "";
                        updated_at = "";
                        created_at = "";
                        id = "";
                        //extract with key and value to string
                        if (user_details.has("firstname")) {
                            firstname = user_details.getString("firstname");
                        }
                        if (user_details.has("lastname")) {
                            lastname = user_details.getString("lastname");
                        }
                        // username and email are required; a missing one throws and skips storing
                        // and navigation.
                        String username = user_details.getString("username");
                        String email = user_details.getString("email");
                        if (user_details.has("city")) {
                            city = user_details.getString("city");
                        }
                        if (user_details.has("mobile")) {
                            mobile = user_details.getString("mobile");
                        }
                        if (user_details.has("gender")) {
                            gender = user_details.getString("gender");
                        }
                        if (user_details.has("dob")) {
                            dob = user_details.getString("dob");
                        }
                        if (user_details.has("groupid")) {
                            groupid = user_details.getString("groupid");
                        }
                        // In this branch the user id comes from the "userid" key, while the
                        // existing-account branch reads "id".
                        if (user_details.has("userid")) {
                            id = user_details.getString("userid");
                        }
                        if (user_details.has("created_at")) {
                            created_at = user_details.getString("created_at");
                        }

                        // Stores the returned profile after deleteUsers above cleared the previous
                        // entries.
                        db.addUser(id, firstname, lastname, username, email, city, mobile, gender, password, dob, groupid, created_at, updated_at);

                        // Launch Home Activity
                        Intent intent = new Intent(LoginNewsChannelActivity.this, ExpandableNavigationActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (isTrue && messages.contains("already exists")) {


                        String city, mobile, gender, dob, password, groupid, id;
                        city = "";
                        mobile = "";
                        gender = "";
                        dob = "";
                        password = "";
                        groupid = "";
                        id = "";
                        // Only the first element is used; an empty array makes getJSONObject
                        // throw, which skips the login.
                        JSONArray jsonArray = jObj.getJSONArray("user_details");
                        JSONObject user_details = jsonArray.getJSONObject(0);

                        String firstname = user_details.getString("firstname");
                        String lastname = user_details.getString("lastname");
                        String username = user_details.getString("username");
                        String email = user_details.getString("email");
                        if (user_details.has("city")) {
                            city = user_details.getString("city");
                        }
                        if (user_details.has("mobile")) {
                            mobile = user_details.getString("mobile");
                        }
                        if (user_details.has("gender")) {
                            gender = user_details.getString("gender");
                        }
                        if (user_details.has("dob")) {
                            dob = user_details.getString("dob");
                        }
                        if (user_details.has("id")) {
                            id = user_details.getString("id");
                        }

                        // Timestamps are not taken from this response and are stored as empty
                        // strings.
                        String updated_at = "";
                        String created_at = "";


                        // Clears the stored users before adding this one, as the new-account
                        // branch does.
                        db.deleteUsers();
                        db.addUser(id, firstname, lastname, username, email, city, mobile, gender, password, dob, groupid, created_at, updated_at);

                        // isLogin sharedPreferences
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isLogin", true); // Storing boolean - true/false
                        editor.apply();
                        // Launch Home Activity
                        Intent intent = new Intent(LoginNewsChannelActivity.this, ExpandableNavigationActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        // Any other message, including success=false, is shown as a toast;
                        // malformed JSON is only printed.
                        Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures on this path are only logged; the user sees no message.
                Log.e("user registration Error", "Registration Error: " + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Post params to be sent to the server
                String mobile = "";

                Map<String, String> params = new HashMap<String, String>();
                params.put("firstname", finalUserFName);
                params.put("lastname", finalUserLName);
                params.put("email", finalEmail);
                params.put("mobile", mobile);
                params.put("dob", finalDob);
                params.put("gender", finalGender);
                params.put("groupid", "1");
                params.put("deviceid", uuid);
                params.put("lat", lat);
                params.put("long", lon);
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Builds the forgot-password dialog. OK sends the typed email as is, without trimming or
     * validation, to resetPasswordUsingEmail.
     */
    public void createDialog() {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_reset_password, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(dialogView);

        final EditText etEmail = dialogView.findViewById(R.id.et_Reset_EmailId);
        alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                String str_emailId = etEmail.getText().toString();
                resetPasswordUsingEmail(str_emailId);
            }
        });

        // Cancel closes the dialog without any request.
        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // Canceled.
                        dialog.cancel();
                    }
                });

        alert.show();
    }

    /**
     * Shown only after the server verifies the reset email.
     */
    public void dialogToEnterNewPassword() {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_show_message, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(dialogView);

        final EditText et_new_password = dialogView.findViewById(R.id.et_new_password);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {


                String newPassword = et_new_password.getText().toString().trim();

                // The trimmed input decides the outcome. "" gets the "valid password" toast, "abc"
                // (length 3) gets "Minimum 4 characters.", and "abcd" is sent to the server.
                if (!newPassword.equals("") && newPassword.length() >= 4) {
                    sendNewPasswordToServer(newPassword);

                } else if (!newPassword.equals("") && newPassword.length() < 4) {
                    Toast.makeText(LoginNewsChannelActivity.this, "Minimum 4 characters.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginNewsChannelActivity.this, "Please Enter Valid Password to Reset", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alert.show();

    }

    /**
     * Reads the user id from the local database, which resetPasswordUsingEmail filled just before
     * opening the new-password dialog, so that order is required.
     */
    private void sendNewPasswordToServer(final String newPassword) {

        SQLiteHandler db = new SQLiteHandler(this);
        HashMap<String, String> user = db.getUserDetails();
        final String userid = user.get("user_id");


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://tv-api.example:5678/developers/updatePassword",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean isTrue = jObj.getBoolean("success");
                            String messages = jObj.getString("message");

                            // On the exact success message, the login password field is cleared so
                            // the user types the new one.
                            if (isTrue && messages.equals("Password updated successfully")) {
                                userPassword.setText("");
                                Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_SHORT).show();

                            } else {

                                Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley errors are printed to standard output only.
                        System.out.println("VolleyError" + error);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("newpassword", newPassword);
                params.put("userid", userid);
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Posts the email. On the exact "verfication success" message, stores the returned user
     * locally and then opens the new-password dialog; otherwise shows the server message.
     */
    private void resetPasswordUsingEmail(final String emailId) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://tv-api.example:5678/developers/forgetpassword",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        SQLiteHandler db = new SQLiteHandler(LoginNewsChannelActivity.this);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean isTrue = jObj.getBoolean("success");

                            String messages = jObj.getString("message");
                            if (isTrue && messages.equals("verfication success")) {

                                // All fields are required via getString; a missing key throws and
                                // the new-password dialog never opens.
                                JSONObject user_details = jObj.getJSONObject("user_details");

                                String id = user_details.getString("id");
                                String firstname = user_details.getString("firstname");
                                String lastname = user_details.getString("lastname");
                                String username = user_details.getString("username");
                                String email = user_details.getString("email");
                                String city = user_details.getString("city");
                                String mobile = user_details.getString("mobile");
                                String gender = user_details.getString("gender");
                                String password = user_details.getString("password");
                                String dob = user_details.getString("dob");
                                String groupid = user_details.getString("groupid");
                                String created_at = user_details.getString("created_at");
                                String updated_at = user_details.getString("updated_at");

                                // The user is stored before the dialog opens so
                                // sendNewPasswordToServer can read its user_id.
                                db.deleteUsers();
                                db.addUser(id, firstname, lastname, username, email, city, mobile, gender, password, dob, groupid, created_at, updated_at);

                                dialogToEnterNewPassword();

                            } else {

                                Toast.makeText(getApplicationContext(), messages, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are printed to standard output with no toast.
                        System.out.println("VolleyError" + error);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("email", emailId);
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public void onBackPressed() {
        // Defers to the default back behaviour.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        if (v == rl_login_with_facebook) {
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    // Google
    private void signIn() {
        // The dialog stays up while the Google picker is open and is hidden in handleSignInResult.
        showProgressDialog();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The result returns through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // Hidden whether or not sign-in succeeded; a failed result is only logged.
        hideProgressDialog();
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, register/login the account on the server.
            GoogleSignInAccount acct = result.getSignInAccount();
            Log.d("useremailId", acct.toString());

            // Google supplies no gender or date of birth, so both are sent as empty strings.
            String firstname = acct.getGivenName();
            String lastname = acct.getFamilyName();
            String email = acct.getEmail();

            String gender = "";
            String dob = "";

            userLoginBySocialMedia(firstname, lastname, email, dob, gender);

        }
    }

    /**
     * Creates the dialog once and reuses it for later calls.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(true);
        }

        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // hide keeps the instance for reuse by showProgressDialog; dismissal happens in
            // onStop.
            mProgressDialog.hide();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the dialog when the activity stops so it does not outlive the visible screen.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
