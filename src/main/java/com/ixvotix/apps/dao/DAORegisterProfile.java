/*
 * Holds the five fields of the e-mail registration form as plain strings with getters and setters.
 * isDataComplete treats the form as ready only when every one of them passes filled, where null
 * and the empty string both count as missing.
 */
package com.ixvotix.apps.dao;

/**
 * The fields of the e-mail registration form, sent by APIRegister.createMember.
 */
public class DAORegisterProfile {

    private String email;
    private String userName;
    private String password;
    private String birthDay;
    private String gender;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    public String getBirthDay() { return birthDay; }
    public void setBirthDay(String birthDay) { this.birthDay = birthDay; }

    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }

    /**
     * True when every field is filled in.
     */
    public boolean isDataComplete() {
        // Checks run left to right and stop at the first missing field; a value made only of
        // spaces still counts as filled.
        return filled(email) && filled(userName) && filled(password) && filled(birthDay) && filled(gender);
    }

    private static boolean filled(String value) {
        return value != null && !value.isEmpty();
    }
}
