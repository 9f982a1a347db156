/*
 * Dismisses the owning download dialog when the cancel button's single-click callback fires,
 * without touching the download call.
 */
package app.net;

import android.view.View;

import app.main.common.util.SingleClickListener;

public class CancelClickListener extends SingleClickListener {
	public final DownloadDialog dialog;

	public CancelClickListener(DownloadDialog downloadDialog) {
		this.dialog = downloadDialog;
	}

	@Override
	public void onSingleClick(View v) {
		DownloadDialog.getDialog(dialog).dismiss();
	}
}
