/*
 * Constants shared across the app: the server base URL and the upload URL built from it, two
 * notification ids, a directory name, the shared preferences file name, and several string keys.
 */
package com.tv1.live.app;

/**
 * Config file for url and configurations
 * */
public class AppConfig {
    // Server url
    public static final String BASE_URL = "https://api.tvone.example:5678/developers/";
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    /**
     * The leading space is part of the name as stored.
     */
    public static final String IMAGE_DIRECTORY_NAME = " File Upload";

    public static final String PUSH_NOTIFICATION = "pushNotification";

    // File upload url
    public static final String FILE_UPLOAD_URL = BASE_URL + "uploadResume";

    public static final String SHARED_PREF = "ah_firebase";
    public static final String TOPIC_GLOBAL = "global";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
