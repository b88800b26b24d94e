/*
 * Shows the planning-and-reports layout and does nothing else.
 */
package com.renrinex.pmc.fo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;

public class PlanningAndReportsActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_and_reports);
    }
}
