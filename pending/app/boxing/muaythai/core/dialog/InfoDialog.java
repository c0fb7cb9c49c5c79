/* TEMPORARY placeholder until its issue brings the real class into the build. */
package app.boxing.muaythai.core.dialog;

public class InfoDialog {
}
