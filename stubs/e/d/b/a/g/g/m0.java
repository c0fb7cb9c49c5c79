/* Stand-in (play-services-fitness is not served): the ui build's short name of the session-insert call given to the API client. */
package e.d.b.a.g.g;

import e.d.b.a.c.l.e_2;

public final class m0 {

    public final e.d.b.a.f.e.a request;

    public m0(e_2 client, e.d.b.a.f.e.a request) {
        this.request = request;
    }
}
