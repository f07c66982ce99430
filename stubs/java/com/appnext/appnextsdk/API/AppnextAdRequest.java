/*
 * Stand-in for Appnext (ad network SDK, not rebuilt here): how many ads a load asks for, and of
 * which category.
 */
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
    String category;
    int count = 1;

    public AppnextAdRequest setCategory(String category) {
        this.category = category;
        return this;
    }

    public AppnextAdRequest setCount(int count) {
        this.count = count;
        return this;
    }
}
