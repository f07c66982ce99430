/*
 * Stand-in for the native-ad SDK's targeting of an ad slot (not rebuilt here).
 */
package com.nordenor.android.sdk.type;

import android.location.Location;

import java.util.Collection;

public class TargetingParams {
    private int age;
    private int minAge;
    private int maxAge;
    private int birthYear;
    private Gender gender;
    private String language;
    private Collection<String> interests;
    private Collection<String> categories;
    private Location location;
    private boolean forChildren;

    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public int getMinAge() { return minAge; }
    public void setMinAge(int minAge) { this.minAge = minAge; }
    public int getMaxAge() { return maxAge; }
    public void setMaxAge(int maxAge) { this.maxAge = maxAge; }
    public int getBirthYear() { return birthYear; }
    public Gender getGender() { return gender; }
    public String getLanguage() { return language; }
    public Collection<String> getInterests() { return interests; }
    public Collection<String> getCategories() { return categories; }
    public Location getLocation() { return location; }
    public boolean isForChildren() { return forChildren; }
}
