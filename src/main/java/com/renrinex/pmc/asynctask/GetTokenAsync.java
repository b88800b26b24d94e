/*
 * Builds login credentials from values stored in the local database on a background thread, then
 * on the main thread tries to parse the result as JSON and logs any failure. Errors from the
 * background step are kept in error and logged, and nothing else here reads them.
 */
package com.renrinex.pmc.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.PLog;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

public class GetTokenAsync extends AsyncTask<Void, Void, String> {
    private Context context;
    private Exception error = null;

    public GetTokenAsync(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        WebService.getInstance();
        String jsonValue = null;
        try {
            String loginparam = "";
            // Username and password come from queries run through GetDataFromDB; the password is
            // encoded as UTF-8 bytes and then Base64, and both are joined with grant_type=password
            // as form fields.
            loginparam = "username="
                    + GetDataFromDB.getInstance().getStringValue(Queries.getInstance().GetUsernameQuery())
                    + "&password="
                    + Base64.encodeToString(
                    GetDataFromDB.getInstance()
                            .getStringValue(Queries.getInstance().getPasswordQuery())
                            .getBytes("UTF-8"), Base64.DEFAULT) + "&grant_type=password";

        } catch (ClientProtocolException exception) {
            // Each catch stores the exception in error and logs it. ClientProtocolException must
            // come before IOException, its superclass, or the code would not compile.
            error = exception;
            PLog.e("AutoAppPatchAsync", exception);
        } catch (IOException exception) {
            error = exception;
            PLog.e("AutoAppPatchAsync", exception);
        } catch (Exception exception) {
            error = exception;
            PLog.e("AutoAppPatchAsync", exception);
        }
        return jsonValue;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Any parse exception is caught and logged, so a bad or missing result is recorded.
        try {
            JSONObject jObject = new JSONObject(result);

        } catch (Exception e) {
            PLog.e("GetTokenAsync", e);
        }

    }
}
