/*
 * Stand-in for the app's analytics event log (the analytics SDK is not part of this build): it
 * records and sends nothing.
 */
package com.talnotec.thaiboxer.muaythai.analytics;

public final class EventLogger {

    private EventLogger() {
    }

    public static void logEvent(String event, String screen) {
    }
}
