/*
 * Offers sign-up through Facebook, Twitter, a Google path and an in-app email path, and turns a
 * successful social login into a filled DAORegisterSocialProfile. onCreateView binds the views and
 * installs the Facebook and Twitter login callbacks. onClick then starts a login or posts a bus
 * event, but only while MyAjax reports the network online. Login results come back through
 * onActivityResult, which forwards them to the Facebook callback manager and to the hidden Twitter
 * button. On success the shared dao is cleared, filled from the provider's profile, handed to
 * SocialProfileManager and announced on UserRegisterBus as call_get_profile_success.
 */
package com.ixvotix.apps.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.bus.UserRegisterBus;
import com.ixvotix.apps.dao.DAORegisterSocialProfile;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.SocialProfileManager;
import com.ixvotix.apps.helper.Tells;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.squareup.otto.Subscribe;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;

public class RegisterNativeFragment extends BaseFragment implements View.OnClickListener{
	//	facebook
	CallbackManager callbackManager;


	//	Declare Component
	private Button btnRegisterFacebook;
	private Button btnRegisterGoogle;
	private Button btnRegisterTwitter;
	private Button btnRegisterDekD;
	/**
	 * Hidden Twitter SDK button: the visible Twitter button clicks it, and its callback and
	 * onActivityResult carry the actual Twitter login.
	 */
	private TwitterLoginButton btnDummyLoginTwitter;
	TextView textViewRegisterRule;

	TextView enterLogin;
	TextView resendEmail;

	/**
	 * One profile object shared by the Facebook and Twitter flows; each success clears it before
	 * filling, and this same instance is passed to SocialProfileManager.
	 */
	DAORegisterSocialProfile dao = new DAORegisterSocialProfile();

