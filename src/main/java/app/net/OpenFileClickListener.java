/*
 * Handles the open button after a download, choosing a viewer by the URL's suffix and closing the
 * dialog in every case.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.util.FileOpenUtils;
import app.main.common.util.SingleClickListener;

import com.example.ywt.work.activity.CommonWebViewActivity;

public class OpenFileClickListener extends SingleClickListener {
	public final DownloadDialog dialog;
	public final Context context;

	public OpenFileClickListener(DownloadDialog downloadDialog, Context context) {
		this.dialog = downloadDialog;
		this.context = context;
	}

	@Override
	public void onSingleClick(View v) {
		FileOpenUtils popUtils = new FileOpenUtils();
		// The local path is the external-storage root plus the text after the URL's last slash,
		// matching where saveBodyToFile wrote it. For example, a URL ending in /docs/a.pdf gives
		// root/a.pdf.
		String myFile = DownloadDialog.getUrl(dialog).substring(DownloadDialog.getUrl(dialog).lastIndexOf("/") + 1, DownloadDialog.getUrl(dialog).length());
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String fullPath = filePath + "/" + myFile;
		if(DownloadDialog.getUrl(dialog).endsWith("jpg") || DownloadDialog.getUrl(dialog).endsWith("png")
				|| DownloadDialog.getUrl(dialog).endsWith("JPG") || DownloadDialog.getUrl(dialog).endsWith("jpeg")) {
			// Image suffixes are shown from the URL, not from the saved file. Anything else opens
			// CommonWebViewActivity with the local path and the isOpenFile flag.
			popUtils.showImage(context, DownloadDialog.getUrl(dialog));
		}else{
			Intent intent = new Intent();
			intent.setClass(context, CommonWebViewActivity.class);
			intent.putExtra("url", fullPath);
			intent.putExtra("isOpenFile", true);
			context.startActivity(intent);
		}
		DownloadDialog.getDialog(dialog).dismiss();
	}
}
