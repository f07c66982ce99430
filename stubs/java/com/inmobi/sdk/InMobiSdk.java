/*
 * Stand-in for InMobi (ad network SDK, not rebuilt here): the SDK's set-up and the user's
 * targeting.
 */
package com.inmobi.sdk;

import android.app.Activity;
import android.location.Location;

public class InMobiSdk {

    public enum Gender {
        MALE, FEMALE
    }

    private static String accountId;
    private static Location location;
    private static int age;
    private static int yearOfBirth;
    private static Gender gender;
    private static String interests;
    private static String language;

    /**
     * Only stores the id here; the SDK's init starts the SDK for that account.
     */
    public static void init(Activity activity, String id) {
        accountId = id;
    }

    public static void setLocation(Location value) {
        location = value;
    }

    public static void setAge(int value) {
        age = value;
    }

    public static void setYearOfBirth(int value) {
        yearOfBirth = value;
    }

    public static void setGender(Gender value) {
        gender = value;
    }

    public static void setInterests(String value) {
        interests = value;
    }

    public static void setLanguage(String value) {
        language = value;
    }
}