	//	new instance
	public static RegisterNativeFragment newInstance() {
		RegisterNativeFragment fragment = new RegisterNativeFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public RegisterNativeFragment(){
		//	Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_register_native, container, false);
		initInstances(view);
		return view;
	}//onCreateView

	//=== DO USER CODE AREA ===
	private void initInstances(View rootView) {
		btnRegisterFacebook = (Button) rootView.findViewById(R.id.btnRegisterFacebook);
		btnRegisterGoogle = (Button) rootView.findViewById(R.id.btnRegisterGoogle);
		btnRegisterTwitter = (Button) rootView.findViewById(R.id.btnRegisterTwitter);
		btnRegisterDekD = (Button) rootView.findViewById(R.id.btnRegisterDekD);
		btnDummyLoginTwitter = (TwitterLoginButton) rootView.findViewById(R.id.btnDummyLoginTwitter);
		textViewRegisterRule = (TextView) rootView.findViewById(R.id.textViewRegisterRule);

		enterLogin = (TextView) rootView.findViewById(R.id.enterLogin);
		resendEmail = (TextView) rootView.findViewById(R.id.resendEmail);



		//	Bind to OnclickListener Method
		btnRegisterFacebook.setOnClickListener(this);
		btnRegisterGoogle.setOnClickListener(this);
		btnRegisterTwitter.setOnClickListener(this);
		btnRegisterDekD.setOnClickListener(this);

		enterLogin.setOnClickListener(this);
		resendEmail.setOnClickListener(this);

		// LinkMovementMethod makes links inside the rule text tappable, while a tap elsewhere on
		// the view posts call_open_register_rule through onClick.
		textViewRegisterRule.setMovementMethod(LinkMovementMethod.getInstance());
		textViewRegisterRule.setOnClickListener(this);
		// Both callbacks are installed while the view is built, before any button can start a
		// login, so a result routed through onActivityResult finds its handler.
		onRegisterFacebook();
		onRegisterTwitter();
	}

	//	Register with Facebook
	private void onRegisterFacebook(){

		// The SDK is initialised with the application context before the CallbackManager is
		// created and the LoginManager is used.
		FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
		callbackManager = CallbackManager.Factory.create();


		// Registers on the LoginManager singleton; results reach this callback only after
		// onActivityResult passes them to callbackManager.
		LoginManager.getInstance().registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {


						AppDebug.log("FacebookEmail", "facebook success");
						// Get Details of User Account.
						GraphRequest request = GraphRequest.newMeRequest(
								loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
									@Override
									public void onCompleted(JSONObject object, GraphResponse response) {
										// When the Graph request reports an error, nothing
										// happens: no dao update, no bus event and no alert.
										if (response.getError() == null)
										{
											AppDebug.log("facebookemail","facebook data = " + object.toString());

											//	Get user details from Facebook
											String token = AccessToken.getCurrentAccessToken().getToken();
											// optString returns an empty string for absent fields,
											// such as email when that permission was denied; the
											// isEmpty checks below then leave that dao field
											// unset.
											String email = object.optString("email");
											String userid = object.optString("id");
											String gender = object.optString("gender");
											String name = object.optString("name");
											String birthday = object.optString("birthday");


											//	Populate profile image from Facebook
											String image_url = "https://graph.facebook.com/"+userid+"/picture?type=large";
											AppDebug.log("FacebookEmail", "facebook token received");

											// Clearing first stops values from an earlier Facebook
											// or Twitter login from surviving when a field is
											// missing this time.
											dao.clearData();


											//	Check if Facebook token and whatever is not empty
											if(!token.isEmpty()){
												dao.setToken(token); }
											if(!userid.isEmpty()){
												dao.setUserID(userid); }
											if(!name.isEmpty()){
												dao.setUserName(name); }
											if(!email.isEmpty()){
												dao.setEmail(email); }
											if(!gender.isEmpty()){
												dao.setGender(gender); }
											if(!birthday.isEmpty()){
												dao.setBirthDate(birthday); }
											if(!image_url.isEmpty()){
												dao.setProfileImage(image_url); }
											// The social type is set whatever the optional fields
											// held, so receivers can tell the provider apart.
											dao.setSocialType(DAORegisterSocialProfile.TYPE_FACEBOOK);



											//	hand over DAO to SocialSignup manager
											SocialProfileManager.getInstance().setDao(dao);


											//	call back to initial core activity
											UserRegisterBus.getInstance().trigger("call_get_profile_success",new EventParams("facebook"));
										}//if
									}//onCompleted
								});//new GraphRequest.GraphJSONObjectCallback

						Bundle parameters = new Bundle();
						// Lists the Graph fields to return; email and birthday come back only if
						// granted. executeAsync means onCompleted runs later, off this call.
						parameters.putString("fields", "id, first_name, last_name, name, email, gender, birthday");
						request.setParameters(parameters);
						request.executeAsync();


					}//onSuccess

					// Alerts go through the context held by AppContextHolder instead of the
					// fragment's own context.
					@Override
					public void onCancel() {
						//	Cancel Login to Dialog
						Tells.alert("ยกเลิกการเชื่อมต่อกับ Facebook แล้ว", AppContextHolder.getInstance().getContext());
					}//onCancel

					@Override
					public void onError(FacebookException exception) {
						//	Error on Login
						Tells.alert("ไม่สามารถเชื่อมต่อกับ Facebook ได้", AppContextHolder.getInstance().getContext());
					}//onError
				});

	}//onRegisterFacebook

	//	On Twitter Register
	private void onRegisterTwitter(){

		// Fires after the visible Twitter button calls performClick on this hidden button and
		// onActivityResult forwards the login result to it.
		btnDummyLoginTwitter.setCallback(new Callback<TwitterSession>() {
			@Override
			public void success(Result<TwitterSession> result) {
				AppDebug.log("twitteremail", "Twitter success ");
				// Do something with result, which provides a TwitterSession for making API calls
				TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
				TwitterAuthToken authToken = session.getAuthToken();
				String token = authToken.token;
				String secret = authToken.secret;

				// Only the token is stored now; the remaining fields are filled in the
				// asynchronous verifyCredentials callback below.
				dao.clearData();
				if(token != null)
					dao.setToken(token);

				TwitterApiClient twitterApiClient = new TwitterApiClient(session);
				// Arguments are includeEntities, skipStatus and includeEmail; includeEmail true
				// asks for the email, which can still come back null.
				Call<User> userResult = twitterApiClient.getAccountService().verifyCredentials(true, false, true);

				userResult.enqueue(new Callback<User>() {
					@Override
					public void success(Result<User> result) {

						// Username and id come from the session, while email, screen name and
						// image come from the verified user record.
						String username = session.getUserName();
						String userId = String.valueOf(session.getUserId());
						String email = result.data.email;
						String screen_name = result.data.screenName;
						String profile_image = result.data.profileImageUrl;


						if(username != null)
							dao.setUserName(username);
						if(email != null)
							dao.setEmail(email);
						if(profile_image != null)
							dao.setProfileImage(profile_image);
						if(userId != null)
							dao.setUserID(userId);
						// The screen name goes into the dao's extra field.
						if(screen_name != null)
							dao.setExtra(screen_name);

						// Unlike the Facebook path, this event also carries the dao itself in its
						// EventParams.
						dao.setSocialType(DAORegisterSocialProfile.TYPE_TWITTER);



						//	hand over DAO to SocialSignup manager
						SocialProfileManager.getInstance().setDao(dao);


						//	call back to initial core activity
						UserRegisterBus.getInstance().trigger("call_get_profile_success",new EventParams("twitter",dao));
					}

					@Override
					public void failure(TwitterException exception) {
						Tells.alert("ไม่สามารถเชื่อมต่อกับ Twitter ได้", AppContextHolder.getInstance().getContext());
					}
				});



			}//success

			@Override
			public void failure(TwitterException exception) {

				Tells.alert("ไม่สามารถเชื่อมต่อกับ Twitter ได้", AppContextHolder.getInstance().getContext());
			}//failure
		});
	}//onRegisterTwitter

	/**
	 * Posts a bus event with no data; the receiver of call_Dek_D_Email_register handles the email
	 * sign-up.
	 */
	private void onRegisterDekD() {
		UserRegisterBus.getInstance().trigger("call_Dek_D_Email_register");
	}

	public void onClick(View v) {
		// Every action below is gated on connectivity; offline, a snackbar is shown on the tapped
		// view instead.
		if(MyAjax.isNetworkOnline()) {
			if( v == btnRegisterFacebook){
				// Passing the fragment routes the login result to this fragment's
				// onActivityResult.
				LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile","email"));
			}//	Facebook

			if( v == btnRegisterGoogle){
				UserRegisterBus.getInstance().trigger("call_google_register");
			}//	Google

			if( v == btnRegisterTwitter){
				// Delegates to the hidden TwitterLoginButton so the SDK's own login flow and
				// callback are used.
				btnDummyLoginTwitter.performClick();
				AppDebug.log("twitteremail", "Twitter button was clicked ");
			}//	Twitter

			if( v == btnRegisterDekD){
				onRegisterDekD();
			}//	Dek-D

			if (v == enterLogin) {
				UserRegisterBus.getInstance().trigger("call_close_activity");
			}

			if (v == resendEmail) {
				UserRegisterBus.getInstance().trigger("call_resend_email");
			}

			if (v == textViewRegisterRule) {
				UserRegisterBus.getInstance().trigger("call_open_register_rule");
			}

		}//	if check internet
		else {
			//	Error message here.
			Tells.snacking(v, "No Internet Connection");
		}//	else check internet
	}//onClick


	//===== OTTO BUS MANAGER =====
	@Override
	public void onStart(){
		super.onStart();
		// Registration in onStart is paired with unregister in onStop, so the bus holds this
		// fragment only while it is started.
		UserRegisterBus.getInstance().register(this);
	}//onStart

	@Override
	public void onStop(){
		super.onStop();
		UserRegisterBus.getInstance().unregister(this);
	}//onStop

	@Subscribe
	public void __bus__(EventParams params){
	}//on BUS

	//===== ON FRAGMENT SAVED INSTANCE =====
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState){
		super.onSaveInstanceState(savedInstanceState);
	}//onSaveInstanceState

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}//onActivityCreate

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both SDKs receive every result; each one handles only the results from its own login.
		callbackManager.onActivityResult(requestCode, resultCode, data);

		//	Twitter
		btnDummyLoginTwitter.onActivityResult(requestCode, resultCode, data);

	}//onActivityResult
}//class
