/*
 * Fetches an authentication token from a server, using credentials read from the local database,
 * and writes it back to the database. The constructor fixes the token kind. Kind 1 posts a
 * form-encoded password grant and reads access_token from a JSON reply. Kind 2 posts the
 * credentials and the mobile number as JSON and stores the bare reply text, and any other kind
 * does nothing. StartGetToken does the blocking work, GetTokenAsync runs it off the main thread,
 * and failures are logged and kept in error rather than thrown.
 */
package com.renrinex.pmc.sync;

import android.content.Context;
import android.os.AsyncTask;

import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

public class GetToken {

    private Context context;
    /**
     * Selects the branch taken in StartGetToken; only the values 1 and 2 lead to a request.
     */
    private int tokenttype;
    /**
     * Holds the last exception caught by the outer handlers of StartGetToken; failures inside the
     * token-storing step are only logged and leave this unchanged.
     */
    private Exception error = null;

    public GetToken(Context context,int type) {
        this.context = context;
        this.tokenttype = type;
    }
    /**
     * Request body for kind 2. Gson takes the JSON keys from the field names, so the capitalised
     * names Mobile, UserName and Password are what the server receives, and renaming a field
     * changes the payload.
     */
    public class TokenModel {
        private String Mobile;
        private String UserName;
        private String Password;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }
    }
    /**
     * Runs StartGetToken on a background thread because it makes network and database calls;
     * completion does nothing beyond the default.
     */
    public class GetTokenAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            StartGetToken();
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
        }
    }

    /**
     * Blocks until the request finishes, so call it from a worker thread such as GetTokenAsync. It
     * returns quietly without storing anything when the reply is missing or too short.
     */
    public  void StartGetToken() {
        WebService webService = WebService.getInstance();
        if (tokenttype == 1) {

            try {
                String username = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().GetUsernameQuery());
                String password = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getPasswordQuery());
                password.getBytes("UTF-8");
                // A null password from the database throws before this line and ends in the last
                // catch, which stores it in error. URL-encoding keeps characters such as & or = in
                // the password from breaking the form body.
                password = URLEncoder.encode(password, "UTF-8");
                // String.valueOf turns a null username into the text null instead of throwing, so
                // the request is still sent.
                String webresponsetoken = webService.sendRequest("username=" + URLEncoder.encode(String.valueOf(username), "UTF-8") +
                        "&password=" + password + "&grant_type=password", ConstantsPMC.getInstance().getTokenUrl());
                // A reply of five characters or fewer, for example an empty body, is treated as no
                // token.
                if (webresponsetoken == null || webresponsetoken.length() <= 5)
                    return;
                webresponsetoken.replace("\"", "");

                try {

                    // A reply that is not JSON or lacks access_token throws here and is only
                    // logged by the inner catch; the database update and the reset are then
                    // skipped.
                    String token = new JSONObject(webresponsetoken).getString("access_token");
                    GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().updateWebToken(token));
                    // Runs only after the token update in the database has succeeded.
                    ConstantsPMC.reset();

                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e("Web Api Token", e.toString(),
                            "Update login time", UtilDeclarations.getDateTime());
                }

            } catch (final ClientProtocolException e) {
                error = e;
                PLog.e("AutoAppPatchAsync", e);
            } catch (final IOException e) {
                error = e;
                PLog.e("AutoAppPatchAsync", e);
            } catch (final Exception e) {
                error = e;
                PLog.e("AutoAppPatchAsync", e);
            }
        } else if (tokenttype == 2) {
            try {

                String username = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().GetUsernameQuery());
                String password = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getPasswordQuery());
                String mobile = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getMobileQuery());
                TokenModel model = new TokenModel();
                model.setUserName(username);
                model.setPassword(password);
                model.setMobile(mobile);


                // The URL joins the service base for the mode returned by getIsTrainingORLive, a
                // slash and the token method name.
                String webresponsetoken = webService.sendRequest( new Gson().toJson(model),
                        ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"
                                +ConstantsPMC.getInstance().getMethodgetToken());
                if (webresponsetoken == null || webresponsetoken.length() <= 5)
                    return;
                // The reply is taken as the token itself: quotes become spaces and trim drops them
                // from the ends, so "abc" becomes abc, while any quotes inside the text would
                // remain as spaces.
                webresponsetoken = webresponsetoken.replace('"', ' ');
                webresponsetoken = webresponsetoken.trim();

                try {

                    // A failing update is logged by the inner catch and skips the reset below.
                    GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().updateWcfToken(webresponsetoken));
                    ConstantsPMC.reset();

                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e("WCF Token", e.toString(),
                            "Update login time", UtilDeclarations.getDateTime());
                }

            } catch (final ClientProtocolException e) {
                error = e;
                PLog.e("AutoAppPatchAsync", e);
            } catch (final IOException e) {
                error = e;
                PLog.e("AutoAppPatchAsync", e);
            } catch (final Exception e) {
                error = e;
                PLog.e("AutoAppPatchAsync", e);
            }

        }
    }
}
