/*
 * Shows a task list with filters and sorting, and asks the server for matching tasks. Three radio
 * groups record the choices: flag_mytask for which tasks, Variable.task for everyone or one
 * person, and Variable.status for the status filter. Submit, and each sort menu item, turns those
 * choices into a login id and an assign id and runs Listtask_task with page "1", size "1000", the
 * ids, status and sort order. The static methods Listview and employeelist_listtask bind lists to
 * views through static fields that onCreateView fills in, so they depend on onCreateView having
 * run first.
 */
package com.telritec.taskamanger.listtask;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Utils;
import com.telritec.taskmanager.Variable;
import com.telritec.taskmanager.emplyee_listtask.employeeadapter_list;
import com.telritec.taskmanager.emplyee_listtask.employeemodel_list;
import com.telritec.taskmanager.emplyee_listtask.employeetask_list;

import java.util.ArrayList;

/**
 * Views and context are static so that the static methods Listview and employeelist_listtask can
 * reach them without an instance.
 */
public class ListtaskFragment extends Fragment {

    public static RadioGroup radio_task;
    public static RadioButton mytask;
    public static RadioButton assignedbyme;
    public static Context context;
    LinearLayout ll_top;

    public static LinearLayout show;
    public static LinearLayout ll1;

    public static RadioGroup radio_showuser;
    public static RadioButton everyone;
    public static RadioButton particular_person;

    public static RadioGroup radio_status;
    public static RadioButton radio_all;
    public static RadioButton radio_pending;
    public static RadioButton radio_completed;

    /**
     * 0 when "my task" is chosen and 1 when "assigned by me" is chosen. Submit and the sort items
     * read it to pick the id pair.
     */
    int flag_mytask=0;

    public static Button submit;
    public static EditText et_employee1;
    ArrayList<ListtaskModel> ListtaskModel;
    public static ListView tasklist;
    /**
     * Used only by EndlessScrollListener. Because totalrecord starts at 0, its check 1*5000<0
     * fails until a positive total is stored.
     */
    public static int currentPage=1;
    public static int totalrecord=0;

    public static Dialog dialoglayout_employee_list;
    public static Listtaskadapter adapter;

