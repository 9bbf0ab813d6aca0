/*
 * Holds the feedback endpoint, to which an id is appended, and the banner ad unit id.
 */
package com.example.util;

public class Constant {

    // Here stubs/server/FeedbackServer.java on this machine.
    public static final String FEEDBACK_VIDEO_URL = "http://localhost:8080/feedback?id=";

    // The ads SDK's test unit.
    public static final String BANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111";
}
