/* Adapter for the MPAndroidChart stand-in: the newest build's obfuscated name of ValueFormatter (a = format). */
package p2;

public class c_2 extends e.c.b.a.f.d_2 {

    public String a(float value) {
        return super.b(value);
    }

    @Override
    public String b(float value) {
        return a(value);
    }
}
