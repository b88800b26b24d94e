/*
 * Shows a dialog for assigning one activity and farmer, lets the user choose an executor, and
 * reports the choice to an IOnActivityAssignListener along with the assignment id and list
 * position given at construction. showDialog has to run first, because it creates the AlertDialog
 * and stores the executor field that the pickers write into. Tapping that field opens a
 * ListPopupOne filled from Queries for the territory and hands it a TextView that is never placed
 * in the layout. The assign button later reads that TextView. showExecutorList is a separate
 * single-choice picker over a given string list, and dismissDialog closes the dialog that
 * showDialog built.
 */
package com.renrinex.pmc.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.interfaces.IOnActivityAssignListener;
import com.renrinex.pmc.model.ExecutorModel;

import java.util.ArrayList;

/**
 * The windows the user sees are AlertDialogs built in the methods below, and this Dialog's own
 * content is not set here.
 */
public class ActivityDialog extends Dialog{

    private ArrayList<ExecutorModel> list;
    private Context mContext;
    private String activityName;
    private String farmerName;
    private TextView edtExecutor;
    /**
     * The value -1 tells setSingleChoiceItems to start with no row checked. After a tap it holds
     * that row's index, so reopening the list shows the row checked.
     */
    private int selectedExecutorIndex = -1;
    private IOnActivityAssignListener mListener;
    /**
     * Passed back unchanged to the listener, together with mSelectedPosition, so the caller can
     * tell which assignment and list row the choice belongs to.
     */
    private int mActivityAssignmentId;
    private AlertDialog alertDialog;
    private int mSelectedPosition;
    /**
     * Territory passed to Queries to choose which executors the popup lists.
     */
    private int mTerritoryId = 0;

    public ActivityDialog(Context mContext, String activityName, String farmerName, int mActivityAssignmentId
            , IOnActivityAssignListener assignListener, int mSelectedPosition, int mTerritoryId) {
        super(mContext);
        this.mContext = mContext;
        this.activityName = activityName;
        this.farmerName = farmerName;
        mListener = assignListener;
        this.mActivityAssignmentId = mActivityAssignmentId;
        this.mSelectedPosition = mSelectedPosition;
        this.mTerritoryId = mTerritoryId;
    }

    public void showDialog() {
        // Defining custom dialog
        final TextView IdTextView = new TextView(mContext);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_activity_layout, viewGroup, false);
        builder.setView(dialogView);
        alertDialog = builder.create();
        // Shown before the findViewById lookups below, because an AlertDialog builds its content
        // views when it is first shown.
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Kept in a field because showExecutorList's click handler writes the chosen name into it.
        // Calling that method before this line has run would find it null.
        edtExecutor = (TextView) alertDialog.findViewById(R.id.edtExecutor);
        TextView tvActivityName = (TextView) alertDialog.findViewById(R.id.tvActivity);
        TextView tvFarmerName = (TextView) alertDialog.findViewById(R.id.tvFarmerName);
        Button btnAssign = (Button) alertDialog.findViewById(R.id.btnAssign);

        edtExecutor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExecutorDialog(v, IdTextView);
            }
        });

        tvActivityName.setText(activityName);
        tvFarmerName.setText(farmerName);


        btnAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text means nothing was chosen in the popup. The dialog then stays open and
                // a toast asks for a selection.
                if (!TextUtils.isEmpty(IdTextView.getText().toString())) {
                    // Dismissed before the listener runs, so the listener sees the dialog already
                    // closed.
                    alertDialog.dismiss();
                    mListener.onActivityAssign(IdTextView.getText().toString(), mActivityAssignmentId, mSelectedPosition);
                }
                else {
                    Toast.makeText(mContext, "Please select executor.", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    public void showExecutorList(ArrayList<String> executorList) {
        // Copied into an array because setSingleChoiceItems takes a CharSequence array, and the
        // click handler indexes this same array by the tapped position.
        final String[] names = new String[executorList.size()];
        for(int i = 0; i< executorList.size(); i++) {
            names[i] = executorList.get(i);
        }
        TextView tvTitle = new TextView(mContext);
        tvTitle.setText("Select Executor");
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTitle.setTextSize(20);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setPadding(0, 10, 0, 10);
        tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        tvTitle.setTextColor(Color.WHITE);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setSingleChoiceItems(names, selectedExecutorIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              // Remembering the index makes the next opening of this list pre-check the same row.
              selectedExecutorIndex = which;
                edtExecutor.setText(names[which]);

            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // A null listener just closes the picker. By then a tap has already written the chosen
        // name into edtExecutor.
        builder.setNegativeButton("Cancel", null);
        builder.setCustomTitle(tvTitle);
        AlertDialog dialogDetails = builder.create();
        dialogDetails.show();

    }

    public void dismissDialog() {
        // Does nothing when showDialog has not run yet or the dialog is already closed.
        if(alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }


    private void showExecutorDialog(final View v, final TextView idTextView) {
        String data = "Select Executor";
        // Executors are queried every time the popup opens, so the list reflects the current data
        // for mTerritoryId.
        ListPopupOne listPopupOne = new ListPopupOne(mContext, data, Queries.getInstance().getExecutors(mTerritoryId), v, idTextView);
        Window window = listPopupOne.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.PauseDialogAnimation;
        listPopupOne.show();
        // Keeps the soft keyboard hidden while the executor list is on screen.
        listPopupOne.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
