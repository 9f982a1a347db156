/*
 * Holds one file download and its progress dialog, plus static helpers for upload parts, Rx
 * lifecycle binding and the API service. startDownload records the URL and context and enqueues a
 * call. Its DownloadCallback asks the handler to show the dialog, then streams the body to a file
 * while sending percentage messages. The handler and the two click listeners read the views, URL
 * and context back through the static getters. The view fields stay null until message 3 is
 * handled.
 */
package app.net;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseFragment;
import app.main.common.util.BitmapUtils;
import app.util.Logger;

import com.example.ywt.base.ThemeActivity;
import com.example.ywt.R;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的写法
 */

public class DownloadDialog {
	public ProgressBar progressBar;
	public TextView cancelButton;
	public TextView openButton;
	public TextView titleView;
	public AlertDialog dialog;
	public String url;

	public static ProgressBar getProgressBar(DownloadDialog downloadDialog) {
		return downloadDialog.progressBar;
	}

	/**
	 * Static entry point DownloadCallback uses to write the body. It returns true only when every
	 * byte was written and flushed.
	 */
	public static boolean writeBodyToFile(DownloadDialog downloadDialog, okhttp3.ResponseBody body, String fileName) {
		return downloadDialog.saveBodyToFile(body, fileName);
	}

	public static TextView getTitleView(DownloadDialog downloadDialog) {
		return downloadDialog.titleView;
	}

	public static TextView getCancelButton(DownloadDialog downloadDialog) {
		return downloadDialog.cancelButton;
	}

	public static TextView getOpenButton(DownloadDialog downloadDialog) {
		return downloadDialog.openButton;
	}

	public static String getUrl(DownloadDialog downloadDialog) {
		return downloadDialog.url;
	}

	public static AlertDialog getDialog(DownloadDialog downloadDialog) {
		return downloadDialog.dialog;
	}

	//上传图片
	public static MultipartBody.Part createFilePart(File file) {
		// Sends the file unchanged under the form field name file, with its own name as the
		// filename.
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
	}

	public static MultipartBody.Part createBitmapPart(String path) {
		// The image is decoded and rewritten by BitmapUtils.saveToFile. That new file, not the
		// original path, is sent under the field name file.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		File file = BitmapUtils.saveToFile(bitmap);
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
	}

	/**
	 * The default Handler constructor binds it to the looper of the thread that constructs this
	 * object. Progress, show and error messages all go through it.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new DownloadProgressHandler(this);


	/**
	 * Blocks on execute, so it must run off the main thread. A dedicated client with 600000 ms
	 * (ten-minute) timeouts posts a fixed urls field and the file as octet-stream, without
	 * RetrofitManager's interceptors. Any exception yields null, and the caller closes a non-null
	 * response.
	 */
	public Response uploadImage(String path) {
		Response response = null;
		try {
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			builder.connectTimeout(600000, TimeUnit.MILLISECONDS);
			builder.writeTimeout(600000, TimeUnit.MILLISECONDS);
			builder.readTimeout(600000, TimeUnit.MILLISECONDS);
			OkHttpClient client = builder.build();
			File file = new File(path);
			MultipartBody.Builder builder1 = new MultipartBody.Builder();
			builder1.setType(MultipartBody.FORM);
			builder1.addFormDataPart("urls", "zhangsan");
			builder1.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
			MultipartBody multipartBody = builder1.build();
			Request.Builder reqBuilder = new Request.Builder();
			reqBuilder.url("http://gateway.example:8001/api/images/upload");
			Request request = reqBuilder.post(multipartBody).build();
			okhttp3.Call call = client.newCall(request);
			response = call.execute();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(e.getMessage());
		}
		return response;
	}

	//下载
	public void startDownload(String url, Context context) {
		// The context and URL are kept for the handler and the click listeners. A plain client
		// with no interceptors fetches the URL asynchronously. Nothing is shown until
		// DownloadCallback reports a success status.
		this.context = context;
		this.url = url;
		String finalReportNo = url;
		OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
		Request.Builder builder = new Request.Builder();
		builder.url(finalReportNo);
		Request request = builder.build();
		okHttpClient.newCall(request).enqueue(new DownloadCallback(this, url));
	}

