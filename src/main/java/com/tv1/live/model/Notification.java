/*
 * Plain holder for a notification record: nine string fields, each with a getter and setter and no
 * checks, so any field may be null. MyFirebaseMessagingService fills it from a push's data map,
 * and the home activity reads it back from the local database. getId is the key used to look up
 * and delete a stored row.
 */
package com.tv1.live.model;

/**
 * A pushed notification as the notification table stores it.
 */
public class Notification {
    /**
     * Every field is a string, including the id, the status flags and the creation time; nothing
     * is parsed or converted here.
     */
    private String id, username, email, status_msg, android_id, status, delete_status, createdTime, userid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(String delete_status) {
        this.delete_status = delete_status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
