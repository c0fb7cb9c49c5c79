/* Stand-in for the SDK's rewarded-video service (obfuscated name); the stand-in has none (u6.a is null). */
package e.d.b.a.g.a;

import android.os.RemoteException;

public interface h6 {
    boolean A0() throws RemoteException;

    void P() throws RemoteException;

    void k0(r6 listener) throws RemoteException;

    void J4(s6 request) throws RemoteException;

    void Y1(e.d.b.a.d.b_2<?> context) throws RemoteException;

    void f1(e.d.b.a.d.b_2<?> context) throws RemoteException;

    void w5(e.d.b.a.d.b_2<?> context) throws RemoteException;
}
