/*
 * Centered, non-cancelable dialog that shows either a spinner or a progress bar with a percent or
 * count readout, chosen by the progressbarType given at construction. onCreate, which runs on the
 * first show, inflates the layout, binds the views and hides the parts the chosen type does not
 * use. Callers show it through showDialog, then update it with setProgressBar, setProgress and
 * setProgressMsg. The cancel button dismisses the dialog and, if the activity implements
 * OnRequestCancelListener, calls onCancel with the stored extras string.
 */
package com.renrinex.pmc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.interfaces.OnRequestCancelListener;

/**
 * Common progress dialog showing a spinner, a percent bar or a count bar
 */

public class CustomProgressDialog extends Dialog {

    private ProgressBar mProgressBar;
    private ProgressBar progressspinner;
    private Button cancelbtn;
    public LinearLayout cancelll, progressbarll;
    private CustomProgressDialog mDialog;
    public TextView msgtxt, percent, fullpercent, progresscount;
    private Activity activity;
    private String extras;
    private progressbarType progressType;
    private RelativeLayout countRL, percentRL;

    /**
     * Using OnRequestCancelListener to implement the callBack to Activity
     */

    private OnRequestCancelListener mRequestCancelListner;

    public enum progressbarType {
        NORMAL_DIALOG, PERCENT_BAR, COUNT_BAR
    }

    public CustomProgressDialog(Context ctx,
                                progressbarType progresstype, String extras) {
        super(ctx);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Window gravity is set here, before the dialog is shown, to center it horizontally.
        final WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        mDialog = this;
        // The cast throws ClassCastException when ctx is not an Activity. The activity is kept for
        // the cancel callback.
        activity = (Activity) ctx;
        this.extras = extras;
        this.progressType = progresstype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The no-title feature must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_progress_dialog);

        cancelll = (LinearLayout) findViewById(R.id.cancelll);
        progressbarll = (LinearLayout) findViewById(R.id.progressbarll);
        countRL = (RelativeLayout) findViewById(R.id.countRL);
        percentRL = (RelativeLayout) findViewById(R.id.percentRL);
        msgtxt = (TextView) findViewById(R.id.msgtxt);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressspinner = (ProgressBar) findViewById(R.id.progressspinner);

        // Runs after the containers and spinner are bound. It binds percent and fullpercent, or
        // progresscount, only for the matching type.
        enableDisableProgressBar();
        cancelbtn = (Button) findViewById(R.id.cancelbtn);

        cancelbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the callback runs, so the activity sees it
                // closed.
                mDialog.dismiss();

                try {

                    // If the activity does not implement the interface, the ClassCastException is
                    // caught and no callback happens.
                    mRequestCancelListner = ((OnRequestCancelListener) activity);
                    mRequestCancelListner.onCancel(extras, true);

                } catch (ClassCastException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void enableDisableProgressBar() {
        // NORMAL_DIALOG hides the whole bar area and shows the spinner. The two bar types keep the
        // bar and hide the readout they do not use.
        switch (progressType) {
            case NORMAL_DIALOG:
                progressbarll.setVisibility(View.GONE);
                progressspinner.setVisibility(View.VISIBLE);
                break;
            case PERCENT_BAR:
                percent = (TextView) findViewById(R.id.percent);
                fullpercent = (TextView) findViewById(R.id.fullpercent);
                countRL.setVisibility(View.GONE);
                break;
            case COUNT_BAR:
                progresscount = (TextView) findViewById(R.id.progresscount);
                percentRL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * mProgressBar is bound in onCreate, so this needs the dialog to have been shown once. Before
     * that the field is null.
     */
    public void setProgressBar(String progressmsg, boolean isIndeterminate,
                               int max) {
        mProgressBar.setIndeterminate(isIndeterminate);
        mProgressBar.setMax(max);
        setProgressMsg(progressmsg);

    }

    public void setProgress(int progress, int max) {

        // For PERCENT_BAR with progress 40 and max 100, the bar moves to 40, percent shows 40% and
        // fullpercent shows 40/100.
        if (progressType == progressbarType.PERCENT_BAR) {
            mProgressBar.setProgress(progress);
            percent.setText(progress + "%");
            fullpercent.setText(progress + "/" + max);
        } else {
            // COUNT_BAR only updates the text, so 3 and 10 show 3/10 and the bar position is
            // untouched.
            progresscount.setText(progress + "/" + max);
        }
    }

    public void showDialog(String msg) {

        // Shows the dialog only if it is not already showing, so repeated calls just replace the
        // message. The message is set after show because setProgressMsg needs it visible and
        // msgtxt bound.
        if (mDialog != null && !mDialog.isShowing())
            this.show();
        setProgressMsg(msg);
    }

    public void setProgressMsg(String msg) {

        // The text is silently dropped while the dialog is hidden or before onCreate has bound
        // msgtxt.
        if (mDialog != null && mDialog.isShowing() && msgtxt != null)
            msgtxt.setText(msg);
    }
}
