/* TEMPORARY placeholder (h1011) until issue 9 (h79) writes the ActivityHelper2 concept. */
package data;

public final class ActivityHelper2 {
    public static void prepare(android.app.Activity activity) {
    }
}
