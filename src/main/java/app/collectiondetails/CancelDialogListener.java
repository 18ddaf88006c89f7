package app.collectiondetails;

import android.content.DialogInterface;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

/**
 * Cancels the dialog whichever button fired it; the button index is ignored.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int acked) {
        int outOfStorage = CollectionDetailsActivity.DEFAULT_STATUS;
        dialog.cancel();
    }
}
