/*
 * Stand-in for myTarget (ad network SDK, not rebuilt here): the user's targeting.
 */
package com.my.target.ads;

public class CustomParams {
    private int age;
    private int gender;
    private String lang;

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
