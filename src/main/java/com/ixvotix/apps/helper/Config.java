package com.ixvotix.apps.helper;

// File Global Variable

public interface Config {

    // used to share GCM regId with application server - using php app server
    static final String APP_SERVER_URL = "http://www.app-server.example/mu/gcm.php";

    // Google Project Number
    static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_NUMBER";
    /**
     * Payload key names; the message type is carried under "action".
     */
    static final String MESSAGE_KEY = "message";
    static final String MESSAGE_TYPE_KEY = "action" ;
}
