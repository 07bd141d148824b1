/*
 * Shows a sign-up form, checks its input on the device and posts it to a remote registration
 * service. onCreate binds the views, reads a stored device id and wires two buttons: one closes
 * the screen, and the other reads every field, checks connectivity and passes the values to
 * checkCredentials. That method stops at the first rule that fails and shows a toast. Only when
 * all rules pass does it call userRegistrationForm, which adds the stored latitude and longitude
 * and queues a Volley POST. On a success reply the login screen opens and this one finishes; any
 * other reply or error is shown as a toast.
 */
package com.tv1.live.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tv1.live.R;
import com.tv1.live.app.AppController;
import com.tv1.live.helper.NetworkConnection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistration extends AppCompatActivity {

    @BindView(R.id.gender_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rl_registration)
    RelativeLayout rl_registration;
    @BindView(R.id.male_radio_btn)
    RadioButton male_radio_btn;
    @BindView(R.id.female_radio_btn)
    RadioButton female_radio_btn;
    @BindView(R.id.btn_link_login)
    Button btn_link_login;

    @BindView(R.id.signup_input_firstname)
    EditText signup_input_firstname;
    @BindView(R.id.signup_input_lastname)
    EditText signup_input_lastname;
    @BindView(R.id.signup_input_username)
    EditText signup_input_username;
    @BindView(R.id.signup_input_dob)
    EditText signup_input_dob;
    @BindView(R.id.signup_input_email)
    EditText signup_input_email;

    @BindView(R.id.signup_input_city)
    EditText signup_input_city;
    @BindView(R.id.signup_input_password)
    EditText signup_input_password;
    @BindView(R.id.signup_input_confirm_password)
    EditText signup_input_confirm_password;
    @BindView(R.id.signup_input_mobile)
    EditText signup_input_mobile;

    /**
     * Connectivity helper created in onCreate and asked again on every submit click.
     */
    private NetworkConnection cd;
    /**
     * Device id read from the "ah_firebase" preferences under "regId". It stays empty when nothing
     * is stored and is then sent as an empty deviceid.
     */
    private String uuid = "";
    /**
     * Refreshed on each submit click, so the value read in onCreate never decides whether a
     * request is sent.
     */
    private Boolean isInternetPresent = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_registration);
        // Binding must follow setContentView because it looks the annotated views up in the
        // inflated layout, and the listeners below use those fields.
        ButterKnife.bind(this);

        cd = new NetworkConnection(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        SharedPreferences preference = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        uuid = preference.getString("regId", "");

        btn_link_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String gender;
                // getCheckedRadioButtonId gives -1 when nothing is checked, which falls to the
                // else branch, so an untouched group sends "Male".
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if(selectedId == R.id.female_radio_btn)
                    gender = "Female";else gender = "Male";


                // First name, last name, username and city are not trimmed, so input of only
                // spaces passes the empty checks below; the other fields are trimmed.
                String firstname = signup_input_firstname.getText().toString();
                String lastname = signup_input_lastname.getText().toString();
                String username = signup_input_username.getText().toString();
                String city = signup_input_city.getText().toString();
                String email = signup_input_email.getText().toString().trim();
                String dob = signup_input_dob.getText().toString().trim();
                String password = signup_input_password.getText().toString().trim();
                String confirmPassword = signup_input_confirm_password.getText().toString().trim();
                String mob = signup_input_mobile.getText().toString().trim();

                // Connectivity is read again on each click, so a connection lost after the screen
                // opened is caught before any request is made.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    checkCredentials(firstname,lastname,username,city,email,dob,password,confirmPassword,gender,mob);
                } else {
                    Toast.makeText(UserRegistration.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Rules run in a fixed order and only the first failure is reported: names, username, email,
     * city, date, password length, password match, then a 10-character mobile. Example: password
     * "abc" with everything else valid shows the length message, even if the confirmation differs.
     */
    private void checkCredentials(String firstname, String lastname, String username, String city, String email,String dob, String password, String confirmPassword, String gender, String mob) {

        // Parsed up front so the date rule can sit in the else-if chain; null means the text did
        // not match dd-MM-yyyy.
        Date dateOfBirth = validateDateFormat(dob);

        if (firstname.equals("")) {
            Toast.makeText(UserRegistration.this, "Enter first name.", Toast.LENGTH_SHORT).show();
        } else if (lastname.equals("")) {
            Toast.makeText(UserRegistration.this, "Enter last name.", Toast.LENGTH_SHORT).show();
        } else if (username.equals("")) {
            Toast.makeText(UserRegistration.this, "Enter username .", Toast.LENGTH_SHORT).show();
        } else if (email.equals("") || !isValidEmail(email)) {
            Toast.makeText(UserRegistration.this, "Enter valid email id.", Toast.LENGTH_SHORT).show();
        }else if(city.equals("")){
            Toast.makeText(UserRegistration.this, "Enter city name.", Toast.LENGTH_SHORT).show();
        } else if(dateOfBirth == null){
            Toast.makeText(UserRegistration.this, "Enter valid date.", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 4 || confirmPassword.length() < 4) {
            Toast.makeText(UserRegistration.this, " At least 4 characters.", Toast.LENGTH_SHORT).show();
        } else if (password.length() == confirmPassword.length() && password.equals(confirmPassword)) {
            // Only the length is checked, so any 10 characters pass, whether digits or not.
            if (mob.length() != 10) {
                Toast.makeText(UserRegistration.this, "Enter 10-digit valid Mobile no.", Toast.LENGTH_SHORT).show();
            } else if(dateOfBirth != null){
                // This combined test also rejects a username that contains a space, which no
                // earlier branch checks; such input gets the generic retry toast.
                if (!(firstname.equals("")) && !(lastname.equals("")) && password.equals(confirmPassword) && password.length() >= 4 && isValidEmail(email) && mob.length() == 10 && !(city.equals("")) && !(username.equals("")) && !(username.contains(" "))) {
                    userRegistrationForm(firstname,lastname,username,city,email,dob,password,gender,mob);
                } else {
                    Toast.makeText(UserRegistration.this, "Enter correct details. please try again !", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(UserRegistration.this, "Password mismatch.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns the parsed date, or null when the text fails to parse or does not reproduce itself
     * when formatted back. Example: "31-02-2020" parses leniently to 2 March, which formats as
     * "02-03-2020", so it is rejected. "1-2-2020" is rejected as well, because it formats as
     * "01-02-2020".
     */
    public Date validateDateFormat(String dateToValidate) {
        Date date = null;

        // parse strictly: the text must round-trip through the dd-MM-yyyy format
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            date = sdf.parse(dateToValidate);
            if (!dateToValidate.equals(sdf.format(date))) {
                date = null;
            }
        } catch (ParseException ex) {
            // A parse failure is only logged; date is still null, which the caller treats as an
            // invalid date.
            ex.printStackTrace();
        }
        // null when the date is not in the given format
        return date;
    }

    private void userRegistrationForm(final String firstName, final String lastName, final String userName, final String city, final String email, final String dob,
                                      final String password, final String gender, final String mob){

        // Location comes from the "LOCATION_SHARED_ON_TV1" preferences. The keys include the
        // trailing colon, and missing values are sent as empty strings.
        SharedPreferences spf = getSharedPreferences("LOCATION_SHARED_ON_TV1", MODE_PRIVATE);
        final String lat = spf.getString("Latitude:" ,"");
        final String lon = spf.getString("Longitude:" ,"");

        // Volley delivers both listeners on the main thread, so the toasts and the activity start
        // below may touch the UI directly.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://registration-api.example:5678/developers/registration?logintype=app", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean isTrue = jObj.getBoolean("success");
                    String message = jObj.getString("message");
                    // Success needs both the flag and this exact message text; a true flag with
                    // any other message is shown as an error toast.
                    if (isTrue && message.equals("Successfully user created")) {

                        Toast.makeText(getApplicationContext(), "Hi , " + message, Toast.LENGTH_SHORT).show();


                        // Starting the login screen and finishing this one keeps the registration
                        // form off the back stack.
                        Intent intent = new Intent(UserRegistration.this, LoginNewsChannelActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks either key, lands here and is only
                    // logged, so the user sees no toast.
                    e.printStackTrace();
                }



            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("user registration Error", "Registration Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            // Volley calls this while building the POST body and sends the map form-encoded. The
            // values come from the captured final parameters and the uuid field.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to registration url
                Map<String, String> params = new HashMap<String, String>();
                params.put("firstname", firstName);
                params.put("lastname", lastName);
                params.put("username", userName);
                params.put("email", email);
                params.put("city", city);
                params.put("mobile", mob);
                params.put("password", password);
                params.put("dob", dob);
                params.put("gender", gender);
                params.put("groupid", "1");
                params.put("deviceid", uuid);
                params.put("lat", lat);
                params.put("long", lon);

                return params;
            }
        };

        // Added to the app-wide request queue. The call returns at once, and the listeners above
        // run when the reply arrives.
        AppController.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Null gives false; otherwise the whole sequence must match the platform's email pattern, not
     * just part of it.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

}
