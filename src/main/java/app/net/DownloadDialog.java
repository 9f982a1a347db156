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

import app.main.common.base.BaseFragment;
import app.main.common.util.BitmapUtils;
import app.main.common.util.Logger;

import com.example.ywt.base.ThemeActivity;
import com.umeng.umcrash.R;

import f.D;
import f.E;
import f.F;
import f.G;
import f.I;
import f.L;
import f.P;
import f.Q;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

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

	public static boolean writeBodyToFile(DownloadDialog downloadDialog, f.T body, String fileName) {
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
	public static G.b_2 createFilePart(File file) {
		P requestFile = P.a(F.a("multipart/form-data"), file);
		return G.b_2.a("file", file.getName(), requestFile);
	}

	public static G.b_2 createBitmapPart(String str) {
		Bitmap bitmap = BitmapFactory.decodeFile(str);
		File file = BitmapUtils.saveToFile(bitmap);
		P requestFile = P.a(F.a("multipart/form-data"), file);
		return G.b_2.a("file", file.getName(), requestFile);
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new DownloadProgressHandler(this);


	public Q uploadImage(String str) {
		Q response = null;
		try {
			I.a_2 builder = new I.a_2();
			builder.a(600000, TimeUnit.SECONDS);
			builder.c(600000, TimeUnit.SECONDS);
			builder.b(600000, TimeUnit.SECONDS);
			I client = builder.a();
			File file = new File(str);
			G.a_2 builder1 = new G.a_2();
			builder1.a(G.e);
			builder1.a("urls", "zhangsan");
			builder1.a("file", file.getName(), P.a(F.a("application/octet-stream"), file));
			G multipartBody = builder1.a();
			L.a_2 reqBuilder = new L.a_2();
			reqBuilder.b("http://gateway.example:8001/api/images/upload");
			L request = reqBuilder.a(multipartBody).a();
			f.i_2 call = client.a(request);
			response = call.execute();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(e.getMessage());
		}
		return response;
	}

	//下载
	public void startDownload(String url, Context context) {
		this.context = context;
		this.url = url;
		String finalReportNo = url;
		I okHttpClient = new I().p().a();
		L.a_2 builder = new L.a_2();
		builder.b(finalReportNo);
		L request = builder.a();
		okHttpClient.a(request).a(new DownloadCallback(this, url));
	}

	public Context context;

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

	public final boolean saveBodyToFile(f.T body, String fileName) {
		try {
			String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
			File futureStudioIconFile = new File(filePath, fileName);
			Logger.log("path" + futureStudioIconFile.getAbsolutePath());
			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
				byte[] fileReader = new byte[4096];
				long fileSize = body.d();
				long fileSizeDownloaded = 0;
				inputStream = body.a();
				outputStream = new FileOutputStream(futureStudioIconFile);
				while (true) {
					int read = inputStream.read(fileReader);//读取数据
					if (read == -1) {
						break;
					}
					outputStream.write(fileReader, 0, read);//存储数据
					fileSizeDownloaded += read;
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

	@SuppressLint("CheckResult")
    public static <T> c.a.l<T> bindActivityLifecycle(ThemeActivity activity, c.a.l<T> t) {
		return t
				.b(c.a.j.b_2.b())
				.a(c.a.a.b.b_2.a())
				.a(activity.bindToLifecycle());
	}
	@SuppressLint("CheckResult")
    public static <T> c.a.l<T> bindFragmentLifecycle(BaseFragment fragment, c.a.l<T> t) {
		return t
				.b(c.a.j.b_2.b())
				.a(c.a.a.b.b_2.a())
				.a(fragment.bindLifecycle());
	}

	/**
	 * API服务
	 */
	public static ApiService createApiService() {
		return RetrofitManager.getInstance().createService(
				"http://gateway.example:8001", ApiService.class,
				(E) chain -> {
					L oldRequest = chain.b();
					D oldUrl = oldRequest.g();
					D.a_2 urlBuilder = oldUrl.i();
					urlBuilder.f(oldUrl.n());
					final D authorizedUrl = urlBuilder.b(oldUrl.g()).a();
					L.a_2 requestBuilder = oldRequest.f();
					requestBuilder.a(oldRequest.e(), oldRequest.a());
					requestBuilder.a(authorizedUrl);
					L newRequest = requestBuilder.a();
					return chain.a(newRequest);
				});
	}
}
