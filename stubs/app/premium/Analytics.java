/*
 * Stand-in: the premium helper SDK's analytics (not served); it records nothing.
 */
package app.premium;

public final class Analytics {
}
