/*
 * Stand-in for the SDK's AdLoader.Builder service (obfuscated name): Q2 = the native-ad listener,
 * v1 = the native-ad options, Y3 = the AdListener, k3 = the loader. The stand-in keeps them and its
 * loader loads nothing.
 */
package e.d.b.a.g.a;

import android.os.RemoteException;

public final class m30 {
    public void Q2(eb0 listener) throws RemoteException {
    }

    public void v1(o80 options) throws RemoteException {
    }

    public void Y3(g20 listener) throws RemoteException {
    }

    public Object k3() throws RemoteException {
        return this;
    }
}
