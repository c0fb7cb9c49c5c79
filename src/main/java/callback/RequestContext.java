/*
 * Pairs the object that sent a food-API request with the type of that request, both fixed at
 * construction.
 */
package callback;

import api.CallbackHolder;

/** Who sent a food-API request and which method it is (1..4, see CallbackHolder). */
public class RequestContext {
    public final CallbackHolder holder;
    /**
     * Stored as given; no range check is made here.
     */
    public final int requestType;

    public RequestContext(CallbackHolder holder, int requestType) {
        this.holder = holder;
        this.requestType = requestType;
    }
}
