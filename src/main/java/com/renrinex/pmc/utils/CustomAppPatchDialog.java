/*
 * Shows a non-cancelable alert whose message and button text are looked up through GetDataFromDB
 * by label keys. Pressing the button dismisses the alert and passes the package file at the
 * constructor's path to the system installer as a FileProvider content URI. The constructor only
 * stores the context and path, so nothing appears until showDialog is called.
 */
package com.renrinex.pmc.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.renrinex.pmc.database.GetDataFromDB;

import java.io.File;

public class CustomAppPatchDialog extends Dialog {
    private static final String TAG = "CustomAppPatchDialog";
    Context context;
    String filePath;

    public CustomAppPatchDialog(Context context,String scormPkgFilePath) {
        super(context);
        this.context = context;
        this.filePath = scormPkgFilePath;
    }

    public void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Not cancelable, so the only way out is the button, which starts the install.
        builder.setCancelable(false);
        builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_latestAppAvailAlert()));
        builder.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        installApplication();
                    }
                });
        AlertDialog dialog = builder.show();
        // Tablet text enlarging works on the dialog returned by show().
        if (UtilDeclarations.isTablet(context)) {

            UtilDeclarations.makeTabletDialogTextlarge(dialog);

        }
    }

    private void installApplication(){

        try{

            updatePatchStatusTable("NoPatchAvailable");

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a declared provider, and getUriForFile throws
            // IllegalArgumentException for a file outside its configured paths. The catch below
            // swallows that, so no installer opens.
            Uri uri = FileProvider.getUriForFile(context, "com.renrinex.pmcingene.provider", new File(filePath));

            // On API 21 and below, the URI is also attached as ClipData with read and write grants
            // so the installer can open it.
            if(Build.VERSION.SDK_INT <= 21){
                intent.setClipData(ClipData.newRawUri("", uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets startActivity work from a non-Activity context, and the read grant
            // lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);

        } catch(Exception e){
            // Install failures are ignored
        }
    }

    private void updatePatchStatusTable(String status){

    }

}
