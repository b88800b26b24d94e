/*
 * Activity that shows the login help layout without a title bar; requestWindowFeature must run
 * before setContentView.
 */
package com.renrinex.pmc.help;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.renrinex.pmc.R;

public class LoginHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_help);

	}

}
