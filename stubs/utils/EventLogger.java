/*
 * Stand-in for the app's analytics event logger (its backend is not in the code): it sends
 * nothing.
 */
package utils;

public final class EventLogger {

    private EventLogger() {
    }

    public static void logEvent(String event, String screen) {
    }
}