    public ListtaskFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listtask, container, false);
        setHasOptionsMenu(true);
        context=getActivity();
        et_employee1=(EditText)rootView.findViewById(R.id.et_employee);

        tasklist=(ListView)rootView.findViewById(R.id.list_task);
        // Not attached to the list directly. The wrapper listener below forwards scroll-state
        // changes to it.
        final EndlessScrollListener endlessScroll = new EndlessScrollListener();

        radio_task=(RadioGroup)rootView.findViewById(R.id.radio_task);
        mytask=(RadioButton)rootView.findViewById(R.id.radio_mytaske);
        assignedbyme=(RadioButton)rootView.findViewById(R.id.radio_assignedbyme);
        submit=(Button)rootView.findViewById(R.id.submit);

        show=(LinearLayout)rootView.findViewById(R.id.ll3);
        ll1=(LinearLayout)rootView.findViewById(R.id.ll1);

        radio_showuser=(RadioGroup)rootView.findViewById(R.id.radio_showuser);
        everyone=(RadioButton)rootView.findViewById(R.id.radio_toeveryone);
        particular_person=(RadioButton)rootView.findViewById(R.id.radio_toperson);

        radio_status=(RadioGroup)rootView.findViewById(R.id.radio_status);
        radio_all=(RadioButton)rootView.findViewById(R.id.radio_all);
        radio_pending=(RadioButton)rootView.findViewById(R.id.radio_pending);
        radio_completed=(RadioButton)rootView.findViewById(R.id.radio_completed);

        ll_top=(LinearLayout)rootView.findViewById(R.id.ll_top);

        tasklist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                endlessScroll.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Hides the top filter bar once the list scrolls past its third row. For example,
                // firstVisibleItem 3 hides the bar, and values 0 through 2 show it again.
                if (firstVisibleItem>2)
                {
                    ll_top.setVisibility(View.GONE);
                }
                else
                {
                    ll_top.setVisibility(View.VISIBLE);
                }
            }
        });

        radio_task.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.radio_mytaske)
                {
                    flag_mytask=0;
                    // The who-to-show section only applies to tasks assigned by me, so it is
                    // hidden here.
                    show.setVisibility(View.GONE);
                }
                else if(checkedId==R.id.radio_assignedbyme)
                {
                    flag_mytask=1;
                    show.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Reached for any other id, such as -1 when the group's check is cleared.
                    Toast.makeText(context,"choice: task", Toast.LENGTH_SHORT).show();
                }
            }
        });

        radio_showuser.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.radio_toeveryone)
                {
                    // "0" means everyone and "1" means a chosen person. Submit reads this only
                    // when flag_mytask is 1.
                    Variable.task="0";
                    ll1.setVisibility(View.GONE);
                }
                else if(checkedId==R.id.radio_toperson)
                {
                    Variable.task="1";
                    ll1.setVisibility(View.VISIBLE);
                }
                else
                {
                    Toast.makeText(context,"choice: showuser",Toast.LENGTH_SHORT).show();
                }
            }
        });

        radio_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.radio_all)
                {
                    // The chosen code is sent as the fifth request argument: "0" for all, "3" for
                    // pending, "5" for completed.
                    Variable.status="0";
                }
                else if(checkedId==R.id.radio_pending)
                {
                    Variable.status="3";
                }
                else if(checkedId==R.id.radio_completed)
                {
                    Variable.status="5";
                }
                else
                {
                    Toast.makeText(context,"Select status",Toast.LENGTH_SHORT).show();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the id pair. "My task" gives (0, own id). "Assigned by me" to everyone
                // gives (own id, 0). "Assigned by me" to a person gives (own id, chosen id). For
                // example, with empid_login 42 and str_employeeid_list "17", the request gets "42"
                // and "17".
                int login_userid = 0;
                int assign_userid = 0;
                if (flag_mytask==0)
                {
                    login_userid=0;
                    assign_userid=Variable.empid_login;
                }
                else if (flag_mytask==1)
                {
                    if (Variable.task.equals("0"))
                    {
                        login_userid=Variable.empid_login;
                        assign_userid=0;
                    }
                    else if (Variable.str_employeeid_list.length() == 0)
                    {
                        Utils.showAlert(context, "Please Select Task For User");
                        return;
                    }
                    else
                    {
                        login_userid=Variable.empid_login;
                        // str_employeeid_list must hold a single integer here, because parseInt
                        // throws NumberFormatException otherwise.
                        assign_userid=Integer.parseInt(Variable.str_employeeid_list);
                    }
                }
                // Gives Variable.arr_listtask a fresh empty list before the new request starts.
                Variable.arr_listtask = new ArrayList<ListtaskModel>();
                Listtask_task obj_Listtask_task=new Listtask_task(context);
                // The argument order is page, size, login id, assign id, status code, sort string.
                obj_Listtask_task.execute("1","1000",String.valueOf(login_userid),String.valueOf(assign_userid),Variable.status,Variable.str_sorting);
            }
        });

        et_employee1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the employee picker by fetching the employee list with empty search text
                // and the current selection.
                Variable.arr_employee_list = new ArrayList<employeemodel_list>();
                employeetask_list obj_employee_list = new employeetask_list(context);
                obj_employee_list.execute("",Variable.str_employeeid_list);
            }
        });
        return rootView;
    }

    /**
     * Builds a new employee picker dialog with no title, a transparent background and the given
     * list bound to its ListView. Uses the static context set in onCreateView. Its search button
     * closes the dialog and fetches again with the trimmed search text.
     */
    public static void employeelist_listtask(ArrayList<employeemodel_list> arr_Employee_list)
    {
        dialoglayout_employee_list = new Dialog(context);
        dialoglayout_employee_list.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglayout_employee_list.setContentView(R.layout.popup_projectlist);
        dialoglayout_employee_list.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button search = (Button) dialoglayout_employee_list.findViewById(R.id.btn_search);
        final EditText et_search = (EditText) dialoglayout_employee_list.findViewById(R.id.search_view);
        ListView emp = (ListView) dialoglayout_employee_list.findViewById(R.id.list_view);
        employeeadapter_list adpt_emp = new employeeadapter_list(context,arr_Employee_list);
        emp.setAdapter(adpt_emp);
        dialoglayout_employee_list.show();

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog currently held in the static field, which is the one built
                // by this call.
                dialoglayout_employee_list.dismiss();
                Variable.arr_employee_list = new ArrayList<employeemodel_list>();
                employeetask_list obj_employee_list = new employeetask_list(context);
                obj_employee_list.execute(et_search.getText().toString().trim(),Variable.str_employeeid_list);

            }
        });
    }

    /**
     * Replaces the task list's adapter with one over the given list, so earlier rows are dropped
     * from the view.
     */
    public static void Listview(ArrayList<ListtaskModel> arr_listtask)
    {
        Listtaskadapter adpt_listtask = new Listtaskadapter(context,arr_listtask);
        tasklist.setAdapter(adpt_listtask);
    }

    /**
     * Loads more only when scrolling stops at the bottom, so onScroll does nothing here.
     */
    class EndlessScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            if (scrollState == SCROLL_STATE_IDLE) {
                if (view.getLastVisiblePosition() >= view.getCount() - 1) {
                    // Each page counts as 5000 records. For example, with totalrecord 12000, page
                    // 1 moves to 2 (5000<12000), page 2 moves to 3 (10000<12000), and page 3 stops
                    // (15000 is not less than 12000).
                    if(currentPage*5000<totalrecord) {
                        currentPage++;
                        // Sets flag_loadmore to 1 and advances currentPage before rebinding.
                        Variable.flag_loadmore=1;
                        callTask("");
                    }
                }
            }
        }

        private void callTask(String urls) {
            // Rebinds the list to whatever Variable.arr_listtask holds now, through a new adapter.
            Listtaskadapter adpt_listtask = new Listtaskadapter(context,Variable.arr_listtask);
            tasklist.setAdapter(adpt_listtask);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu, menu);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Menu ids decide the action. Handled items return true, and any other id goes to the
        // superclass.
        switch(item.getItemId()){

            // Consumes the edit item without doing anything.
            case R.id.edit_item:
                break;

            // sort by employee name, then by date
            case R.id.action_name:
                // Stored in Variable.str_sorting, so later submits keep this order as well.
                Variable.str_sorting="Fname,ExecutionFromDate desc";
                Log.d("TEST","Fname,ExecutionFromDate");
                // Repeats submit's id selection step for step. A change to one copy must be
                // mirrored in the other two.
                int login_userid1 = 0;
                int assign_userid1 = 0;
                if (flag_mytask==0)
                {
                    login_userid1=0;
                    assign_userid1=Variable.empid_login;
                }
                else if (flag_mytask==1)
                {
                    if (Variable.task.equals("0"))
                    {
                        login_userid1=Variable.empid_login;
                        assign_userid1=0;
                    }
                    else if (Variable.str_employeeid_list.length() == 0)
                    {
                        Utils.showAlert(context, "Please Select Task For User");
                        // Returns true, so the item counts as handled even though no request is
                        // sent.
                        return true;
                    }
                    else
                    {
                        login_userid1=Variable.empid_login;
                        assign_userid1=Integer.parseInt(Variable.str_employeeid_list);
                    }
                }
                Variable.arr_listtask = new ArrayList<ListtaskModel>();
                Listtask_task obj_Listtask_task1 = new Listtask_task(context);
                obj_Listtask_task1.execute("1","1000",String.valueOf(login_userid1),String.valueOf(assign_userid1),Variable.status,Variable.str_sorting);
                break;
            // sort by date, then by employee name
            case R.id.action_date:
                // Same flow as the name sort, with the two sort keys in reverse order.
                Variable.str_sorting="ExecutionFromDate desc,Fname";
                Log.d("TEST","ExecutionFromDate,Fname");
                int login_userid2 = 0;
                int assign_userid2 = 0;
                if (flag_mytask==0)
                {
                    login_userid2=0;
                    assign_userid2=Variable.empid_login;
                }
                else if (flag_mytask==1)
                {
                    if (Variable.task.equals("0"))
                    {
                        login_userid2=Variable.empid_login;
                        assign_userid2=0;
                    }
                    else if (Variable.str_employeeid_list.length() == 0)
                    {
                        Utils.showAlert(context, "Please Select Task For User");
                        return true;
                    }
                    else
                    {
                        login_userid2=Variable.empid_login;
                        assign_userid2=Integer.parseInt(Variable.str_employeeid_list);
                    }
                }
                Variable.arr_listtask = new ArrayList<ListtaskModel>();
                Listtask_task obj_Listtask_task2 = new Listtask_task(context);
                obj_Listtask_task2.execute("1","1000",String.valueOf(login_userid2),String.valueOf(assign_userid2),Variable.status,Variable.str_sorting);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

}
