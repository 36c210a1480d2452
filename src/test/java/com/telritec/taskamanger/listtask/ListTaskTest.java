package com.telritec.taskamanger.listtask;

import static com.telritec.taskmanager.TestService.nextStarted;
import static com.telritec.taskmanager.TestService.popupMessage;
import static com.telritec.taskmanager.TestService.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telritec.taskamanger.SliderMenu.DashBoard;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.TestService;
import com.telritec.taskmanager.Variable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListTaskTest {

	private DashBoard dashBoard;

	/** Signs in as the given employee (as loginTask leaves it) and opens the task list. */
	private void openList(int employeeId) throws Exception {
		TestService.start();
		Variable.empid_login = employeeId;
		dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
		dashBoard.findViewById(R.id.btn_list_task).performClick();
		until(() -> dashBoard.findViewById(R.id.submit) != null);
	}

	@Before
	public void setUp() throws Exception {
		openList(1);
	}

	private void tap(int id) {
		dashBoard.findViewById(id).performClick();
	}

	/** Each listed row as "title | assignee | status label". */
	private List<String> rows() {
		ListAdapter adapter = ((ListView) dashBoard.findViewById(R.id.list_task)).getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, null);
			rows.add(text(row, R.id.txt_tasktitle) + " | " + text(row, R.id.txt_pername) + " | "
					+ text(row, R.id.txt_taskstatus));
		}
		return rows;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private List<String> submitAndList() {
		ListtaskFragment.adapter = null;
		tap(R.id.submit);
		until(() -> ListtaskFragment.adapter != null);
		return rows();
	}

	@Test
	public void myTasksListWithStatusLabels() {
		assertEquals(List.of(
				"Fix list filters | Asha Patel | Status: Completed and Closed",
				"Design sign-in form | Asha Patel | Status: Open"), submitAndList());
		View first = ((ListView) dashBoard.findViewById(R.id.list_task)).getAdapter().getView(0, null, null);
		assertEquals("Execution start date: 12/10/2026", text(first, R.id.txt_assdate));
	}

	@Test
	public void toAPersonWithNobodyPickedAsksForOne() {
		tap(R.id.radio_assignedbyme);
		tap(R.id.radio_toperson);
		tap(R.id.submit);
		assertEquals("Please Select Task For User", popupMessage());

		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(dashBoard).clickMenuItem(R.id.action_date);
		assertEquals("Please Select Task For User", popupMessage());
	}

	@Test
	public void assignedByMeToPickedPersonListsOnlyTheirTasks() {
		tap(R.id.radio_assignedbyme);
		tap(R.id.radio_toperson);
		assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.ll1).getVisibility());
		ListtaskFragment.dialoglayout_employee_list = null;
		tap(R.id.et_employee);
		until(() -> ListtaskFragment.dialoglayout_employee_list != null);
		Dialog first = ListtaskFragment.dialoglayout_employee_list;
		((EditText) first.findViewById(R.id.search_view)).setText("RAVI");
		first.findViewById(R.id.btn_search).performClick();
		until(() -> ListtaskFragment.dialoglayout_employee_list != first);
		ListView people = (ListView) ListtaskFragment.dialoglayout_employee_list.findViewById(R.id.list_view);
		assertEquals(1, people.getCount());
		people.getAdapter().getView(0, null, people).performClick();

		assertEquals(List.of(
				"Export invoices | Ravi Kumar | Status: Open",
				"Write filter tests | Ravi Kumar | Status: Inprocess"), submitAndList());
	}

	@Test
	public void completedStatusFilters() {
		tap(R.id.radio_completed);
		assertEquals(List.of("Fix list filters | Asha Patel | Status: Completed and Closed"), submitAndList());
	}

	@Test
	public void sortingByDateReorders() {
		tap(R.id.radio_assignedbyme);
		assertEquals(List.of(
				"Review invoice totals | Meera Shah | Status: Completed and Closed",
				"Export invoices | Ravi Kumar | Status: Open",
				"Write filter tests | Ravi Kumar | Status: Inprocess"), submitAndList());

		ListtaskFragment.adapter = null;
		shadowOf(dashBoard).clickMenuItem(R.id.action_date);
		until(() -> ListtaskFragment.adapter != null);
		assertEquals(List.of(
				"Export invoices | Ravi Kumar | Status: Open",
				"Write filter tests | Ravi Kumar | Status: Inprocess",
				"Review invoice totals | Meera Shah | Status: Completed and Closed"), rows());
	}

	@Test
	public void noMatchShowsNoRecordFound() throws Exception {
		openList(2);
		tap(R.id.radio_completed);
		assertEquals(List.of(), submitAndList());
		assertEquals("No record found", popupMessage());

		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unreachableServiceShowsNoDataAndOkReturnsToDashBoard() throws Exception {
		TestService.stop();
		try {
			tap(R.id.submit);
			assertEquals(dashBoard.getString(R.string.str_no_data_found), popupMessage());
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
			assertEquals(DashBoard.class.getName(), nextStarted(dashBoard).getComponent().getClassName());
		} finally {
			TestService.start();
		}
	}
}
