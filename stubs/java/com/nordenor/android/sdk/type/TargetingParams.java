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
    public void setBirthYear(int birthYear) { this.birthYear = birthYear; }
    public Gender getGender() { return gender; }
    public void setGender(Gender gender) { this.gender = gender; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public Collection<String> getInterests() { return interests; }
    public void setInterests(Collection<String> interests) { this.interests = interests; }
    public Collection<String> getCategories() { return categories; }
    public void setCategories(Collection<String> categories) { this.categories = categories; }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
    public boolean isForChildren() { return forChildren; }
    public void setForChildren(boolean forChildren) { this.forChildren = forChildren; }
}
