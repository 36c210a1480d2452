package com.telritec.taskamanger.SliderMenu.addtask;

import static com.telritec.taskmanager.TestService.nextStarted;
import static com.telritec.taskmanager.TestService.popupMessage;
import static com.telritec.taskmanager.TestService.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.telritec.taskamanger.SliderMenu.DashBoard;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.TestService;
import com.telritec.taskmanager.Variable;

import java.time.LocalDate;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import taskservice.TaskService;

@RunWith(RobolectricTestRunner.class)
public class AddTaskTest {

	private TaskService service;
	private DashBoard dashBoard;

	@Before
	public void setUp() throws Exception {
		service = TestService.start();
		Variable.empid_login = 1;
		dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
		dashBoard.findViewById(R.id.btn_create_task).performClick();
		until(() -> dashBoard.findViewById(R.id.btn_addtask) != null);
	}

	private EditText field(int id) {
		return (EditText) dashBoard.findViewById(id);
	}

	/** Taps a picker field, waits for its list popup and taps the row at position. */
	private void pick(int fieldId, Supplier<Dialog> popup, int position) {
		field(fieldId).performClick();
		until(() -> popup.get() != null && popup.get().isShowing());
		tapRow(popup.get(), position);
	}

	private void tapRow(Dialog popup, int position) {
		ListView list = (ListView) popup.findViewById(R.id.list_view);
		list.getAdapter().getView(position, null, list).performClick();
	}

	private void pickDate(int buttonId, int year, int month, int day) {
		dashBoard.findViewById(buttonId).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> !picker.isShowing());
	}

	@Test
	public void pickedAndTypedTaskIsCreated() {
		AddTaskFragment.dialoglayout_project = null;
		field(R.id.et_project).performClick();
		until(() -> AddTaskFragment.dialoglayout_project != null && AddTaskFragment.dialoglayout_project.isShowing());
		Dialog projects = AddTaskFragment.dialoglayout_project;
		((EditText) projects.findViewById(R.id.search_view)).setText("billing");
		projects.findViewById(R.id.btn_search).performClick();
		until(() -> AddTaskFragment.dialoglayout_project != projects && AddTaskFragment.dialoglayout_project.isShowing());
		assertEquals(1, ((ListView) AddTaskFragment.dialoglayout_project.findViewById(R.id.list_view)).getCount());
		tapRow(AddTaskFragment.dialoglayout_project, 0);
		assertEquals("Billing Portal", field(R.id.et_project).getText().toString());

		AddTaskFragment.dialoglayout_module = null;
		pick(R.id.et_module, () -> AddTaskFragment.dialoglayout_module, 0);
		AddTaskFragment.dialoglayout_submodule = null;
		pick(R.id.et_submodule, () -> AddTaskFragment.dialoglayout_submodule, 0);
		AddTaskFragment.dialoglayout_employee = null;
		pick(R.id.et_employee, () -> AddTaskFragment.dialoglayout_employee, 2);
		assertEquals("Meera Shah", field(R.id.et_employee).getText().toString());

		field(R.id.et_title).setText("Check invoice export");
		field(R.id.et_description).setText("Totals and dates");
		field(R.id.et_hour_all).setText("3");
		((Spinner) dashBoard.findViewById(R.id.et_minutes_all)).setSelection(3);
		((Spinner) dashBoard.findViewById(R.id.et_priority)).setSelection(1);
		pickDate(R.id.btn_start_date, 2026, 11, 20);
		pickDate(R.id.btn_end_date, 2026, 11, 24);
		dashBoard.findViewById(R.id.btn_addtask).performClick();

		assertEquals("You are successfully created task", popupMessage());
		assertEquals("", field(R.id.et_project).getText().toString());
		TaskService.Task task = service.tasks.get(service.tasks.size() - 1);
		assertEquals("Check invoice export", task.title);
		assertEquals(2, task.projectId);
		assertEquals(3, task.moduleId);
		assertEquals(3, task.submoduleId);
		assertEquals(3, task.taskFor);
		assertEquals(1, task.owner);
		assertEquals(3, task.estimatedHours);
		assertEquals(15, task.estimatedMinutes);
		assertEquals(2, task.priority);
		assertEquals(LocalDate.of(2026, 12, 20), task.from.toLocalDate());
		assertEquals(LocalDate.of(2026, 12, 24), task.to.toLocalDate());

		// the next task, with no dates picked, goes out with the current date-time again
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		field(R.id.et_project).setText("Billing Portal");
		field(R.id.et_module).setText("Invoices");
		field(R.id.et_submodule).setText("PDF export");
		field(R.id.et_employee).setText("Meera Shah");
		field(R.id.et_title).setText("Recheck totals");
		dashBoard.findViewById(R.id.btn_addtask).performClick();
		assertEquals("You are successfully created task", popupMessage());
		assertEquals("Recheck totals", service.tasks.get(service.tasks.size() - 1).title);
	}

	@Test
	public void firstMissingFieldIsNamedAndNothingIsSent() {
		int held = service.tasks.size();
		dashBoard.findViewById(R.id.btn_addtask).performClick();
		assertEquals("Please Select Project", popupMessage());

		field(R.id.et_project).setText("Task Manager App");
		field(R.id.et_module).setText("Login");
		field(R.id.et_submodule).setText("Sign-in form");
		dashBoard.findViewById(R.id.btn_addtask).performClick();
		assertEquals("Please enter title", popupMessage());

		assertEquals(held, service.tasks.size());
	}

	@Test
	public void modulePickerBeforeProjectAlerts() {
		field(R.id.et_module).performClick();
		assertEquals("Please Select project", popupMessage());
	}

	@Test
	public void cancelOpensDashBoardAndBackFromCreateReturnsHome() {
		dashBoard.findViewById(R.id.btn_cancel).performClick();
		assertEquals(DashBoard.class.getName(), nextStarted(dashBoard).getComponent().getClassName());

		dashBoard.onBackPressed();
		until(() -> dashBoard.findViewById(R.id.btn_create_task) != null);
		assertFalse(dashBoard.isFinishing());
	}
}
