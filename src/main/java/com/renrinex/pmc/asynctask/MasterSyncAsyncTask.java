/*
 * Pulls master data from the PMC web service in the background and writes it into the local SQLite
 * database, with an optional progress dialog and a toast reporting the result. doInBackground
 * first opens the database to read the master version table as XML, closes it, and posts that XML
 * as JSON. It then turns each table array in the JSON reply into one SQL statement per row. The
 * statements are collected in arrQueries and only run after a fresh connection is opened, so the
 * database is not held open during the network call. Failures do not escape the task; they become
 * localized message text that onPostExecute shows, and an empty string means success.
 */
package com.renrinex.pmc.asynctask;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.model.SendModel;
import com.renrinex.pmc.model.SyncErrorLogModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The String result is the accumulated error text; the task takes no parameters and publishes no
 * progress.
 */
public class MasterSyncAsyncTask extends AsyncTask<Void,Void,String> {

    private static final String TAG = "MasterSyncAsyncTask";

    private Context context;
    /**
     * Scratch builders that are recreated for every JSON row, so they carry nothing from one row
     * to the next.
     */
    private StringBuilder sbQueryBuilder,keysBuilder,valuesBuilder;
    private String urlString;
    /**
     * Holds every built statement with its table, column and source value, so a statement that
     * fails can be written to the sync error log.
     */
    private List<SyncErrorLogModel> arrQueries;
    private SQLiteDatabase database;
    private String response;
    private boolean progressBarRequired;
    private SyncErrorLogModel modelSync;
    /**
     * The Gson request body built from the local master version table; it is assigned only when
     * the first database block succeeds.
     */
    private String requestJson;

    /**
     * The flag is read in both onPreExecute and onPostExecute, so the dialog is shown and
     * dismissed as a pair.
     */
    public MasterSyncAsyncTask(Context context, boolean progressBarRequired) {
        this.context=context;
        this.progressBarRequired=progressBarRequired;
        arrQueries=new ArrayList<SyncErrorLogModel>();
        modelSync=new SyncErrorLogModel();
    }

    @Override
    protected void onPreExecute() {
        if(progressBarRequired){
            UtilDeclarations.showProgressDialog(context);
        }
        super.onPreExecute();
    }

