package com.tv1.live.model;

/**
 * One job of a department's list. Only the title is known; location and description stay empty.
 */
public class JobDetailsModel {
    private String jobTitle, location, description;

    public JobDetailsModel(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }
}
