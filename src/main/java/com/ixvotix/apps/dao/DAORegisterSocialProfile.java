/*
 * Collects the profile a social log-in returns as strings, with one type constant for each of the
 * three providers. clearData sets all nine fields back to null so the same object can take the
 * next log-in, and isCompleteSocialData checks six of them through filled, where null and the
 * empty string both count as missing. socialType, profileImage and extra are not part of that
 * check. profileImage has a setter but no getter here.
 */
package com.ixvotix.apps.dao;

/**
 * The profile a social log-in (Facebook, Twitter, Google) gives for the registration form, sent
 * by APIRegister.createSocialMember.
 */
public class DAORegisterSocialProfile {

    /**
     * Values meant for socialType; setSocialType stores any string and does not check it against
     * these.
     */
    public static final String TYPE_FACEBOOK = "facebook";
    public static final String TYPE_TWITTER = "twitter";
    public static final String TYPE_GOOGLE = "google";

    private String socialType;
    private String token;
    private String userID;
    private String userName;
    private String email;
    private String birthDate;
    private String gender;
    private String profileImage;
    private String extra;

    public String getSocialType() { return socialType; }
    public void setSocialType(String socialType) { this.socialType = socialType; }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public String getBirthDate() { return birthDate; }
    public void setBirthDate(String birthDate) { this.birthDate = birthDate; }

    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }

    public void setProfileImage(String profileImage) { this.profileImage = profileImage; }

    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    /**
     * Empties every field, so one profile object can be filled again by the next log-in.
     */
    public void clearData() {
        // Every field, profileImage and extra included, goes back to null, so nothing from the
        // previous log-in stays behind.
        socialType = null;
        token = null;
        userID = null;
        userName = null;
        email = null;
        birthDate = null;
        gender = null;
        profileImage = null;
        extra = null;
    }

    /**
     * True when the social log-in gave everything the registration form asks for.
     */
    public boolean isCompleteSocialData() {
        // socialType, profileImage and extra are left out, so a profile counts as complete without
        // them; a value made only of spaces still counts as filled.
        return filled(token) && filled(userID) && filled(userName) && filled(email) && filled(birthDate) && filled(gender);
    }

    private static boolean filled(String value) {
        return value != null && !value.isEmpty();
    }
}
