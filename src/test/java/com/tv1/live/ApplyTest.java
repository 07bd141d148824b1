/*
 * Covers the job list on the home screen and the application form in EditProfileActivity under
 * Robolectric. A ContentProvider registered under the media authority plays the device's media
 * store. picked maps content uris to files the test wrote, query answers with a file's name and
 * path, and call gives the camera a uri for the file it is to fill. Helpers answer the activity's
 * started intents the way the gallery, camera or file picker would. The tests then check what the
 * form shows and what the test server received and saved. device() runs before each test so that
 * storage, permissions, the provider and the Android id are in place.
 */
package com.tv1.live;

import static com.tv1.live.AppTestSupport.openNext;
import static com.tv1.live.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tv1.live.activity.EditProfileActivity;
import com.tv1.live.activity.ExpandableNavigationActivity;
import com.tv1.live.helper.SQLiteHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /** The device's media store: content uris whose rows name files the run made. */
    public static class PickedFiles extends ContentProvider {
        /**
         * Static, so entries from earlier tests remain; putting a name again replaces the older
         * file.
         */
        static final Map<String, File> files = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A uri that never went through picked gives a null file, and the next line throws.
            // Each row carries the display name and the data path, the column FilePath.getPath
            // reads.
            File file = files.get(uri.toString());
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file.getName(), file.getPath()});
            return cursor;
        }

        /** The media scanner gives a file that the camera is to fill a content uri. */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // The path argument is the file to be filled. Its uri is named "scanned/" plus the
            // map's current size, and the size only grows. With two entries already present, the
            // new uri is scanned/2, so no earlier entry is replaced.
            out.putParcelable(Intent.EXTRA_STREAM, picked("scanned/" + files.size(), new File(path)));
            return out;
        }

        /**
         * Only query and call are used; the other methods do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void device() throws Exception {
        AppTestSupport.startServer();
        // Grants both storage permissions and mounts external storage, so the pickers and the
        // camera folder work without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Routes the app's content: uris under MediaStore.AUTHORITY, and the scanner's call, to
        // PickedFiles.
        Robolectric.setupContentProvider(PickedFiles.class, MediaStore.AUTHORITY);
        // Gives the app a fixed Android id to read.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    private static Uri picked(String name, File file) {
        // The host is the media authority, so resolving this uri reaches PickedFiles.
        Uri uri = Uri.parse("content://media/external/" + name);
        PickedFiles.files.put(uri.toString(), file);
        return uri;
    }

    private static File jpeg(File file) throws Exception {
        // Writes a real 40 by 30 JPEG, so code that decodes the picked image gets a valid bitmap.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the activity's last request. */
    private static void answer(Activity activity, int resultCode, Intent data) {
        // Takes the newest started intent and feeds the result back with that intent's request
        // code.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, data);
    }

    /** Answers the camera's request, having written the file it asked for when it succeeds. */
    private static void capture(Activity activity, int resultCode) throws Exception {
        // Peeks rather than takes, because answer removes the same intent afterwards. The
        // EXTRA_OUTPUT uri the app put on the request names the file to write; on a cancel nothing
        // is written.
        Intent request = shadowOf(activity).peekNextStartedActivity();
        if (resultCode == Activity.RESULT_OK) {
            jpeg(PickedFiles.files.get(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString()));
        }
        answer(activity, resultCode, new Intent());
    }

    private static void chooseInDialog(int button) {
        // Presses a button of the newest alert and runs the looper so the choice takes effect.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(Activity a, String name, String address, String mobile, String email) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_address)).setText(address);
        ((EditText) a.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_email)).setText(email);
    }

    /**
     * Submits, waits until the newest dialog is no longer the progress dialog, and returns the
     * message of the alert that followed.
     */
    private static String alertAfterSubmit(Activity a) throws Exception {
        a.findViewById(R.id.txtSubmit).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void homeListsTheJobsAndEachWayOpensTheApplication() {
        // Without the notification_on extra, the home screen shows the jobs list.
        ExpandableNavigationActivity home = Robolectric.buildActivity(ExpandableNavigationActivity.class).setup().get();
        RecyclerView departments = home.findViewById(R.id.my_recycler_view);
        View editorial = departments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Editorial", ((TextView) editorial.findViewById(R.id.itemTitle)).getText().toString());
        // The test expects three departments, with Editorial first and Reporter as its first job.
        assertEquals(3, departments.getAdapter().getItemCount());
        RecyclerView jobs = editorial.findViewById(R.id.recycler_view_list);
        View reporter = jobs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Reporter", ((TextView) reporter.findViewById(R.id.tv_jobTitle)).getText().toString());

        reporter.performClick();
        // Tapping a job starts the next screen with the job's title as the JobTitle extra.
        assertEquals("Reporter", shadowOf(home).getNextStartedActivity().getStringExtra("JobTitle"));

        // With the other-job field empty, submit only shows the job_title toast; once the field is
        // filled, submit opens the form for that title.
        home.findViewById(R.id.btSubmit).performClick();
        assertEquals(home.getString(R.string.job_title), ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.et_other_jobName)).setText("Weather Presenter");
        home.findViewById(R.id.btSubmit).performClick();
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("Weather Presenter", apply.getStringExtra("JobTitle"));
    }

    @Test
    public void applyWithPhotosVideosAndResumeUploadsEverything() throws Exception {
        // loggedInAs registers and logs in, so the form can prefill the name and email from the
        // stored user.
        AppTestSupport.loggedInAs("applicant@tv1.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("JobTitle", "Reporter");
        EditProfileActivity apply = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().visible().get();
        assertEquals("asha", ((EditText) apply.findViewById(R.id.et_name)).getText().toString());
        assertEquals("applicant@tv1.example", ((EditText) apply.findViewById(R.id.et_email)).getText().toString());
        TextView nameLabel = apply.findViewById(R.id.tvName);
        // The label opens as the same text the kannada menu item restores below.
        assertEquals("ಹೆಸರು", nameLabel.getText().toString());

        shadowOf(apply).clickMenuItem(R.id.english);
        assertEquals("Name", nameLabel.getText().toString());
        shadowOf(apply).clickMenuItem(R.id.kannada);
        assertEquals("ಹೆಸರು", nameLabel.getText().toString());
        shadowOf(apply).clickMenuItem(R.id.tamil);
        // The tamil item leaves the label unchanged and only shows the coming_soon toast.
        assertEquals(apply.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());

        File made = Files.createTempDirectory("device").toFile();
        apply.findViewById(R.id.tv_uploadPhoto).performClick();
        // The positive button picks from the gallery; the answer is a content uri for a JPEG the
        // test wrote.
        chooseInDialog(DialogInterface.BUTTON_POSITIVE);
        answer(apply, Activity.RESULT_OK, new Intent().setData(picked("photo", jpeg(new File(made, "gallery.jpg")))));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv_upload_img).getVisibility());

        apply.findViewById(R.id.tv_uploadPhoto).performClick();
        // The negative button goes to the camera; capture writes the requested file, filling the
        // second slot now and the third on the next round.
        chooseInDialog(DialogInterface.BUTTON_NEGATIVE);
        capture(apply, Activity.RESULT_OK);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv_upload_img1).getVisibility());
        apply.findViewById(R.id.tv_uploadPhoto).performClick();
        chooseInDialog(DialogInterface.BUTTON_NEGATIVE);
        capture(apply, Activity.RESULT_OK);
        // Deleting the third photo hides its slot and keeps it out of the upload.
        apply.findViewById(R.id.iv_delete_img2).performClick();
        assertEquals(View.INVISIBLE, apply.findViewById(R.id.iv_upload_img2).getVisibility());

        apply.findViewById(R.id.tv_videoRecord).performClick();
        capture(apply, Activity.RESULT_OK);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv_right_click_for_video).getVisibility());
        // a cancelled second recording must not be uploaded
        apply.findViewById(R.id.tv_2ndVideo).performClick();
        // A cancelled recording writes no file.
        capture(apply, Activity.RESULT_CANCELED);

        File resume = new File(made, "resume.pdf");
        Files.write(resume.toPath(), "%PDF-1.4 resume".getBytes());
        apply.findViewById(R.id.tv_select_resume_btn).performClick();
        // The file picker's answer; the form shows the display name that PickedFiles.query
        // returns.
        answer(apply, Activity.RESULT_OK, new Intent().setData(picked("resume", resume)));
        assertEquals("resume.pdf", ((TextView) apply.findViewById(R.id.tv_selected_resume_name)).getText().toString());

        fill(apply, "ಆಶಾ ರಾವ್", "12 MG Road, Mysuru", "9876543210", "applicant@tv1.example");
        // A name in non-Latin script checks that the text reaches the server unchanged.
        assertEquals("You have successfully applied for the post of Reporter", alertAfterSubmit(apply));
        List<Map<String, String>> sent = AppTestSupport.api.applications();
        assertEquals("ಆಶಾ ರಾವ್", sent.get(sent.size() - 1).get("name"));
        assertEquals("100%", ((TextView) apply.findViewById(R.id.txtPercentage)).getText().toString());
        String id = new SQLiteHandler(apply).getUserDetails().get("user_id");
        // The server keeps each application in a folder whose name starts with the user's id and a
        // hyphen.
        Path folder = Files.list(AppTestSupport.api.uploads()).filter(p -> p.getFileName().toString().startsWith(id + "-")).findFirst().get();
        // The folder holds four files: the two kept photos, the resume and the first video. The
        // deleted photo and the cancelled second video are absent. Each name is the form field, a
        // hyphen and the file name.
        assertEquals("[image1-gallery.jpg, image2-2_" + id + ".jpeg, resume-resume.pdf, video1-a_" + id + ".mp4]",
                Files.list(folder).map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList()).toString());

        // Closing the success alert returns to the home screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        openNext(apply, ExpandableNavigationActivity.class);
    }

    @Test
    public void submitChecksEachFieldAndShowsARefusedUpload() throws Exception {
        // A stored user the server does not know, so the final upload is refused.
        new SQLiteHandler(RuntimeEnvironment.getApplication()).addUser("424242", "No", "One", "noone", "noone@tv1.example",
                "", "", "", "", "", "", "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("JobTitle", "Reporter");
        EditProfileActivity apply = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        // the camera's folder can't be made (Pictures points into read-only /proc): a toast, and no camera
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // delete() fails on a directory that still has files, so the assert stops the test unless
        // the Pictures directory is gone before the link takes its place.
        assertTrue(pictures.delete());
        Files.createSymbolicLink(pictures.toPath(), Paths.get("/proc/self"));
        apply.findViewById(R.id.tv_videoRecord).performClick();
        assertEquals("Sorry! Failed to create the File Upload folder", ShadowToast.getTextOfLatestToast());
        // No intent was started, so the camera never opened.
        assertNull(shadowOf(apply).getNextStartedActivity());
        String[][] mistakes = {
                {"  ", "Addr", "9876543210", "a@b.example", "Enter Name."},
                {"Asha", "", "9876543210", "a@b.example", "Enter Address."},
                {"Asha", "Addr", "", "a@b.example", "Enter Mob No."},
                {"Asha", "Addr", "98765", "a@b.example", "Enter 10 digit Mob No."},
                {"Asha", "Addr", "9876543210", "ab.example", "Enter correct Email."}};
        // The field whose error each row expects. Both mobile rows check et_mobile: first the
        // empty number, then a five-digit one.
        int[] fields = {R.id.et_name, R.id.et_address, R.id.et_mobile, R.id.et_mobile, R.id.et_email};
        for (int i = 0; i < mistakes.length; i++) {
            String[] m = mistakes[i];
            fill(apply, m[0], m[1], m[2], m[3]);
            apply.findViewById(R.id.txtSubmit).performClick();
            // Errors are set on the EditText, not shown as toasts; String.valueOf turns a missing
            // error into "null", which fails the match.
            assertEquals(m[4], String.valueOf(((EditText) apply.findViewById(fields[i])).getError()));
        }
        fill(apply, "Asha", "Addr", "9876543210", "a@b.example");
        // With every field valid the upload is sent, and the server's refusal appears in the alert
        // after the "Uploading failed" prefix.
        assertEquals("Uploading failed . Unknown user: log in before applying", alertAfterSubmit(apply));
    }

    @Test
    public void backAndTheHomeArrowReturnHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("JobTitle", "Reporter");
        EditProfileActivity apply = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        // Back starts the home screen and finishes the form.
        apply.onBackPressed();
        openNext(apply, ExpandableNavigationActivity.class);
        assertTrue(apply.isFinishing());

        apply = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        // The action bar's home arrow does the same as back.
        shadowOf(apply).clickMenuItem(android.R.id.home);
        openNext(apply, ExpandableNavigationActivity.class);
        assertTrue(apply.isFinishing());
    }
}
