/* Stand-in (play-services-fitness is not served): the ui build's short name of the task-result holder; the status result itself is kept. */
package e.d.b.a.c.m;

public final class c0 {
}
