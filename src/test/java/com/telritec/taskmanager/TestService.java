package com.telritec.taskmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import taskservice.TaskService;

/** Starts the task service stand-in for the tests and waits for what the app shows. */
public final class TestService {

	private static TaskService service;
	private static int port;

	/** The stand-in with its seeded rows, and the app state of a fresh start. */
	public static TaskService start() throws IOException {
		if (service == null) {
			service = new TaskService(port);
			port = URI.create(service.url()).getPort();
			System.setProperty("taskmanager.service.url", service.url());
		}
		service.seed();
		Variable.empid_login = 0;
		Variable.status = "0";
		Variable.task = "0";
		Variable.str_employeeid_list = "";
		Variable.str_sorting = "Fname,ExecutionFromDate desc";
		Variable.flag_loadmore = 0;
		return service;
	}

	/** Stops the stand-in; the next start() brings it back on the same address. */
	public static void stop() {
		service.stop();
		service = null;
	}

	public static void until(BooleanSupplier done) {
		boolean finished = done.getAsBoolean();
		for (int i = 0; i < 400 && !finished; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			finished = done.getAsBoolean();
		}
		assertTrue(finished);
	}

	/** The next activity that activity starts, once the app has started one. */
	public static Intent nextStarted(Activity activity) {
		Intent[] next = new Intent[1];
		until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Waits for a popup_global dialog and returns its message. */
	public static String popupMessage() {
		until(() -> message() != null);
		return message();
	}

	private static String message() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.txt_message);
		return text == null ? null : text.getText().toString();
	}
}