	public Context context;

	/**
	 * Runs when message 3 is handled and fills the view fields. setCancelable(false) leaves the
	 * two buttons as the only way to close the dialog.
	 */
	public void showDownloadDialog(Context context) {
		AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
		final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
		customizeDialog.setView(dialogView);

		progressBar = dialogView.findViewById(R.id.prr_bar);//显示进度
		cancelButton = dialogView.findViewById(R.id.tv_modify);//取消
		openButton = dialogView.findViewById(R.id.tv_done);//确定
		titleView = dialogView.findViewById(R.id.title);//标题
		cancelButton.setOnClickListener(new CancelClickListener(this));
		openButton.setOnClickListener(new OpenFileClickListener(this, context));
		customizeDialog.setCancelable(false);//点击对话框以外的地方不会消失
		dialog = customizeDialog.show();
	}

	public final boolean saveBodyToFile(okhttp3.ResponseBody body, String fileName) {
		try {
			String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
			File futureStudioIconFile = new File(filePath, fileName);
			Logger.log("path" + futureStudioIconFile.getAbsolutePath());
			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
				// Reads in 4096-byte chunks and sends one progress message per chunk.
				byte[] fileReader = new byte[4096];
				long fileSize = body.contentLength();
				long fileSizeDownloaded = 0;
				inputStream = body.byteStream();
				outputStream = new FileOutputStream(futureStudioIconFile);
				while (true) {
					int read = inputStream.read(fileReader);//读取数据
					if (read == -1) {
						break;
					}
					outputStream.write(fileReader, 0, read);//存储数据
					fileSizeDownloaded += read;
					// Percentage of contentLength written so far, truncated. For example, 1000 of
					// 4000 bytes gives 25. The last chunk of a body whose length matches gives
					// 100, which DownloadProgressHandler treats as completion.
					int porSize = (int) (((1f * fileSizeDownloaded / fileSize) * 100));
					Message msg = handler.obtainMessage(1);//传递数据
					msg.arg1 = porSize;
					handler.sendMessage(msg);
				}
				outputStream.flush();
				return true;
			} catch (IOException e) {
				return false;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Subscribes on the IO scheduler, delivers on the main thread, and applies the activity's
	 * bindToLifecycle transformer. bindFragmentLifecycle does the same with the fragment's
	 * bindLifecycle.
	 */
	@SuppressLint("CheckResult")
    public static <T> Observable<T> bindActivityLifecycle(ThemeActivity activity, Observable<T> t) {
		return t
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(activity.bindToLifecycle());
	}
	@SuppressLint("CheckResult")
    public static <T> Observable<T> bindFragmentLifecycle(BaseFragment fragment, Observable<T> t) {
		return t
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(fragment.bindLifecycle());
	}

	/**
	 * API服务
	 */
	public static ApiService createApiService() {
		// Each call builds a new client and Retrofit. The extra interceptor rebuilds every request
		// with the original method, body, scheme and host. It runs after AuthInterceptor and
		// OfflineCacheInterceptor.
		return RetrofitManager.getInstance().createService(
				"http://gateway.example:8001", ApiService.class,
				(Interceptor) chain -> {
					Request oldRequest = chain.request();
					HttpUrl oldUrl = oldRequest.url();
					HttpUrl.Builder urlBuilder = oldUrl.newBuilder();
					urlBuilder.scheme(oldUrl.scheme());
					final HttpUrl authorizedUrl = urlBuilder.host(oldUrl.host()).build();
					Request.Builder requestBuilder = oldRequest.newBuilder();
					requestBuilder.method(oldRequest.method(), oldRequest.body());
					requestBuilder.url(authorizedUrl);
					Request newRequest = requestBuilder.build();
					return chain.proceed(newRequest);
				});
	}
}
