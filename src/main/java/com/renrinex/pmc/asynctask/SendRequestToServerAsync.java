/*
 * Sends one request from a background thread and passes the output and any exception to a listener
 * on the UI thread. A null body selects a GET request; otherwise it sends a POST, without gzip
 * when the URL contains "ActivatePMCCore". An optional progress dialog is shown in onPreExecute
 * and dismissed before the listener is called.
 */
package com.renrinex.pmc.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

public class SendRequestToServerAsync extends AsyncTask<Void, Void, String> {

    /**
     * A null object selects the GET path in doInBackground.
     */
    private String object, URL;
    private Context context;
    private OnCompleteListener oncompletelistener;
    private Exception error = null;
    private boolean progressBarRequired;

    /**
     * GET form: object stays null.
     */
    public SendRequestToServerAsync(Context context, OnCompleteListener oncompletelistener, String URL, Boolean progressBarRequired) {
        super();
        this.context = context;
        this.object = null;
        this.URL = URL;
        this.oncompletelistener = oncompletelistener;
        this.progressBarRequired = progressBarRequired;
    }

    /**
     * POST form: object is the request body to send.
     */
    public SendRequestToServerAsync(Context context, OnCompleteListener oncompletelistener, String object, String URL, Boolean progressBarRequired) {
        super();
        this.object = object;
        this.URL = URL;
        this.context = context;
        this.oncompletelistener = oncompletelistener;
        this.progressBarRequired = progressBarRequired;
    }

    @Override
    protected void onPreExecute() {
        if (progressBarRequired) {
            UtilDeclarations.showProgressDialog(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        String output = null;
        WebService webservice = WebService.getInstance();
        try {
            if(object!=null){
                // A substring match anywhere in the URL picks the non-gzip send.
                if(URL.contains("ActivatePMCCore")){
                    output =  webservice.sendRequestWithoutGzip(object, URL);
                }else {
                    output = webservice.sendRequest(object, URL);
                }
            }else{
                output = webservice.sendGetRequest(URL);
            }
        } catch (Exception e) {
            PLog.e("SendReqToServerAsync", e);
            error = e;
        }
        return output;
    }

    @Override
    protected void onPostExecute(String output) {
        super.onPostExecute(output);
        if (progressBarRequired) {
            UtilDeclarations.dismissProgressDialog();
        }
        // Called on every completion, success or failure, so the listener must not be null; after
        // an exception it receives null output and a non-null error.
        oncompletelistener.onComplete(output, error);
    }
}
