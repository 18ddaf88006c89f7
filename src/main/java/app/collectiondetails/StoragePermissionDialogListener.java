/*
 * Turns a dialog button press into a runtime request, made from the details activity, for storage
 * write access.
 */
package app.collectiondetails;

import android.content.DialogInterface;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that requests the external-storage write permission with code 1.
 * Which button was pressed is ignored.
 */
public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    public final CollectionDetailsActivity activity;

    public StoragePermissionDialogListener(CollectionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CollectionDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The answer arrives in the activity's permission-result callback with request code 1, and
        // that callback has to check for 1 to handle it.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
