/*
 * Lets the user take one picture with the camera, attach an event type, subject and comments, and
 * save it as an image row. onCreate builds the ImageDetails from the intent extras, or from the
 * stored row for a non-zero imageId, and then restores, shows or captures a picture. The camera
 * writes into imageFile, and onActivityResult only accepts a non-empty file. Only then does that
 * file become picturePath, the path that saveData requires and stores. onSaveInstanceState keeps
 * both paths, so a capture still resolves if the activity is recreated while the camera is open.
 */
package com.renrinex.pmc.fo;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.utils.CompressHelper;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;

/**
 * Takes one picture with the camera, with its event, subject and comments, and stores it as an
 * ActivityImageDetails row with ServerStatus '0'. The callers read their pictures back from that
 * table when they resume (ReferenceID = "setReferenceID"). An "imageId" other than 0 opens that
 * stored picture to be changed instead.
 */
public class PictureReporting extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = PictureReporting.class.getSimpleName();
    /**
     * Matches the camera result in onActivityResult to the request that captureImage started.
     */
    private static final int CAMERA_REQUEST = 101;
    /**
     * gettingDropdownValues list of the image event types.
     */
    private static final int EVENT_TYPES = 7;

    private ImageView ivPicture;
    private EditText etEvent, etSubject, etComments;
    private TextView tvEventId;

    /**
     * 0 means a new picture; any other value is the stored row to update.
     */
    private long imageId;
    private ImageDetails imageDetails;
    /**
     * The picture to store, and the file the camera is writing to.
     */
    private String picturePath;
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_reporting);
        ConstantsPMC.getInstance().getLanguageConfigurations(this);
        CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pictureTitle()));
        init();
        getData();
        // Only one branch runs. A restored screen keeps its picture and is never sent back to the
        // camera. A stored picture fills the form. A new picture opens the camera at once without
        // waiting for a tap.
        if (savedInstanceState != null) {
            // the typed texts come back with the views' own state
            picturePath = savedInstanceState.getString("picturePath");
            if (savedInstanceState.getString("imageFile") != null) {
                // The camera may still be writing to this file when the activity is recreated, so
                // its path is rebuilt here for onActivityResult.
                imageFile = new File(savedInstanceState.getString("imageFile"));
            }
            showPicture();
        } else if (imageId != 0) {
            setStoredData();
        } else {
            captureImage();
        }
    }

    private void init() {
        ivPicture = findViewById(R.id.iv_picture_reporting);
        etEvent = findViewById(R.id.et_event_picture_reporting);
        tvEventId = findViewById(R.id.tv_event_id_picture_reporting);
        etSubject = findViewById(R.id.et_subject_picture_reporting);
        etComments = findViewById(R.id.et_comments_picture_reporting);
        Button btnSave = findViewById(R.id.btn_save_picture_reporting);

        etEvent.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_eventTitle()));
        etSubject.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_subjectTitle()));
        etComments.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_commentsTitle()));
        btnSave.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_saveText()));

        ivPicture.setOnClickListener(this);
        etEvent.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    /**
     * A new picture gets the ids and the reference the caller put, and its creation stamp.
     */
    private void getData() {
        Intent intent = getIntent();
        imageId = intent.getLongExtra("imageId", 0);
        imageDetails = new ImageDetails();
        imageDetails.setActivityId(intent.getIntExtra("activityId", 0));
        imageDetails.setAssignmentId(intent.getIntExtra("assignmentId", 0));
        imageDetails.setAttributeId(intent.getIntExtra("attributeId", 0));
        // The reference type arrives as a long extra and is stored as text, so a caller that omits
        // it gives "0".
        imageDetails.setReferenceType(String.valueOf(intent.getLongExtra("setReferenceType", 0)));
        String referenceId = intent.getStringExtra("setReferenceID");
        imageDetails.setReferenceId(referenceId != null ? referenceId : "");
        imageDetails.setRemarks("");
        String deviceId = ConstantsPMC.getInstance().getDeviceID();
        imageDetails.setCreatedBy(deviceId);
        imageDetails.setCtreatedDate(UtilDeclarations.getDateTime());
        try {
            // A device id that is not a number is logged and leaves the PDA id unset; creation
            // continues.
            imageDetails.setPdaID(Integer.parseInt(deviceId));
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
        // A stored picture is changed in its own row; one that is gone is stored anew.
        if (imageId != 0) {
            ImageDetails stored = GetDataFromDB.getInstance().getImageDetail(Queries.getInstance().getImageDetailQueryBYImageId(String.valueOf(imageId)));
            if (stored != null) {
                // The stored row replaces the ids, reference and creation stamp built above, so an
                // edit keeps its original values.
                imageDetails = stored;
            } else {
                imageId = 0;
            }
        }
    }

    /**
     * Shows the stored picture imageId.
     */
    private void setStoredData() {
        // picturePath is taken from the stored row, so saving without retaking keeps the same
        // file.
        picturePath = imageDetails.getPicturePath();
        etSubject.setText(imageDetails.getSubject());
        etComments.setText(imageDetails.getComments());
        // Event id 0 means no event was chosen, so the event fields stay blank.
        if (imageDetails.getEventTypeId() != 0) {
            String eventId = String.valueOf(imageDetails.getEventTypeId());
            tvEventId.setText(eventId);
            String[][] events = GetDataFromDB.getInstance().getlotdata(Queries.getInstance().gettingDropdownValues(EVENT_TYPES));
            // Each dropdown row is read as {id, name}; there is no break, so the name of the last
            // row with a matching id is shown.
            for (int i = 0; events != null && i < events.length; i++) {
                if (eventId.equals(events[i][0])) {
                    etEvent.setText(events[i][1]);
                }
            }
        }
        showPicture();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_picture_reporting:
                // Tapping the picture starts a new capture; the old picture stays in place unless
                // the new file comes back non-empty.
                captureImage();
                break;
            case R.id.et_event_picture_reporting:
                try {
                    // The popup gets both the event field and tvEventId; saveData reads the chosen
                    // event from tvEventId.
                    Dialog dialog = new ListPopupOne(this,
                            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_eventTitle()),
                            Queries.getInstance().gettingDropdownValues(EVENT_TYPES), v, tvEventId);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.show();
                    // Keeps the soft keyboard hidden while the list is open, since etEvent is a
                    // tap target and not typed into.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
                break;
            case R.id.btn_save_picture_reporting:
                saveData();
                break;
        }
    }

    /**
     * The camera writes the picture into the compress location, where the app keeps its pictures.
     */
    private void captureImage() {
        File path = new CompressHelper().getCompressLoaction(this);
        // Each capture gets a new timestamped file name, so a retake never overwrites the picture
        // that is currently shown.
        imageFile = new File(path + File.separator + "PMC" + UtilDeclarations.getImageFiledate() + ".JPEG");
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app cannot write to a plain file path, so it gets a content URI for
            // imageFile from the app's file provider.
            Uri photoURI = FileProvider.getUriForFile(this, "com.renrinex.pmcingene.provider", imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Up to Lollipop the camera app gets its write grant through ClipData.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                cameraIntent.setClipData(ClipData.newRawUri("", photoURI));
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } catch (Exception e) {
            // A failure to build or start the intent is only logged; the form stays open with
            // whatever picture it already had.
            PLog.e(TAG, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // the camera may report success without having written the file
            if (imageFile != null && imageFile.length() > 0) {
                picturePath = imageFile.getAbsolutePath();
                showPicture();
            } else {
                Toast.makeText(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_plsCaptureImageProperly()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showPicture() {
        if (picturePath != null) {
            // Shows a thumbnail loaded from disk; with no picture yet, the image view is left as
            // it is.
            UtilDeclarations.loadDiskThumbnail(this, ivPicture, new File(picturePath));
        }
    }

    private void saveData() {
        // The path may point to a file that has since been deleted, for example a stored row's
        // file. Saving is refused then, as it is with no picture.
        if (picturePath == null || !new File(picturePath).exists()) {
            Toast.makeText(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_plsCaptureImage()), Toast.LENGTH_SHORT).show();
            return;
        }
        // getImageDetail reads the id as an int, so the caller's id is kept
        imageDetails.setImageId(imageId);
        imageDetails.setPicturePath(picturePath);
        imageDetails.setSubject(etSubject.getText().toString().trim());
        imageDetails.setComments(etComments.getText().toString().trim());
        if (tvEventId.getText().toString().trim().length() > 0) {
            // tvEventId only holds ids set from the dropdown rows or stored rows; an empty id is
            // saved as 0, the value meaning no event.
            imageDetails.setEventTypeId(Integer.parseInt(tvEventId.getText().toString().trim()));
        } else {
            imageDetails.setEventTypeId(0);
        }
        imageDetails.setUpdatedBy(ConstantsPMC.getInstance().getDeviceID());
        imageDetails.setUpdatedDate(UtilDeclarations.getDateTime());
        try {
            // The second argument picks update over insert. It is true only when getData found the
            // stored row, so a missing row is inserted anew.
            InsertDataIntoDB.insertFarmerActivityDetailsImage(imageDetails, imageId != 0);
            // RESULT_OK tells the caller to read its pictures again. If the insert throws, the
            // error is logged, the screen stays open and no result is set.
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This may store null, which restores picturePath to null and so shows no picture.
        outState.putString("picturePath", picturePath);
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getAbsolutePath());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
