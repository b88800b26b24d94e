/*
 * Shows an OTP entry popup for a farmer's name and mobile number and forwards every user action to
 * an OnVerifyOTPListener. showDialog builds and shows a separate AlertDialog from the inflated
 * layout, fills the two text views and wires four click handlers. dismissDialog closes that
 * AlertDialog later. Close and verify-later dismiss the popup themselves, while submit and resend
 * leave it open, so the caller decides when to call dismissDialog.
 */
package com.renrinex.pmc.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.app.Dialog;
import com.renrinex.pmc.R;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;

public class OTPVerificationDialog extends Dialog {

    /**
     * Null until showDialog runs; each showDialog call creates a new one and replaces this
     * reference.
     */
    private AlertDialog alertDialog;
    private Context mContext;
    private String farmerMobile;
    private String farmerName;
    private OnVerifyOTPListener mListener;
    private EditText edtOTP;

    public OTPVerificationDialog(Context context, String farmerMobile, String farmerName, OnVerifyOTPListener mListener) {
        super(context);
        this.farmerMobile = farmerMobile;
        this.farmerName = farmerName;
        this.mListener = mListener;
        this.mContext = context;
    }

    public void showDialog() {
        // Only used as the parent for layout parameters during inflation; the inflated view is not
        // attached to it.
        ViewGroup viewGroup = findViewById(android.R.id.content);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_otp_verification, viewGroup, false);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.show();
        // Back press and taps outside do nothing, so the popup ends only through its own buttons
        // or dismissDialog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Views are looked up after show(), once the dialog's content is installed.
        edtOTP = alertDialog.findViewById(R.id.edtOTP);
        TextView tvFarmerName = alertDialog.findViewById(R.id.tvFarmerName);
        TextView tvFarmerMobile = alertDialog.findViewById(R.id.tvFarmerMobile);
        tvFarmerName.setText(farmerName);
        tvFarmerMobile.setText(farmerMobile);

        ImageView imgClose = alertDialog.findViewById(R.id.ivClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mListener.onClose();
            }
        });
        Ibutton btnSubmitOTP = alertDialog.findViewById(R.id.btnSubmit);
        btnSubmitOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank string such as a single space passes both checks and is sent to
                // onSubmitOTP.
                if (!TextUtils.isEmpty(edtOTP.getText().toString()) && !edtOTP.getText().toString().equals("")) {
                    mListener.onSubmitOTP(edtOTP.getText().toString());
                } else {
                    Toast.makeText(mContext, "Please enter valid OTP.", Toast.LENGTH_LONG).show();
                }
            }
        });
        Ibutton tvVerifyLater = alertDialog.findViewById(R.id.tvVerifyLater);
        tvVerifyLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mListener.onVerifyLater();
            }
        });
        TextView tvResendOTP = alertDialog.findViewById(R.id.tvResendOTP);
        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onResendOTP();
            }
        });
    }

    public void dismissDialog(){
        // Does nothing if showDialog was never called or the popup is already closed.
        if(alertDialog!=null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
}
