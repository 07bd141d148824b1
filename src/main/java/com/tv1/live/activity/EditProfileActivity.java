/*
 * Collects a job application made of a name, address, mobile number and email, up to three photos
 * from the camera or gallery, two recorded videos and a resume file, and sends it all as one
 * multipart POST. Camera and picker intents come back through onActivityResult, which shows a
 * preview and keeps each item's Uri in a field that the upload task reads later. Those Uri fields
 * are saved and restored across recreation through the instance-state bundle. Label text and fonts
 * come from one JSON asset: Kannada at start, and English or Kannada from the options menu. The
 * stored user record fills in the email and name, supplies the user id used in media file names,
 * and gives the ids sent with the upload.
 */
package com.tv1.live.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tv1.live.R;
import com.tv1.live.app.AppConfig;
import com.tv1.live.helper.AndroidMultiPartEntity;
import com.tv1.live.helper.FilePath;
import com.tv1.live.helper.NetworkConnection;
import com.tv1.live.helper.SQLiteHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state lives in fields that UI callbacks write and the background upload task reads:
 * three photo slots, two video Uris, the resume file and the form strings. The order that matters
 * is submit, then validation, then UploadFileToServer, then showAlert, which leaves for the
 * navigation screen.
 */
public class EditProfileActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Each capture gets its own request code so onActivityResult knows which Uri field the result
     * belongs to. The codes 100, 110 and 120 are photo slots one to three, and 200 and 300 are the
     * first and second video.
     */
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE2 = 300;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE2 = 110;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE3 = 120;
    /**
     * It shares the value 1 with REQUEST_WRITE_EXTERNAL_STORAGE, but one is an activity-result
     * code and the other a permission-request code, and they arrive in different callbacks.
     */
    protected static final int GALLERY_PICTURE = 1;

    /**
     * These type codes only choose the file name in getOutputMediaFile: 1, 4 and 5 give the
     * prefixes "1_", "2_" and "3_" for the photos, and 2 and 3 give "a_" and "b_" for the videos.
     * Any other value yields no file.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_VIDEO2 = 3;
    public static final int MEDIA_TYPE_IMAGE1 = 4;
    public static final int MEDIA_TYPE_IMAGE2 = 5;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Used as the request code of the resume chooser and matched in onActivityResult.
     */
    public static int REQUEST_READ_EXTERNAL_FILE = 101;

    @BindView(R.id.iv_upload_img)
    ImageView iv_upload_img;
    @BindView(R.id.iv_upload_img1)
    ImageView iv_upload_img1;
    @BindView(R.id.iv_upload_img2)
    ImageView iv_upload_img2;
    @BindView(R.id.iv_videothumbnail)
    VideoView vv_videoThumbnail;
    @BindView(R.id.iv_videothumbnail2)
    VideoView iv_videothumbnail2;

    @BindView(R.id.tv_select_resume_btn)
    TextView btnSelectResume;

    @BindView(R.id.iv_delete_img)
    ImageButton iv_delete_img;
    @BindView(R.id.iv_delete_img1)
     ImageButton iv_delete_img1;
    @BindView(R.id.iv_delete_img2)
     ImageButton iv_delete_img2;

    /**
     * Stays null until the resume picker returns a Uri that FilePath can turn into a path. The
     * upload adds a "resume" part only when this is non-null.
     */
    private File resumeFile = null;
    private String pathfile = "";
    @BindView(R.id.tv_videoRecord)
    ImageView tv_videoRecord;
    @BindView(R.id.tv_2ndVideo)
    ImageView iv_2nd_video;
    @BindView(R.id.tv_uploadPhoto)
    TextView tv_uploadPhoto;
    @BindView(R.id.iv_right_click_for_video)
    ImageView iv_right_click_for_video;
    @BindView(R.id.iv_right_click_for_video2)
    ImageView iv_right_click_for_video2;
    @BindView(R.id.iv_rightClick)
    ImageView iv_rightClick;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.notification_menu_btn)
    ImageView notification_menu_btn;

    /**
     * These hold the form values read when submit is clicked. The upload task reads them on its
     * worker thread. job_title comes from the "JobTitle" intent extra and stays null when the
     * extra is absent; in that case no job_title part is sent.
     */
    private String name = "", address = "", mobile = "", email = "", job_title = "";
    /**
     * This field is static so that the static getOutputMediaFile can read the user id. onCreate
     * must assign it before any capture builds a file path.
     */
    private static SQLiteHandler sqLiteHandler;
    private ProgressDialog mProgressDialog;
    /**
     * The content length of the multipart body. It is set just before the request runs, so
     * progress callbacks divide by the final size.
     */
    long totalSize = 0;

    @BindView(R.id.rl8)
    RelativeLayout relativeProgress;
    @BindView(R.id.txtPercentage)
    TextView txtPercentage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Holds whichever preview bitmap was decoded last. Each slot's ImageView keeps its own bitmap.
     */
    Bitmap bitmapImage;
    /**
     * fileUri, fileUri2 and fileUri3 are the three photo slots, and null means the slot is free.
     * Capture and gallery picks fill the first free slot in order, and the delete buttons set a
     * slot back to null.
     */
    private Uri fileUri = null;    // file url to store image/video
    private Uri videoUri = null;
    private Uri videoUri2 = null;    // file url to store image/video
    private Uri fileUri2 = null;    // file url to store image/video
    private Uri fileUri3 = null;    // file url to store image/video
    private NetworkConnection cd;
    /**
     * Read once here. The submit handler asks NetworkConnection again each time it is clicked.
     */
    private Boolean isInternetPresent = false;
    @BindView(R.id.txtUploading)
    TextView txtUploading;


    //language task
    @BindView(R.id.tv_jobs)
    TextView tv_jobs;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvMob)
    TextView tvMob;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tv_heading1)
    TextView tv_heading1;

    @BindView(R.id.tv_heading2)
    TextView tv_heading2;

    @BindView(R.id.tv_heading3)
    TextView tv_heading3;

    @BindView(R.id.tv_heading4)
    TextView tv_heading4;

    @BindView(R.id.tv_heading5)
    TextView tv_heading5;

    @BindView(R.id.tv_dead_note)
    TextView tv_dead_note;

    @BindView(R.id.tv_selected_resume_name)
    TextView tv_selected_resume_name;

    @BindView(R.id.tv_note1st)
    TextView tv_note1st;
    @BindView(R.id.tv_note2nd)
    TextView tv_note2nd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind after setContentView, because the @BindView fields are null until
        // then and every listener below relies on them.
        setContentView(R.layout.activity_edit_profile);

        //to bind the view to annotator
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The home arrow is handled in onOptionsItemSelected under android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sqLiteHandler = new SQLiteHandler(this);
        //get email and name from sqlite
        final String emailID = sqLiteHandler.getUserDetails().get("email");
        String userName = sqLiteHandler.getUserDetails().get("username");
        String firstName = sqLiteHandler.getUserDetails().get("firstname");

        if (!TextUtils.isEmpty(emailID)) {
            et_email.setText(emailID);
        }

        // The stored username is preferred. The first name is used only when the username is null
        // or empty, and the name field stays blank when both are.
        if (!TextUtils.isEmpty(userName)) {
            et_name.setText(userName);
        } else if (!TextUtils.isEmpty(firstName)) {
            et_name.setText(firstName);
        }

        // Asks for read access with request code 2, and onRequestPermissionsResult answers it with
        // a toast.
        requestStoragePermission();


        //initially invisible button
        getKannadaLanguage();
        // Each delete button appears only when its slot shows an image, which is done in the
        // preview and gallery code.
        iv_delete_img.setVisibility(View.INVISIBLE);
        iv_delete_img1.setVisibility(View.INVISIBLE);
        iv_delete_img2.setVisibility(View.INVISIBLE);

        cd = new NetworkConnection(this);
        isInternetPresent = cd.isConnectingToInternet();

        //handle widget click event
        iv_2nd_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permission is checked only on API 23 and above. Below that, the manifest
                // grant is enough and the recorder opens at once. On 23 and above, if external
                // storage is not mounted the click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                        if (ActivityCompat.checkSelfPermission(EditProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            recordVideo2();
                        } else {
                            // If the grant is missing, the request goes out and the recorder is
                            // not started. Once permission is granted, the user has to tap again.
                            requestPermission(EditProfileActivity.this);
                        }
                    }

                } else {
                    recordVideo2();
                }
            }
        });


        // Same permission gate as the second-video button, but this one records into the first
        // video file.
        tv_videoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                        if (ActivityCompat.checkSelfPermission(EditProfileActivity.this,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            recordVideo();
                        } else {
                            requestPermission(EditProfileActivity.this);
                        }
                    }
                } else {
                    recordVideo();
                }
            }
        });

        // The photo button goes through the same storage gate and then asks whether to use the
        // gallery or the camera.
        tv_uploadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                        if (ActivityCompat.checkSelfPermission(EditProfileActivity.this,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            startDialog();
                        } else {
                            requestPermission(EditProfileActivity.this);
                        }
                    }
                } else {
                    startDialog();
                }
            }
        });


        // Validates the fields in order, and only the first failing field gets an error. For
        // example, with name "Asha", address "X" and mobile "98765", the mobile length 5 is below
        // 10, so the mobile field shows "Enter 10 digit Mob No." and nothing is sent. Only the
        // mobile value is trimmed before it is stored. The name is trimmed only for the emptiness
        // test.
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                name = et_name.getText().toString();
                address = et_address.getText().toString();
                mobile = et_mobile.getText().toString().trim();
                email = et_email.getText().toString();

                try {
                    if (name.equals("") || name.trim().equals("")) {
                        et_name.setError("Enter Name.");
                    } else if (address.equals("")) {
                        et_address.setError("Enter Address.");
                    } else if (mobile.equals("")) {
                        et_mobile.setError("Enter Mob No.");
                    } else if (mobile.length() < 10) {
                        et_mobile.setError("Enter 10 digit Mob No.");
                    } else if (!email.contains("@") || email.equals("")) {

                        et_email.setError("Enter correct Email.");
                        return;
                    } else if (cd.isConnectingToInternet()) {
                        new UploadFileToServer().execute();
                    }
                } catch (Exception e) {
                    Log.d("credentials exception", e.getMessage());
                }
            }
        });


        // Only warns the user. The capture buttons stay active even on a device with no camera.
        if (!isDeviceSupportCamera()) {
            showToast("Sorry! Your device doesn't support camera");
        }


        //resume button click event
        btnSelectResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the tick until onActivityResult resolves a display name for the new pick,
                // so a stale tick never stays next to an old name.
                iv_rightClick.setVisibility(View.INVISIBLE);

                //**To get the path of the file selected by user
                Intent intent = new Intent();
                intent.setType("application/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Resume"), REQUEST_READ_EXTERNAL_FILE);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // Read after the listeners are set up, but before any click can need it, because
            // clicks run only after onCreate returns.
            job_title = intent.getStringExtra("JobTitle");
        }

        //to get the no of images uploaded and delete
       iv_delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileUri = null;
                //rule to show invisibe when no uri is found.
                if (fileUri2 == null) {
                    iv_upload_img1.setVisibility(View.INVISIBLE);
                    iv_delete_img1.setVisibility(View.INVISIBLE);
                }
                if (fileUri3 == null) {
                    iv_upload_img2.setVisibility(View.INVISIBLE);
                    iv_delete_img2.setVisibility(View.INVISIBLE);

                }

                iv_upload_img.setVisibility(View.INVISIBLE);
                iv_delete_img.setVisibility(View.INVISIBLE);
            }
        });

        // Frees slot 2 and hides its image and button. Slots 1 and 3 are hidden only if they are
        // already empty.
        iv_delete_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //rule to show invisibe when no uri is found.
                fileUri2 = null;

                if (fileUri == null) {
                    iv_upload_img.setVisibility(View.INVISIBLE);
                    iv_delete_img.setVisibility(View.INVISIBLE);
                } if (fileUri3 == null) {
                    iv_upload_img2.setVisibility(View.INVISIBLE);
                    iv_delete_img2.setVisibility(View.INVISIBLE);
                }
                iv_upload_img1.setVisibility(View.INVISIBLE);
                iv_delete_img1.setVisibility(View.INVISIBLE);
            }
        });

        // Frees slot 3. The same rule applies: any other slot is hidden only when its Uri is null.
        iv_delete_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //rule to show invisibe when no uri is found.
                fileUri3 = null;
                if (fileUri == null) {
                    iv_upload_img.setVisibility(View.INVISIBLE);
                    iv_delete_img.setVisibility(View.INVISIBLE);
                }
                if (fileUri2 == null) {
                    iv_upload_img1.setVisibility(View.INVISIBLE);
                    iv_delete_img1.setVisibility(View.INVISIBLE);
                }
                iv_upload_img2.setVisibility(View.INVISIBLE);
                iv_delete_img2.setVisibility(View.INVISIBLE);
            }
        });


        notification_menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the navigation screen with the "notification_on" extra set to "Yes" and
                // closes this form, so the unsent form data is dropped.
                Intent intent = new Intent(EditProfileActivity.this, ExpandableNavigationActivity.class);
                        intent.putExtra("notification_on", "Yes");
                        startActivity(intent);
                        finish();
            }
        });


    }//end onCreate()

    @Override
    public void onBackPressed() {

        // After the default back handling, the navigation screen is started explicitly, so back
        // always lands there, whatever activity opened this form.
        super.onBackPressed();

        Intent intent = new Intent(EditProfileActivity.this, ExpandableNavigationActivity.class);
        startActivity(intent);
        finish();
    }

    //to check storage permission
    private void requestStoragePermission() {

        // Asks only for READ_EXTERNAL_STORAGE, and only when it is not yet granted. Write access
        // is requested separately by the capture buttons.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {


            }

            // Request code 2 is the one handled by the second case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2);
            return;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_prifile_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every branch returns true, so the menu event is always treated as consumed.
        switch (item.getItemId()) {

            case R.id.english:
                try {
                    // All twelve strings are read before any view changes. A missing key throws
                    // JSONException and leaves the labels and fonts as they were.
                    JSONObject obj = new JSONObject(loadJSONFromAsset());

                    JSONObject subObjInEng = obj.getJSONObject("english");
                    String name = subObjInEng.getString("name");
                    String email = subObjInEng.getString("email");
                    String mobile = subObjInEng.getString("mobile");
                    String address = subObjInEng.getString("address");
                    String heading1 = subObjInEng.getString("heading1st");
                    String heading2 = subObjInEng.getString("heading2nd");
                    String heading3 = subObjInEng.getString("heading3rd");
                    String heading4 = subObjInEng.getString("heading4th");
                    String heading5 = subObjInEng.getString("heading5th");
                    String note = subObjInEng.getString("note");
                    String note1st = subObjInEng.getString("1st");
                    String note2nd = subObjInEng.getString("2nd");

                    // Unlike the Kannada path, this branch also sets the font of tv_jobs,
                    // txtSubmit, btnSelectResume and tv_uploadPhoto. Those four keep this font
                    // after switching back to Kannada, because getKannadaLanguage never changes
                    // them.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
                    Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/arial_bold.ttf");
                    tv_jobs.setTypeface(typeface);
                    txtSubmit.setTypeface(typeface);
                    tvName.setTypeface(typeface);
                    tvAddress.setTypeface(typeface);
                    tvMob.setTypeface(typeface);
                    tvEmail.setTypeface(typeface);
                    btnSelectResume.setTypeface(typeface);
                    tv_uploadPhoto.setTypeface(typeface);
                    tv_heading1.setTypeface(typeface);
                    tv_heading2.setTypeface(tfBold);
                    tv_heading3.setTypeface(typeface);
                    tv_heading4.setTypeface(tfBold);
                    tv_heading5.setTypeface(typeface        );
                    tv_dead_note.setTypeface(typeface);
                    tv_note1st.setTypeface(typeface);
                    tv_note2nd.setTypeface(typeface);

                    tvName.setText(name);
                    tvEmail.setText(email);
                    tvMob.setText(mobile);
                    tvAddress.setText(address);
                    tv_heading1.setText(heading1);
                    tv_heading2.setText(heading2);
                    tv_heading3.setText(heading3);
                    tv_heading4.setText(heading4);
                    tv_heading5.setText(heading5);
                    tv_note1st.setText(note1st);
                    tv_note2nd.setText(note2nd);
                    tv_dead_note.setText(note);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kannada:
                // Reuses the same method that runs at start, so choosing Kannada restores its text
                // and fonts.
                getKannadaLanguage();
                break;
            case R.id.hindi:
                // These languages show only a toast, and the labels stay in their current
                // language.
                showToast(getString(R.string.coming_soon));
                break;
            case R.id.gujarati:
                showToast(getString(R.string.coming_soon));
                break;
            case R.id.malayalam:
                showToast(getString(R.string.coming_soon));
                break;
            case R.id.marathi:
                showToast(getString(R.string.coming_soon));
                break;
            case R.id.sanskrit:
                showToast(getString(R.string.coming_soon));
                break;
            case R.id.tamil:
                showToast(getString(R.string.coming_soon));
                break;
            case R.id.telgu:
                showToast(getString(R.string.coming_soon));
                break;
            case android.R.id.home:


                // The toolbar up arrow behaves like back: it opens the navigation screen and
                // finishes this one.
                Intent intent = new Intent(EditProfileActivity.this, ExpandableNavigationActivity.class);
                startActivity(intent);
                finish();
                break;

        }
        return true;
    }


    private void showToast(String msg) {
        Toast.makeText(EditProfileActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the "kannada" object from the same asset as the English branch, with the same twelve
     * keys. Text is set before fonts here, so a failure while loading a font asset can leave the
     * Kannada text showing in the old font. Any exception is only printed.
     */
    private void getKannadaLanguage() {

        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONObject subObjInKannada = obj.getJSONObject("kannada");

            String name = subObjInKannada.getString("name");
            String email = subObjInKannada.getString("email");
            String mobile = subObjInKannada.getString("mobile");
            String address = subObjInKannada.getString("address");
            String heading1 = subObjInKannada.getString("heading1st");
            String heading2 = subObjInKannada.getString("heading2nd");
            String heading3 = subObjInKannada.getString("heading3rd");
            String heading4 = subObjInKannada.getString("heading4th");
            String heading5 = subObjInKannada.getString("heading5th");
            String note = subObjInKannada.getString("note");
            String note1st = subObjInKannada.getString("1st");
            String note2nd = subObjInKannada.getString("2nd");

            tvName.setText(name);
            tvEmail.setText(email);
            tvMob.setText(mobile);
            tvAddress.setText(address);
            tv_heading1.setText(heading1);
            tv_heading2.setText(heading2);
            tv_heading3.setText(heading3);
            tv_heading4.setText(heading4);
            tv_heading5.setText(heading5);
            tv_note1st.setText(note1st);
            tv_note2nd.setText(note2nd);

            tv_dead_note.setText(note);

            // Both font files are loaded from the app's assets. The bold one is used for headings
            // two and four, as in the English branch.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Nudi01e.ttf");
            Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/Nudi01eb.ttf");

            tvName.setTypeface(typeface);
            tvEmail.setTypeface(typeface);
            tvMob.setTypeface(typeface);
            tvAddress.setTypeface(typeface);
            tv_heading1.setTypeface(typeface);
            tv_heading2.setTypeface(tfBold);
            tv_heading3.setTypeface(typeface);
            tv_heading4.setTypeface(tfBold);
            tv_heading5.setTypeface(typeface        );
            tv_dead_note.setTypeface(typeface);
            tv_note1st.setTypeface(typeface);
            tv_note2nd.setTypeface(typeface);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One asset file holds both language objects. The whole file is read into one buffer sized by
     * available(), then decoded with the charset named "Unicode". An IOException returns null in
     * place of the text.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("kannada_unicode.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "Unicode");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Static, and it casts the Context to Activity, so it must be passed an Activity such as this
     * screen. When the system says a rationale should be shown, the request is sent only after the
     * user taps "Allow". Otherwise it is sent at once.
     */
    private static void requestPermission(final Context context) {

        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.permission_storage))
                    .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Request code 1 returns to the REQUEST_WRITE_EXTERNAL_STORAGE case in
                            // onRequestPermissionsResult.
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
                        }
                    })
                    .show();

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The cases match the two request codes this class sends: 1 for write access and 2 for
        // read access.
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE:

                // A write grant does nothing more here, so the user taps the capture button again
                // to go on. A denial is passed on to the superclass.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {

                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            // other 'case' lines to check for other permissions this app might request
            //can add more as per requirement

            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showToast("Permission granted now you can read the storage");

                } else {
                    showToast("Oops you just denied the permission");
                }

        }
    }

    /**
     * Checking device has camera hardware or not
     */
    private boolean isDeviceSupportCamera() {


        // FEATURE_CAMERA is the back-facing camera feature. The result only decides whether
        // onCreate shows a warning toast.
        if (getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Capturing a camera image into the next free image slot
     */

    private void captureImage() {
        // Fills the first free photo slot. For example, with slots 1 and 2 set, slot 3 gets the
        // file "3_<user_id>.jpeg" and request code 120. With all three slots set, no branch runs
        // and the camera is not opened.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (fileUri == null) {
            fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
            // The slot Uri is stored before the camera starts, and onActivityResult reads it back
            // from the field. If no file can be made, the slot stays null and nothing is launched.
            if (fileUri == null) return;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else if (fileUri2 == null) {
            fileUri2 = getOutputMediaFileUri(MEDIA_TYPE_IMAGE1);
            if (fileUri2 == null) return;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri2);
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE2);
        } else if (fileUri3 == null) {
            fileUri3 = getOutputMediaFileUri(MEDIA_TYPE_IMAGE2);
            if (fileUri3 == null) return;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri3);
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE3);
        }

    }

    /**
     * Recording video
     */
    private void recordVideo() {
        // Always writes to the same "a_<user_id>.mp4" file, so a new recording replaces the first
        // video.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        videoUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
        if (videoUri == null) return;
        //deleting the video
        File fdelete = new File(videoUri.getPath());

        // The old file is removed first so the recorder starts with no file at the output path. If
        // a plain delete leaves it, the canonical path is tried. After that, Context.deleteFile
        // removes a file of that name from the app's private files directory.
        fdelete.delete();
        if (fdelete.exists()) {
            try {
                fdelete.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (fdelete.exists()) {
                deleteFile(fdelete.getName());
            }
        } else {
            Log.e("File deleted", "File deleted");

        }

        // video quality
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        // set video duration
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);

        // The recorder writes to this Uri. onActivityResult then plays back videoUri, not the
        // returned intent data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        startActivityForResult(intent, CAMERA_CAPTURE_VIDEO_REQUEST_CODE);

    }

    /**
     * Recording video on button press 2
     */
    private void recordVideo2() {
        // Same flow as recordVideo, but for the second video file "b_<user_id>.mp4" and request
        // code 300.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);


        videoUri2 = getOutputMediaFileUri(MEDIA_TYPE_VIDEO2);
        if (videoUri2 == null) return;

        //deleting the video
        File fdelete = new File(videoUri2.getPath());

        fdelete.delete();
        if (fdelete.exists()) {
            try {
                fdelete.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (fdelete.exists()) {
                deleteFile(fdelete.getName());
            }
        } else {

            Log.e("File deleted", "File deleted");

        }

        // video quality
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        // set video duration
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri2);
        startActivityForResult(intent, CAMERA_CAPTURE_VIDEO_REQUEST_CODE2);

    }


    /**
     * Here we store the file urls as we might lose them on orientation
     * change.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys written here must match the ones read in onRestoreInstanceState. Without them,
        // a capture that returns after the activity is recreated would find its Uri field null.
        super.onSaveInstanceState(outState);

        // store file url for the second video
        outState.putParcelable("video_uri2", videoUri2);

        // store file url for image
        outState.putParcelable("file_uri", fileUri);

        // store file url for video
        outState.putParcelable("video_uri", videoUri);

        // store file url for image-2
        outState.putParcelable("file_uri2", fileUri2);

        // store file url for image-3
        outState.putParcelable("file_uri3", fileUri3);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores all five Uris, including null ones, so free slots stay free after recreation.
        fileUri = savedInstanceState.getParcelable("file_uri");
        fileUri2 = savedInstanceState.getParcelable("file_uri2");
        fileUri3 = savedInstanceState.getParcelable("file_uri3");
        videoUri = savedInstanceState.getParcelable("video_uri");
        videoUri2 = savedInstanceState.getParcelable("video_uri2");

    }

    /**
     * Receiving activity result method will be called after closing the camera
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // if the result is capturing Image
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {

            // The photo is already on disk at fileUri, so the preview decodes that path. The
            // returned intent is not read.
            if (resultCode == RESULT_OK) {

                launchUploadActivity(true);
            } else if (resultCode == RESULT_CANCELED) {
                // captureImage set this slot before launching, so a cancel or failure sets it back
                // to null to free the slot and keep it out of the upload.
                fileUri = null;
                // user cancelled Image capture
                showToast("User cancelled image capture");

            } else {
                fileUri = null;
                // failed to capture image
                showToast("Sorry! Failed to capture image");

            }

        } else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE2) {
            if (resultCode == RESULT_OK) {

                // Slot 2 is previewed through previewMedia3, which decodes fileUri2.
                launchUploadActivity3(true);

            } else if (resultCode == RESULT_CANCELED) {
                fileUri2 = null;
                // user cancelled Image capture
                showToast("User cancelled image capture");

            } else {
                fileUri2 = null;
                // failed to capture image
                showToast("Sorry! Failed to capture image");

            }

        } else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE3) {
            if (resultCode == RESULT_OK) {

                // Slot 3 is previewed through previewMedia4, which decodes fileUri3.
                launchUploadActivity4(true);


            } else if (resultCode == RESULT_CANCELED) {
                fileUri3 = null;
                // user cancelled Image capture
                showToast("User cancelled image capture");

            } else {
                fileUri3 = null;
                // failed to capture image
                showToast("Sorry! Failed to capture image");

            }

        } else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE2) {


            if (resultCode == RESULT_OK) {

                // Shows and plays the second video, and restarts the first.
                launchUploadActivity2(false);


            } else if (resultCode == RESULT_CANCELED) {
                // Clearing the Uri on cancel or failure keeps the "video2" part out of the upload.
                videoUri2 = null;
                // user cancelled recording
                showToast("Cancelled video recording");

            } else {
                videoUri2 = null;
                // failed to record video
                showToast("Sorry! Failed to record video");

            }

        } else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE) {


            if (resultCode == RESULT_OK) {

                // Shows and plays the first video, and restarts the second if it is visible.
                launchUploadActivity(false);


            } else if (resultCode == RESULT_CANCELED) {
                videoUri = null;
                // user cancelled recording
                showToast("Cancelled video recording");

            } else {
                videoUri = null;
                // failed to record video
                showToast("Sorry! Failed to record video");

            }

        } else if (requestCode == REQUEST_READ_EXTERNAL_FILE) {


            // data is read only when the result is RESULT_OK.
            if (resultCode == RESULT_OK) {

                Uri uri = data.getData();

                // pathfile is what gets uploaded. When FilePath gives null, resumeFile keeps its
                // earlier value, and the name below may still be updated.
                pathfile = FilePath.getPath(this, uri);

                String uriString = uri.toString();

                File myFile = new File(uriString);

                String path = myFile.getAbsolutePath();

                if (pathfile != null) {

                    resumeFile = new File(pathfile);

                }

                Log.d("", "File Path: " + path);

                String displayName;
                // The display name comes from the provider's DISPLAY_NAME column for content Uris,
                // and from the last path segment for file Uris. Any other scheme shows no name and
                // no tick.
                if (uriString.startsWith("content://")) {

                    Cursor cursor = null;
                    try {
                        cursor = this.getContentResolver().query(uri, null, null, null, null);

                        if (cursor != null && cursor.moveToFirst()) {

                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                            Log.d("displayNameOfFile", displayName);

                            tv_selected_resume_name.setText(displayName);
                            iv_rightClick.setVisibility(View.VISIBLE);
                            cursor.getString(0);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }


                } else if (uriString.startsWith("file://")) {

                    displayName = myFile.getName();

                    Log.d("displayNameOfFile", displayName);
                    tv_selected_resume_name.setText(displayName);
                    iv_rightClick.setVisibility(View.VISIBLE);
                }


            }


        } else if (requestCode == GALLERY_PICTURE) {

            if (resultCode == RESULT_OK) {
                if (data != null) {

                    Uri selectedImage = data.getData();
                    // Asks the media provider for the file path in the DATA column, so the gallery
                    // pick can be stored as a file Uri like a camera capture.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = this.getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String selectedImagePath = c.getString(columnIndex);
                    c.close();

                    if (selectedImagePath != null) {
                        // A gallery pick fills the first free slot, in the same order as
                        // captureImage. When all three slots are set, the chosen path is ignored.
                        if (fileUri == null) {
                            fileUri = Uri.fromFile(new File(selectedImagePath));
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A sample size of 8 decodes every eighth pixel in each direction. A
                            // 4000x3000 photo becomes a 500x375 bitmap, which keeps the preview
                            // small in memory.
                            options.inSampleSize = 8;

                            bitmapImage = BitmapFactory.decodeFile(selectedImagePath, options);

                            iv_upload_img.setImageBitmap(bitmapImage);
                            iv_upload_img.setVisibility(View.VISIBLE);
                            iv_delete_img.setVisibility(View.VISIBLE);

                        } else if (fileUri2 == null) {

                            fileUri2 = Uri.fromFile(new File(selectedImagePath));
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 8;

                            bitmapImage = BitmapFactory.decodeFile(selectedImagePath, options);

                            iv_upload_img1.setImageBitmap(bitmapImage);
                            iv_upload_img1.setVisibility(View.VISIBLE);
                            iv_delete_img1.setVisibility(View.VISIBLE);

                        } else if (fileUri3 == null) {
                            fileUri3 = Uri.fromFile(new File(selectedImagePath));
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 8;

                            bitmapImage = BitmapFactory.decodeFile(selectedImagePath, options);

                            iv_upload_img2.setImageBitmap(bitmapImage);
                            iv_upload_img2.setVisibility(View.VISIBLE);
                            iv_delete_img2.setVisibility(View.VISIBLE);


                        }
                        Log.d("fileUri", fileUri.toString());

                    }


                } else {
                    showToast("Cancelled");

                }


            } else if (resultCode == RESULT_CANCELED) {


                // user cancelled Image capture
                showToast("User cancelled image capture");

            } else {


                // failed to capture image
                showToast("Sorry! Failed to capture image");

            }

        }


    }

    /**
     * The launchUploadActivity wrappers only forward to the matching preview method. Nothing is
     * started.
     */
    private void launchUploadActivity3(boolean isImage) {
        previewMedia3(isImage);
    }

    private void launchUploadActivity4(boolean isImage) {
        previewMedia4(isImage);
    }

    /**
     * Showing the second captured image
     */
    private void previewMedia3(boolean isImage) {
        // Called with true for slot 2, so the image branch decodes fileUri2 into the second
        // thumbnail and shows its delete button.
        if (isImage) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;

            bitmapImage = BitmapFactory.decodeFile(fileUri2.getPath(), options);

            iv_upload_img1.setImageBitmap(bitmapImage);
            iv_upload_img1.setVisibility(View.VISIBLE);
            iv_delete_img1.setVisibility(View.VISIBLE);
        } else {
            vv_videoThumbnail.setVisibility(View.VISIBLE);
            iv_right_click_for_video.setVisibility(View.VISIBLE);
            vv_videoThumbnail.setVideoPath(videoUri.getPath());
            vv_videoThumbnail.start();
            if (iv_videothumbnail2.getVisibility() == View.VISIBLE) {
                iv_videothumbnail2.start();
            }
        }
    }

    /**
     * Showing the third captured image
     */
    private void previewMedia4(boolean isImage) {
        // Called with true for slot 3. It decodes fileUri3 into the third thumbnail and shows its
        // delete button.
        if (isImage) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;

            bitmapImage = BitmapFactory.decodeFile(fileUri3.getPath(), options);

            iv_upload_img2.setImageBitmap(bitmapImage);
            iv_upload_img2.setVisibility(View.VISIBLE);
            iv_delete_img2.setVisibility(View.VISIBLE);
        } else {
            vv_videoThumbnail.setVisibility(View.VISIBLE);
            iv_right_click_for_video.setVisibility(View.VISIBLE);
            vv_videoThumbnail.setVideoPath(videoUri.getPath());
            vv_videoThumbnail.start();
            if (iv_videothumbnail2.getVisibility() == View.VISIBLE) {
                iv_videothumbnail2.start();
            }
        }
    }

    /**
     * Decoding an image scaled down by powers of two to about the required size
     */
    public static Bitmap decodeUri(Context c, Uri uri, int requiredSize) throws IOException {
        // The first pass sets inJustDecodeBounds, so only the width and height are read and no
        // pixels are loaded.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = c.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, o);
        }

        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;

        // Halves the size while both halves stay at or above requiredSize. With requiredSize 100
        // and a 1000x800 image: 500x400 gives scale 2, 250x200 gives 4, 125x100 gives 8, and then
        // 62 is below 100, so the scale is 8 and the result is about 125x100.
        while (width_tmp / 2 >= requiredSize && height_tmp / 2 >= requiredSize) {
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        // The stream is opened a second time because the bounds pass used up the first one. Both
        // streams close through try-with-resources.
        try (InputStream in = c.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, o2);
        }
    }

    /**
     * Asking whether the picture comes from the gallery or the camera
     */
    private void startDialog() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(EditProfileActivity.this);
        myAlertDialog.setTitle("Upload Your Picture");
        myAlertDialog.setMessage("You can upload a maximum of 3 pictures only.");

        myAlertDialog.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The gallery result comes back with GALLERY_PICTURE and is stored in the first
                // free slot.
                Intent pictureActionIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pictureActionIntent, GALLERY_PICTURE);
            }
        });

        myAlertDialog.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The camera path uses the same slot order as the gallery. The three-picture limit
                // in the message is enforced by captureImage and by the gallery handler.
                captureImage();
            }
        });
        myAlertDialog.show();
    }

    private void launchUploadActivity(boolean isImage) {
        previewMedia(isImage);
    }

    private void launchUploadActivity2(boolean isImage) {
        previewMedia2(isImage);
    }

    /**
     * Showing the first captured image or the first recorded video
     */
    private void previewMedia(boolean isImage) {
        // For an image, slot 1 is decoded at one eighth size. For a video, the first player is
        // shown and started, and the second is restarted if visible so both play together.
        if (isImage) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;

            bitmapImage = BitmapFactory.decodeFile(fileUri.getPath(), options);

            iv_upload_img.setImageBitmap(bitmapImage);
            iv_upload_img.setVisibility(View.VISIBLE);
            iv_delete_img.setVisibility(View.VISIBLE);
        } else {
            vv_videoThumbnail.setVisibility(View.VISIBLE);
            iv_right_click_for_video.setVisibility(View.VISIBLE);
            vv_videoThumbnail.setVideoPath(videoUri.getPath());
            vv_videoThumbnail.start();
            if (iv_videothumbnail2.getVisibility() == View.VISIBLE) {
                iv_videothumbnail2.start();
            }
        }
    }

    /**
     * Showing the second recorded video
     */
    private void previewMedia2(boolean isImage) {
        // Only the video branch is used, from CAMERA_CAPTURE_VIDEO_REQUEST_CODE2. It shows the
        // second player, plays videoUri2 and restarts the first player.
        if (isImage) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;

            bitmapImage = BitmapFactory.decodeFile(fileUri2.getPath(), options);

            iv_upload_img1.setImageBitmap(bitmapImage);
            iv_upload_img1.setVisibility(View.VISIBLE);
            iv_delete_img1.setVisibility(View.VISIBLE);
            if (vv_videoThumbnail.getVisibility() == View.VISIBLE) {
                vv_videoThumbnail.start();
            }
            if (iv_videothumbnail2.getVisibility() == View.VISIBLE) {
                iv_videothumbnail2.start();
            }
        } else {
            iv_videothumbnail2.setVisibility(View.VISIBLE);
            iv_right_click_for_video2.setVisibility(View.VISIBLE);
            iv_videothumbnail2.setVideoPath(videoUri2.getPath());
            iv_videothumbnail2.start();
            if (vv_videoThumbnail.getVisibility() == View.VISIBLE) {
            }
            vv_videoThumbnail.start();
        }
    }

    /**
     * ------------ Helper Methods ----------------------
     * */

    /**
     * Creating file uri to store image/video
     */
    public Uri getOutputMediaFileUri(int type) {

        // A null file, from a failed directory or an unknown type, gives a toast and a null Uri.
        // Every caller checks for null and then launches nothing.
        File mediaFile = getOutputMediaFile(type);
        if (mediaFile == null) {
            showToast("Sorry! Failed to create the" + AppConfig.IMAGE_DIRECTORY_NAME + " folder");
            return null;
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * returning image / video file
     */

    private static File getOutputMediaFile(int type) {

        File mediaFile = null;

        // The user id goes into every file name, and the same fixed name is used for each slot. A
        // new capture for a slot overwrites the previous file of that user and slot.
        String userId = sqLiteHandler.getUserDetails().get("user_id");
        Log.e("User id", userId);

        // The folder name " File Upload" begins with a space and sits under the shared public
        // Pictures directory.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), " File Upload");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("", "Oops! Failed create "
                        + " File Upload" + " directory");

                // A null return here, or an unknown type below, makes getOutputMediaFileUri
                // return null, and no camera is opened.
                return null;
            }
        }
        if (type == MEDIA_TYPE_IMAGE) {
            // image
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "1_".concat(userId) + ".jpeg");
        } else if (type == MEDIA_TYPE_IMAGE1) {
            // image
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "2_".concat(userId) + ".jpeg");
        } else if (type == MEDIA_TYPE_IMAGE2) {
            // image
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "3_".concat(userId) + ".jpeg");

        } else if (type == MEDIA_TYPE_VIDEO) {
            // video
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "a_".concat(userId) + ".mp4");


        } else if (type == MEDIA_TYPE_VIDEO2) {
            // video
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "b_".concat(userId) + ".mp4");


        } else {
            return null;
        }
        return mediaFile;
    }


    /**
     * Both listener methods are empty, so this class keeps no state from item selections.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


    }


    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Method to show alert dialog
     */
    private void showAlert(String message) {
        // An empty message does nothing, and the progress dialog stays up. Otherwise it dismisses
        // progress first, then shows a dialog that cannot be cancelled. Its OK button leaves for
        // the navigation screen and finishes this form.
        if (!TextUtils.isEmpty(message)) {
            hideProgressDialog();
            if (EditProfileActivity.this != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.this);
                builder.setCancelable(false);
                builder.setMessage(message).setTitle("TV 1 Jobs ")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent intent = new Intent(EditProfileActivity.this, ExpandableNavigationActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                builder.show();
            }
        }
    }

    /**
     * Method to show Progress bar
     */
    private void showProgressDialog() {
        // A single dialog is created and reused. A dismissed dialog can be shown again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(EditProfileActivity.this);
            mProgressDialog.setMessage("Uploading data Please wait...\n");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    /**
     * Method to hide progressbar.
     */
    private void hideProgressDialog() {
        // Calling this when the dialog was never created or is already hidden does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }



    /**
     * Uploading the file to server
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {


        /**
         * Runs on the UI thread before doInBackground: the bar is reset to 0, the progress area
         * appears and a blocking dialog stops further input until the result arrives.
         */
        @Override
        protected void onPreExecute() {
            // setting progress bar to zero
            progressBar.setProgress(0);

            txtUploading.setVisibility(View.VISIBLE);
            super.onPreExecute();
            relativeProgress.setVisibility(View.VISIBLE);
            showProgressDialog();

        }

        /**
         * Gets the percentages published from the upload listener, on the UI thread. The bar is
         * made visible only when the first value arrives.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {

            progressBar.setVisibility(View.VISIBLE);

            // updating progress bar value
            progressBar.setProgress(progress[0]);
            // updating percentage value
            txtPercentage.setText(String.valueOf(progress[0]) + "%");

        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Runs on the worker thread and reads fields set by the UI: the form strings, the Uris,
         * resumeFile and job_title. A click that changes them during the upload may or may not be
         * seen.
         */
        private String uploadFile() {
            String responseString;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(AppConfig.FILE_UPLOAD_URL);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Bytes sent as a whole percent of totalSize. For example, 500,000
                                // of 2,000,000 bytes gives 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));


                            }
                        });

                SharedPreferences spf = getSharedPreferences("LOCATION_SHARED_ON_TV1", MODE_PRIVATE);
                //get longitude then send
                String lat = spf.getString("Latitude:", "");
                String lon = spf.getString("Longitude:", "");


                SQLiteHandler db = new SQLiteHandler(EditProfileActivity.this);
                HashMap<String, String> userdata = db.getUserDetails();

                String userid = userdata.get("user_id");
                String groupid = userdata.get("groupid");


                File sourceVideoFile2 = null, sourceFile = null,
                        sourceVideoFile = null, sourceFile2 = null, sourceFile3 = null;


                // Each empty slot throws NullPointerException at getPath and leaves its File null,
                // so that part is left out below. Only the slots and videos that hold a Uri are
                // attached.
                try {
                    sourceFile = new File(fileUri.getPath());
                } catch (NullPointerException ex) {
                    Log.e("exception :", ex.toString());
                }
                try {
                    sourceVideoFile = new File(videoUri.getPath());
                } catch (NullPointerException e) {
                    Log.e("exception :", e.toString());
                }
                try {
                    sourceVideoFile2 = new File(videoUri2.getPath());
                } catch (NullPointerException ex) {
                    Log.e("exception :", ex.toString());
                }

                try {
                    sourceFile2 = new File(fileUri2.getPath());
                } catch (NullPointerException ex) {
                    Log.e("exception :", ex.toString());
                }
                try {
                    sourceFile3 = new File(fileUri3.getPath());
                } catch (NullPointerException ex) {
                }

                // Adding file data to http body
                if (sourceFile != null) {
                    // The part names image1 to image3, video1, video2 and resume are what the
                    // server receives. Keep them in step with the server.
                    entity.addPart("image1", new FileBody(sourceFile));
                }
                if (sourceVideoFile != null) {
                    entity.addPart("video1", new FileBody(sourceVideoFile));
                }
                if (sourceVideoFile2 != null) {
                    entity.addPart("video2", new FileBody(sourceVideoFile2));
                }
                if (resumeFile != null) {
                    entity.addPart("resume", new FileBody(resumeFile));
                }
                if (sourceFile2 != null) {
                    entity.addPart("image2", new FileBody(sourceFile2));
                }
                if (sourceFile3 != null) {
                    entity.addPart("image3", new FileBody(sourceFile3));
                }

                // Extra parameters if you want to pass to server

                if (userid != null) {
                    entity.addPart("userid", new StringBody(userid));

                }
                if (groupid != null) {
                    entity.addPart("groupid", new StringBody(groupid));
                }
                if (job_title != null) {
                    entity.addPart("job_title", new StringBody(job_title, StandardCharsets.UTF_8));
                }
                // ANDROID_ID names the device, while the random UUID is new for every submission,
                // so two submissions from one device share deviceid but never uniqueid.
                String deviceId = Settings.Secure.getString(EditProfileActivity.this.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                String uniqueId = UUID.randomUUID().toString();


                // The four form fields are encoded as UTF-8 so non-Latin text reaches the server
                // intact.
                entity.addPart("name", new StringBody(name, StandardCharsets.UTF_8));
                entity.addPart("mobile", new StringBody(mobile, StandardCharsets.UTF_8));
                entity.addPart("email", new StringBody(email, StandardCharsets.UTF_8));
                entity.addPart("address", new StringBody(address, StandardCharsets.UTF_8));
                entity.addPart("lat", new StringBody(lat));
                entity.addPart("long", new StringBody(lon));

                entity.addPart("deviceid", new StringBody(deviceId));
                entity.addPart("uniqueid", new StringBody(uniqueId));

                // Must be set before the request runs, because the progress listener divides by
                // totalSize as bytes are written.
                totalSize = entity.getContentLength();

                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();

                String responseStr = EntityUtils.toString(r_entity);
                JSONObject jObj = null;
                Boolean isSuccess = false;
                String message = "";

                // A body that is not JSON, or lacks "success" or "message", leaves isSuccess false
                // and message empty, which produces "Uploading failed . " with nothing after it.
                try {
                    jObj = new JSONObject(responseStr);
                    Log.e("jObj ", jObj.toString());
                    isSuccess = jObj.getBoolean("success");
                    message = jObj.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.e("responseStr ", responseStr);

                // The alert text comes from the server's success flag, not the HTTP status. true
                // gives the success sentence with job_title, and false gives the failure text with
                // the server's message.
                if (isSuccess) {
                    responseString = "You have successfully applied for the post of " + job_title;
                } else if (!isSuccess) {
                    responseString = "Uploading failed . " + message;
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // The connection manager is shut down whatever the outcome, so each submission
                // uses a new client.
                httpclient.getConnectionManager().shutdown();
            }

            // Network errors come back as the exception's text, so showAlert always gets a
            // non-empty message.
            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Only the "uploading" label is hidden here. showAlert dismisses the progress dialog
            // and shows the result.
            txtUploading.setVisibility(View.INVISIBLE);

            Log.e("", "Response from server: " + result);

            // showing the server response in an alert dialog
            showAlert(result);
        }

    }
}
