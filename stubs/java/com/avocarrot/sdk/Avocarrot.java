/*
 * Stand-in for Avocarrot (ad network SDK, not rebuilt here): the user's targeting, and the
 * building of an ad from its configuration.
 */
package com.avocarrot.sdk;

import android.content.Context;

public class Avocarrot {
    private static int userAge;
    private static int userYearOfBirth;
    private static Gender userGender;

    public static void setUserAge(int age) {
        userAge = age;
    }

    public static void setUserYearOfBirth(int year) {
        userYearOfBirth = year;
    }

    public static void setUserGender(Gender gender) {
        userGender = gender;
    }

    public static NativeAssetsAd build(Context context, NativeAssetsAd.Configuration.Builder builder) {
        return new NativeAssetsAd(builder.callback);
    }
}
