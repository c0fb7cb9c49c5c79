/* Stand-in for the SDK's rewarded-video load request (obfuscated name): the request and the ad unit id. */
package e.d.b.a.g.a;

public final class s6 {
    public final k20 request;
    public final String adUnitId;

    public s6(k20 request, String adUnitId) {
        this.request = request;
        this.adUnitId = adUnitId;
    }
}
