/*
 * Stand-in for Pubnative (ad network SDK, not rebuilt here): the user's targeting.
 */
package net.pubnative.sdk.core.request;

import java.util.List;

public class PNAdTargetingModel {
    public Integer age;
    public String gender;
    public List<String> interests;
}
