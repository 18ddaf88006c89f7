package app.collectiondetails;

import android.content.DialogInterface;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import wd.i_2;

/**
 * Dialog button handler that passes the external-storage write permission and code 1 to c0.b_2.c.
 * Which button was pressed is ignored.
 */
public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    public final CollectionDetailsActivity activity;

    public StoragePermissionDialogListener(CollectionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int acked) {
        int outOfStorage = CollectionDetailsActivity.DEFAULT_STATUS;
        CollectionDetailsActivity activity = this.activity;
        i_2.f(activity, "this$0");
        c0.b_2.c(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
