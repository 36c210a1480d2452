package com.telritec.taskmanager.login;

import static com.telritec.taskmanager.TestService.nextStarted;
import static com.telritec.taskmanager.TestService.popupMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.telritec.taskamanger.SliderMenu.DashBoard;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.TestService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestService.start();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	private Login openLogin() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Intent next = nextStarted(splash);
		assertEquals(Login.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(Login.class, next).setup().get();
	}

	private void signIn(Login login, String user, String password) {
		((EditText) login.findViewById(R.id.et_email)).setText(user);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		login.findViewById(R.id.btn_createaccount).performClick();
	}

	@Test
	public void splashWithoutSavedSignInOpensLogin() {
		openLogin();
	}

	@Test
	public void seededUserSignsInAndDashBoardOpens() {
		Login login = openLogin();
		signIn(login, "asha", "asha123");

		assertEquals(DashBoard.class.getName(), nextStarted(login).getComponent().getClassName());
		assertEquals(1, prefs.getInt("e_id", 0));
		assertEquals("asha", prefs.getString("uname", ""));
	}

	@Test
	public void wrongPasswordShowsServiceMessageAndSavesNothing() {
		Login login = openLogin();
		signIn(login, "asha", "nope");

		assertEquals("Wrong password", popupMessage());
		assertFalse(prefs.contains("e_id"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyFieldsAlertBeforeAnythingIsSent() {
		Login login = openLogin();
		signIn(login, "  ", "asha123");
		assertEquals("Please enter username", popupMessage());

		signIn(login, "asha", "");
		assertEquals("Please enter password", popupMessage());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void noConnectionShowsItsMessage() {
		Login login = openLogin();
		shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		signIn(login, "asha", "asha123");

		assertEquals(login.getString(R.string.str_no_internet_conn), popupMessage());
	}

	@Test
	public void savedSignInGoesStraightToDashBoard() {
		prefs.edit().putString("uname", "ravi").putString("password", "ravi123").putInt("e_id", 2).commit();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

		assertEquals(DashBoard.class.getName(), nextStarted(splash).getComponent().getClassName());
	}

	@Test
	public void failedSavedSignInAtStartShowsMessageAndForgetsIt() {
		prefs.edit().putString("uname", "ravi").putString("password", "old").putInt("e_id", 2).commit();
		Login.et_email = null;
		Robolectric.buildActivity(SplashScreen.class).setup();

		assertEquals("Wrong password", popupMessage());
		assertFalse(prefs.contains("e_id"));
	}
}