    /**
     * Runs off the UI thread and returns an empty string on success. Each failure appends or
     * assigns a localized message, so several messages can be joined together. An offline device
     * skips all work and gets only the check-internet text.
     */
    @Override
    protected String doInBackground(Void... params) {
        String returnString="";
        if (UtilDeclarations.isOnline(context)) {
            try{
                try{
                    database=DataBaseHandler.getInstance().openDatabase();
                    // The base service URL depends on whether the app is set to training or live,
                    // and the master sync method name is appended after a slash.
                    urlString= ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodMasterSync();
                    // The current master version rows are converted to XML under the master
                    // version table name and sent as the request body, wrapped in SendModel.
                    String tblMasterVersion = UtilDeclarations.ConvertToXMLFormat(database.rawQuery
                            (Queries.getInstance().getGetMasterversionRecords(), null),ConstantDeclarations.getInstance().getTBLMASTERVERSION());

                    SendModel sendModel=new SendModel();
                    Gson gson = new Gson();

                    sendModel.setXmlTableList(tblMasterVersion);
                    requestJson = gson.toJson(sendModel);

                }catch (Exception e) {
                    returnString += context.getResources().getString(R.string.pmc_label_master_sync_error5);
                    PLog.e(TAG, e);
                }
                finally {
                    // Closing in finally releases the handler's connection even when reading or
                    // serializing fails. The field is cleared so the write phase opens its own
                    // connection.
                    DataBaseHandler.getInstance().closeDatabase();
                    database=null;
                }


                HttpClient httpClient=new DefaultHttpClient();
                HttpPost httpSOAPPost=new HttpPost(urlString);
                httpSOAPPost.setEntity(new StringEntity(requestJson));
                httpSOAPPost.setHeader("Accept", "application/json");
                httpSOAPPost.setHeader("Content-type", "application/json");
                // The device IMEI is sent as a header alongside the JSON content headers.
                httpSOAPPost.setHeader("IMEI", UtilDeclarations.getDeviceIMEIMultiple(context));

                // The body is read as UTF-8. The stream is closed quietly and the connection
                // manager is shut down in finally blocks, so both are released even if reading
                // throws.
                try {
                    HttpResponse response = httpClient.execute(httpSOAPPost);
                    HttpEntity resEntity = response.getEntity();
                    InputStream in = resEntity.getContent();
                    try {
                        this.response = IOUtils.toString(in, "UTF-8");
                    } finally {
                        IOUtils.closeQuietly(in);
                    }
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }

                this.response.replace("\\", "");

                StringBuilder sbValuesQueryBuilder,sbKeysQueryBuilder;
                // A reply of three characters or fewer counts as no data and yields the
                // no-response message. Otherwise the root object maps each table name to an array
                // of row objects.
                if (this.response != null && this.response.length()>3){
                    JSONObject jsonRootObject = new JSONObject(this.response);

                    Iterator<?> jsonKeys = jsonRootObject.keys();
                    while (jsonKeys.hasNext())
                    {
                        String tableKey = jsonKeys.next().toString();
                        String tableName = tableKey;
                        JSONArray jsonarray = jsonRootObject.getJSONArray(tableKey);
                        for (int i = 0; i < jsonarray.length(); i++) {
                            // A fresh model and fresh builders for each row keep each row's
                            // statement and error-log details separate.
                            modelSync=new SyncErrorLogModel();
                            sbQueryBuilder=new StringBuilder();
                            keysBuilder=new StringBuilder();
                            valuesBuilder=new StringBuilder();

                            int col=0;
                            modelSync.setTableName(tableKey);
                            // Rows for the master version table become UPDATE statements matched
                            // on their TableName value. Rows for any other table become
                            // insert-or-replace statements.
                            if(tableName.equalsIgnoreCase(ConstantDeclarations.getInstance().getTBLMASTERVERSION()))
                            {

                                sbQueryBuilder.append("UPDATE "+ quoteIdentifier(tableName) +" SET ");
                                JSONObject childObject = jsonarray.getJSONObject(i);

                                sbKeysQueryBuilder=new StringBuilder();
                                sbValuesQueryBuilder=new StringBuilder();
                                // col starts at 1 and each column adds 1, so a flush happens after
                                // every second column, in the order the JSONObject yields its
                                // keys. Example: {"TableName":"Items","Version":"5"} flushes on
                                // Version and gives UPDATE "t" SET "TableName" = 'Items',"Version"
                                // = '5' WHERE "TableName" = 'Items'. A column left unpaired at the
                                // end is never flushed.
                                col=1;
                                Iterator<?> jsonKeysChild = childObject.keys();
                                while (jsonKeysChild.hasNext()) {
                                    try {
                                        String columnName = jsonKeysChild.next().toString();
                                        if (columnName.equalsIgnoreCase("TableName")){
                                            col += 1;
                                            modelSync.setColumnName(columnName);
                                            modelSync.setSourceID(childObject.getString(columnName));
                                            // The TableName column goes into both the SET list and
                                            // the WHERE clause, and its value is kept as the
                                            // source ID for error logging. Single quotes are
                                            // doubled so each value stays inside its SQL string
                                            // literal.
                                            sbKeysQueryBuilder.append(quoteIdentifier(columnName) + " = '" + childObject.getString(columnName).replace("'", "''") + "'");
                                            sbValuesQueryBuilder.append(" WHERE " + quoteIdentifier(columnName) + " = '" + childObject.getString(columnName).replace("'", "''") + "'");
                                        }
                                        else {
                                            col += 1;
                                            sbKeysQueryBuilder.append(quoteIdentifier(columnName) + " = '" + childObject.getString(columnName).replace("'", "''") + "'");
                                        }
                                        sbKeysQueryBuilder.append(",");
                                        // every two columns complete one "SET ... WHERE ..." clause
                                        if(col == 3){
                                            // The substring drops the trailing comma before the
                                            // WHERE part is appended.
                                            sbQueryBuilder.append(sbKeysQueryBuilder.toString().substring(0, sbKeysQueryBuilder.toString().length() - 1) + sbValuesQueryBuilder.toString());
                                            sbKeysQueryBuilder=new StringBuilder();
                                            sbValuesQueryBuilder=new StringBuilder();
                                            col=1;
                                        }
                                    } catch (Exception e) {
                                        PLog.e(TAG, e);
                                    }
                                }

                            }
                            else
                            {
                                sbQueryBuilder.append("insert or replace into "+ quoteIdentifier(tableName));
                                valuesBuilder.append("(");
                                keysBuilder.append("(");
                                JSONObject childObject = jsonarray.getJSONObject(i);
                                int count=0;
                                Iterator<?> jsonKeysChild = childObject.keys();
                                while (jsonKeysChild.hasNext()) {
                                    try {
                                        String columnName = jsonKeysChild.next().toString();
                                        // Only the last column iterated is recorded as the column
                                        // name and source ID for the error log.
                                        if(count==childObject.length()-1)
                                            modelSync.setColumnName(columnName);

                                        keysBuilder.append(quoteIdentifier(columnName)+",");

                                        String value = childObject.getString(columnName);
                                        // Each value is written as a quoted literal with single
                                        // quotes doubled, so every value reaches SQLite as text.
                                        // Example: {"ID":"7","Name":"O'Neil"} gives insert or
                                        // replace into "t"("ID","Name")values('7','O''Neil').
                                        valuesBuilder.append("'" + value.replace("'", "''") + "',");
                                        if(count==childObject.length()-1)
                                            modelSync.setSourceID(value);
                                        count=count+1;
                                    } catch (Exception e) {
                                        PLog.e(TAG, e);
                                    }
                                }
                                String keys=keysBuilder.toString();
                                String values=valuesBuilder.toString();
                                // The substrings remove the trailing comma left by each loop
                                // before the closing parenthesis is added.
                                sbQueryBuilder.append(keys.substring(0, keys.length() - 1)+")");
                                sbQueryBuilder.append("values");
                                sbQueryBuilder.append(values.substring(0, values.length() - 1)+")");
                            }
                            modelSync.setQuery(sbQueryBuilder.toString());
                            arrQueries.add(modelSync);

                            Log.d(TAG, sbQueryBuilder.toString());
                        }
                    }
                    // The statements run in their original order on one connection. A statement
                    // that fails is logged, and the loop goes on with the next one.
                    if(arrQueries.size()>0)
                    {
                        try{
                            database=DataBaseHandler.getInstance().openDatabase();
                            for (int i = 0; i < arrQueries.size(); i++) {
                                try {
                                    database.execSQL(arrQueries.get(i).getQuery());
                                } catch (Exception e) {
                                    try{
                                        // The failed statement is recorded in the sync error log,
                                        // with apostrophes stripped from the column, table and
                                        // query text. If that insert also fails, the error is only
                                        // logged.
                                        database.execSQL(Queries.getInstance().insertIntoSyncErrorLog(arrQueries.get(i).getColumnName().replaceAll("'",""),
                                                arrQueries.get(i).getSourceID(),arrQueries.get(i).getTableName().replaceAll("'",""),e,
                                                arrQueries.get(i).getQuery().replaceAll("'",""),ConstantDeclarations.getInstance().getTBLMASTERVERSION()));
                                    }catch (Exception ex){
                                        PLog.e(TAG, ex);
                                    }
                                    // Assigned rather than appended, so any earlier message text
                                    // is replaced by this one.
                                    returnString = context.getResources().getString(R.string.pmc_label_master_sync_error1);
                                    PLog.e(TAG, e);
                                }

                            }
                        }catch (Exception e) {
                            // Catches failures outside the per-statement try, such as opening the
                            // database.
                            returnString += context.getResources().getString(R.string.pmc_label_master_sync_error2);
                            PLog.e(TAG, e);
                        }
                        finally {
                            DataBaseHandler.getInstance().closeDatabase();
                            database=null;
                        }

                    }

                }
                else{
                    returnString+=context.getResources().getString(R.string.pmc_label_no_response);
                }

            }
            catch (NullPointerException e) {
                returnString+=context.getResources().getString(R.string.pmc_label_master_sync_error4);
                PLog.e(TAG,e);
            }
            catch (Exception e) {
                returnString+=context.getResources().getString(R.string.pmc_label_master_sync_error3);
                PLog.e(TAG, e);
            }
        }else{
            returnString=context.getResources().getString(R.string.pmc_check_internet);
        }
        return returnString;
    }

    /**
     * Wraps a name in double quotes and doubles any embedded double quote, so JSON keys can be
     * used as SQL identifiers: my"col becomes "my""col".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * doInBackground never returns null, because returnString starts empty and is only assigned or
     * concatenated. An empty string therefore means success.
     */
    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        if(progressBarRequired){
            UtilDeclarations.dismissProgressDialog();
        }
        if(errorMessage !=null && errorMessage.length() ==0){

            Toast.makeText(context, context.getResources().getString(R.string.pmc_val_master_sync_done), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The error toast shows the collected messages followed by a fixed follow-up string,
            // for the long duration.
            Toast.makeText(context,errorMessage+ "\n" +context.getResources().getString(R.string.pmc_val_for_master_sync),
                    Toast.LENGTH_LONG).show();
        }
    }
}
