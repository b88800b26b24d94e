package com.renrinex.imaterialdesign.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the dialog that a {@link Dialog.Builder} makes, and passes a click on its positive action
 * to the builder's {@link Dialog.Builder#onPositiveActionClicked}.
 * <p>
 * The builder is held only in memory (callers subclass it anonymously, with state of their own),
 * so a fragment restored by the system without its builder removes itself instead of showing an
 * empty dialog.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {

    private Dialog.Builder mBuilder;

    public static DialogFragment newInstance(Dialog.Builder builder) {
        DialogFragment fragment = new DialogFragment();
        fragment.mBuilder = builder;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mBuilder == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = mBuilder.build(requireActivity());
        dialog.positiveActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuilder.onPositiveActionClicked(DialogFragment.this);
            }
        });
        return dialog;
    }
}
