/*
 * Provides shared helpers for screens: a reader for the server's Message reply, several one-button
 * popups, a blank-text check and a network check. Every popup uses the popup_global layout with
 * txt_message and btn_ok. The popups differ only in what OK does: close, close and return to
 * DashBoard with list flags reset, or close and finish the current screen. The navigation helpers
 * cast the given Context to Activity, so they need an Activity context.
 */
package com.telritec.taskmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telritec.taskamanger.SliderMenu.DashBoard;

import org.json.JSONObject;

public class Utils {

	// Call Main Activity //

		public static final void callMainActivity(Context mContext) {
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing DashBoard to the front and removes the
			// screens above it; the caller is then finished.
			Intent i = new Intent(mContext, DashBoard.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) mContext).startActivity(i);
			((Activity) mContext).finish();

		}

	
		public static final void ConnectionTimeout (JSONObject jObj, Context mContext)
		{
			try {
				JSONObject jData =   jObj.getJSONObject("Message");
				
				String message;
				// Expects a reply shaped like {"Message":{"ResultFlag":"n","Result":"text"}}; a
				// missing key or a non-numeric flag throws and is swallowed below, so nothing is
				// shown.
				int flag = Integer.parseInt(jData.getString("ResultFlag"));
				
				// Flags 1 and 0 show Result in a plain popup; flag 2 also resets
				// Variable.var_user_selection and uses the no-record popup; any other flag shows
				// nothing.
				if(flag == 1){
						message = jData.getString("Result");
					showAlert(mContext, message);
				}
				
				//--2-- no record found
				else if(flag == 2){
					message = jData.getString("Result");
					
					Variable.var_user_selection= 0;
					
					showAlert_norecordfound(mContext, message);
				}
				
				else if(flag == 0){
					message = jData.getString("Result");
										
					showAlert(mContext, message);
				}
			
		}
		catch(Exception e){}
			
		}
		
		// POPUP ALERT BOX // -- for no record found -- //
		
		public static final void showAlert_norecordfound(final Context context,String messageToShow){
			
			// With no title bar and a transparent window background, only the popup_global layout
			// shows; back or a tap outside also closes it, not just OK.
			final Dialog dialoglayout = new Dialog(context);
			dialoglayout.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialoglayout.setContentView(R.layout.popup_global);
			dialoglayout.setCancelable(true);
			dialoglayout.setCanceledOnTouchOutside(true);
			dialoglayout.getWindow().setBackgroundDrawable(
			        new ColorDrawable(android.graphics.Color.TRANSPARENT));
			TextView txt_title = (TextView)dialoglayout.findViewById(R.id.txt_message);
			txt_title.setText(messageToShow);
			Button btn_ok = (Button)dialoglayout.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialoglayout.dismiss();
				}
			});
			dialoglayout.show();
			
		}
		
		
		// POPUP ALERT BOX // -- for go to home page after sorting -- //
		
		public static final void showAlert_homelist(final Context context,String messageToShow){
			
			final Dialog dialoglayout = new Dialog(context);
			dialoglayout.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialoglayout.setContentView(R.layout.popup_global);
			dialoglayout.setCancelable(true);
			dialoglayout.setCanceledOnTouchOutside(true);
			dialoglayout.getWindow().setBackgroundDrawable(
			        new ColorDrawable(android.graphics.Color.TRANSPARENT));
			TextView txt_title = (TextView)dialoglayout.findViewById(R.id.txt_message);
			txt_title.setText(messageToShow);
			Button btn_ok = (Button)dialoglayout.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				
					dialoglayout.dismiss();
					
					// Resetting flag_loadmore makes the next Listtask_task run build a new adapter
					// rather than refresh the old one.
					Variable.flag_loadmore = 0;
					Variable.flag_itemlist_disp= 0;
					
					// Returns to DashBoard, clearing the screens above it, and finishes the screen
					// that showed the popup; closing with back or an outside tap skips all of this
					// and only dismisses the dialog.
					Intent intent = new Intent(context, DashBoard.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					((Activity) context).startActivity(intent);
					((Activity) context).finish();
			
					
				}
			});
			dialoglayout.show();
			
		}
		
		
		// POPUP ALERT BOX // -- for login messages -- //
		
		public static final void showAlert_login(final Context context,String messageToShow){
			
			// Same popup as showAlert; OK only closes it.
			final Dialog dialoglayout = new Dialog(context);
			dialoglayout.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialoglayout.setContentView(R.layout.popup_global);
			dialoglayout.setCancelable(true);
			dialoglayout.setCanceledOnTouchOutside(true);
			dialoglayout.getWindow().setBackgroundDrawable(
			        new ColorDrawable(android.graphics.Color.TRANSPARENT));
			TextView txt_title = (TextView)dialoglayout.findViewById(R.id.txt_message);
			txt_title.setText(messageToShow);
			Button btn_ok = (Button)dialoglayout.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				
					dialoglayout.dismiss();
				}
			});
			dialoglayout.show();
			
		}
		
			
		// POPUP ALERT BOX // -- for finish() called -- //
		
		public static final void showAlert_finish_activity(final Context context,String messageToShow){
			
			final Dialog dialoglayout = new Dialog(context);
			dialoglayout.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialoglayout.setContentView(R.layout.popup_global);
			dialoglayout.setCancelable(true);
			dialoglayout.setCanceledOnTouchOutside(true);
			dialoglayout.getWindow().setBackgroundDrawable(
			        new ColorDrawable(android.graphics.Color.TRANSPARENT));
			TextView txt_title = (TextView)dialoglayout.findViewById(R.id.txt_message);
			txt_title.setText(messageToShow);
			Button btn_ok = (Button)dialoglayout.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				
					// Closes the popup, then finishes the host Activity; cancelling with back or
					// an outside tap leaves the screen open.
					dialoglayout.dismiss();
						
					((Activity) context).finish();
			
					
				}
			});
			dialoglayout.show();
			
		}
		
			// True when the EditText holds non-blank text
				
				public static final boolean checkForNull(EditText et_name) {
					// Trims before measuring, so "   " returns false and " a " returns true.
					if ((et_name.getText().toString() != null) && (et_name.getText().toString().trim().length() > 0)) {
						return true;
					} else {
						return false;
					}
				}
				
				
				// POPUP ALERT BOX
				
				public static final void showAlert(Context context,String messageToShow){

					// Plain popup used by ConnectionTimeout for flags 0 and 1; OK, back or an
					// outside tap only close it.
					final Dialog dialoglayout = new Dialog(context);
					dialoglayout.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialoglayout.setContentView(R.layout.popup_global);
					dialoglayout.setCancelable(true);
					dialoglayout.setCanceledOnTouchOutside(true);
					dialoglayout.getWindow().setBackgroundDrawable(
					        new ColorDrawable(android.graphics.Color.TRANSPARENT));
					TextView txt_title = (TextView)dialoglayout.findViewById(R.id.txt_message);
					txt_title.setText(messageToShow);
					Button btn_ok = (Button)dialoglayout.findViewById(R.id.btn_ok);
					btn_ok.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
						
							dialoglayout.dismiss();
					
							
						}
					});
					dialoglayout.show();
					
				}
				
				// Check for Connection
				public static final boolean isConnectingToInternet(Context context) {
					// Returns true at the first network whose state is CONNECTED; a missing
					// ConnectivityManager or a null network array gives false.
					boolean connected = false;
					ConnectivityManager connectivity = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					if (connectivity != null) {
						NetworkInfo[] info = connectivity.getAllNetworkInfo();
						if (info != null)
							for (int i = 0; i < info.length; i++)
								if (info[i].getState() == State.CONNECTED) {
									connected = true;
									return true;
								}

					}
					return connected;
				}

}
