package com.renrinex.pmc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * Closes the application: started on a cleared task, it finishes at once and takes the task out
 * of the recent apps list, so no screen of the app stays behind.
 */
public class ExitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Finishes every activity of the app's task and removes the task from recents.
     */
    public static void exitApplicationAnRemoveFromRecent(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);

        // CLEAR_TASK finishes the activities of the task this one starts in, and
        // EXCLUDE_FROM_RECENTS keeps the closed task out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(intent);
    }
}
