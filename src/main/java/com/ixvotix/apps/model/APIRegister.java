/*
 * Wraps the user-registration endpoints as POST calls. Each method packs its fields into a
 * MapBuider and sends them through the inherited requestWithOAuth2 with the client-credentials
 * grant. The JSON reply goes to the caller's CallbackerJSON, and the method returns the object
 * cast back to APIRegister so calls can be chained. One shared instance is held in a static field
 * and handed out by the factory methods.
 */
package com.ixvotix.apps.model;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.libraries.BaseAPI;
import com.ixvotix.apps.dao.DAORegisterProfile;
import com.ixvotix.apps.dao.DAORegisterSocialProfile;

public class APIRegister extends BaseAPI {

    private static APIRegister instance;

    /**
     * Returns the shared instance and creates it only on the first call; later calls hand back the
     * same object, so getInstance(true) and getInstance(false) both yield it.
     */
    public static APIRegister newInstance () {
        if (instance == null) {
            instance = new APIRegister();
        }
        return instance;
    }

    public static APIRegister getInstance () {
        return getInstance(false);
    }

    public static APIRegister getInstance (boolean newInstance) {
        if (newInstance) {
            return newInstance();
        } else {
            if (instance == null) {
                instance = newInstance();
            }
            return instance;
        }
    }

    /**
     * Sends only the email to the validate endpoint; the server's verdict arrives through the
     * callback, not as a return value.
     */
    public APIRegister checkEmailDuplicate(String email, CallbackerJSON callbackerJSON) {

        MapBuider b   = MapBuider.attach("data[email]", email);
        return (APIRegister) requestWithOAuth2("POST", url("/user/register/validate"), b, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackerJSON);

    }

    /**
     * Uses the same validate endpoint as checkEmailDuplicate; only the field key differs,
     * data[username] instead of data[email].
     */
    public APIRegister checkUserNameDuplicate(String username, CallbackerJSON callbackerJSON) {

        MapBuider b   = MapBuider.attach("data[username]", username);
        return (APIRegister) requestWithOAuth2("POST", url("/user/register/validate"), b, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackerJSON);

    }


    public APIRegister createMember(DAORegisterProfile registerProfile, CallbackerJSON callbackerJSON) {

        // Keys are wrapped as data[...] so the five profile fields travel as one nested form
        // group; the gender value is sent under data[sex].
        MapBuider b   = MapBuider.attach("data[email]", registerProfile.getEmail())
                                 .with("data[username]", registerProfile.getUserName())
                                 .with("data[password]", registerProfile.getPassword())
                                 .with("data[birthday]", registerProfile.getBirthDay())
                                 .with("data[sex]", registerProfile.getGender());
        return (APIRegister) requestWithOAuth2("POST", url("/user/register/create"), b, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackerJSON);

    }

    public APIRegister resend(String email, CallbackerJSON callbackerJSON) {

        // Unlike the other register calls, the email key here is flat, not wrapped in data[...].
        MapBuider b   = MapBuider.attach("email", email);
        return (APIRegister) requestWithOAuth2("POST", url("/user/register/resend"), b, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackerJSON);
    }
    
    public APIRegister createSocialMember(String type, DAORegisterSocialProfile registerSocial, CallbackerJSON callbackerJSON) {

        MapBuider b;
        // Only when type equals "twitter" is data[social_extra] added from getExtra(); every other
        // type sends the same seven fields without it. A null type throws NullPointerException at
        // this comparison.
        if(!type.equals("twitter")){
            b=  MapBuider.attach("data[social_type]", registerSocial.getSocialType())
                    .with("data[social_token]", registerSocial.getToken())
                    .with("data[social_id]", registerSocial.getUserID())
                    .with("data[email]", registerSocial.getEmail())
                    .with("data[username]", registerSocial.getUserName())
                    .with("data[birthday]", registerSocial.getBirthDate())
                    .with("data[sex]", registerSocial.getGender());
        }else{
            b=  MapBuider.attach("data[social_type]", registerSocial.getSocialType())
                    .with("data[social_token]", registerSocial.getToken())
                    .with("data[social_id]", registerSocial.getUserID())
                    .with("data[email]", registerSocial.getEmail())
                    .with("data[username]", registerSocial.getUserName())
                    .with("data[social_extra]", registerSocial.getExtra())
                    .with("data[birthday]", registerSocial.getBirthDate())
                    .with("data[sex]", registerSocial.getGender());
        }
        return (APIRegister) requestWithOAuth2("POST", url("/user/register/create"), b, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackerJSON);

    }

    /**
     * Builds the same eight-field body as the twitter branch of createSocialMember, whatever value
     * type holds, and posts it to the create endpoint.
     */
    public APIRegister createTwitterMenber(String type, DAORegisterSocialProfile registerSocial, CallbackerJSON callbackerJSON) {

        MapBuider b;

        b=  MapBuider.attach("data[social_type]", registerSocial.getSocialType())
                    .with("data[social_token]", registerSocial.getToken())
                    .with("data[social_id]", registerSocial.getUserID())
                    .with("data[email]", registerSocial.getEmail())
                    .with("data[username]", registerSocial.getUserName())
                    .with("data[social_extra]", registerSocial.getExtra())
                    .with("data[birthday]", registerSocial.getBirthDate())
                    .with("data[sex]", registerSocial.getGender());

        return (APIRegister) requestWithOAuth2("POST", url("/user/register/create"), b, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackerJSON);

    }

    public APIRegister createGoogleMember (String googleToken, CallbackerJSON callbackerJSON) {

        // Sends just a fixed provider tag and the token under flat keys social_type and token,
        // without the data[...] wrapping, to the same create endpoint as the other registrations.
        MapBuider b = MapBuider.attach("social_type", "google")
                               .with("token", googleToken);

        return (APIRegister) requestWithOAuth2("POST", url("/user/register/create"), b, BaseAPI.GrantType.OAuth_CLIENT_CREDENTIALS, callbackerJSON);

    }
}
