package com.tv1.live.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Utility {

    /**
     * Turns the server's "yyyy-MM-dd HH:mm:ss" into the app's dd-MM-yyyy; other text is shown as it came.
     */
    public static String getDate(String serverDate) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
