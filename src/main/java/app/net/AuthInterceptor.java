package app.net;

import android.os.Message;

import app.main.common.util.JsonUtils;
import app.main.common.util.Logger;
import app.main.common.util.SpUtils;

import com.example.ywt.base.MyApp;

import f.E;
import f.F;
import f.L;
import f.P;
import f.Q;
import f.T;

import j.v;
import j.x;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 *鉴权拦截器
 *
 */
public class AuthInterceptor implements E {

	public final RetrofitManager manager;

	public AuthInterceptor(RetrofitManager manager) {
		this.manager = manager;
	}

	@Override
	public Q a(E.a_2 chain) throws IOException {

		//----------------------包装请求头--------------------------
		L request = chain.b();// 获取请求
		//打印url信息（登录接口的请求体含凭据，不打印）
		P requestBody = request.a();
		if(requestBody != null && !request.g().toString().equals("http://gateway.example:8001/oauth/token")){
			g.g_2 requestBuffer = new g.g_2();
			requestBody.a(requestBuffer);

			Charset charset = RetrofitManager.getUtf8Charset();
			F contentType = requestBody.b();
			if (contentType != null) {
				charset = contentType.a(RetrofitManager.getUtf8Charset());
			}

			Logger.log(request.g()+"requestBody:"+requestBuffer.a(charset));
		}else{
			Logger.log(request.g()+"");
		}

		if(request.g().toString().equals("http://gateway.example:8001/oauth/token")
				|| request.g().toString().equals("http://gateway.example:8001/api/company/selectCompanyCarById")
				|| request.g().toString().equals("http://gateway.example:8001/api/carDispatch/updateCarDriver")
				|| request.g().toString().equals("http://gateway.example:8001/api/app/version")
				|| request.g().toString().equals("http://gateway.example:8001/api/app/notices") ){
			if(request.g().toString().equals("http://gateway.example:8001/api/company/selectCompanyCarById")) {
				L.a_2 mBuilder = request.f();  // 新建的请求 添加通用的Header
				mBuilder.a("Content-Type", "application/x-www-form-urlencoded");
				mBuilder.a("Authorization", "Bearer " + MyApp.getInstances().getAccessToken());
				L mRequest = mBuilder.a();
				//----------------------处理响应-----------------------------
				RetrofitManager.setLastResponse(manager,chain.a(mRequest));// 添加新的头后通过Chain 去处理请求信息 返回一个Response 作为返回值
			}else if (request.g().toString().equals("http://gateway.example:8001/api/carDispatch/updateCarDriver")) {
				L.a_2 mBuilder = request.f();  // 新建的请求 添加通用的Header
				mBuilder.a("Content-Type", "application/x-www-form-urlencoded");
				mBuilder.a("Authorization", "Bearer " + MyApp.getInstances().getAccessToken());
				L mRequest = mBuilder.a();
				//----------------------处理响应-----------------------------
				RetrofitManager.setLastResponse(manager,chain.a(mRequest));// 添加新的头后通过Chain 去处理请求信息 返回一个Response 作为返回值
			} else {
				RetrofitManager.setLastResponse(manager,chain.a(request));// 通过Chain 去处理原请求 返回一个Response 作为返回值
			}
		}else{
			L.a_2 mBuilder = request.f();  // 新建的请求 添加通用的Header
			mBuilder.a("Content-Type", "application/json");
			mBuilder.a("Authorization", "Bearer " + MyApp.getInstances().getAccessToken());
			L mRequest = mBuilder.a();
			//----------------------处理响应-----------------------------
			RetrofitManager.setLastResponse(manager,chain.a(mRequest));// 添加新的头后通过Chain 去处理请求信息 返回一个Response 作为返回值
		}
		//---------------------取响应body打印--------------------------
		T responseBody = RetrofitManager.getLastResponse(manager).a();
		g.i_2 source = responseBody.f();
		source.b(Long.MAX_VALUE);
		g.g_2 buffer = source.m();
		Charset charset = Charset.forName("UTF-8");
		RetrofitManager.setBodyString(manager,buffer.clone().a(charset));
		// 登录接口的响应含令牌，不打印
		if (!request.g().toString().equals("http://gateway.example:8001/oauth/token")) {
			Logger.log("responseBody:"+ RetrofitManager.getBodyString(manager));
		}

		// 对json解析判断是否token过期
		Map<String, Object> mapData = (Map) JsonUtils.parse( RetrofitManager.getBodyString(manager));
		if(mapData.get("code") != null){
			if(Integer.parseInt(mapData.get("code").toString()) == 401){
				RetrofitManager.setErrorCode(manager, Integer.parseInt(mapData.get("data").toString()));
				if( RetrofitManager.getErrorCode(manager) == 9||RetrofitManager.getErrorCode(manager) == 99 ) {

					//-----------接口为同步请求, 只能在子线程中调用------------------
					x.a_2 retrofitH = new x.a_2();
					retrofitH.a("http://gateway.example:8001");
					RetrofitManager.setRetrofit(manager,retrofitH.a());
					RetrofitManager.setApiService(manager, RetrofitManager.getRetrofit(manager).a(ApiService.class));

					HashMap<String, String> paramsMap = new HashMap<>();
					paramsMap.put("grant_type", "refresh_token");
					paramsMap.put("refresh_token", MyApp.getInstances().getRefreshToken());
					paramsMap.put("scope", "all");

					j.b_2<T> call = RetrofitManager.getApiService(manager).requestOauthToken(RequestBodies.buildFormBody(paramsMap));
					v<T> response = call.execute();
					String result = response.a().g();
					Map<String, Object> mapDatas = (Map) JsonUtils.parse(result);
					if (mapDatas.get("code").toString().equals("200")) {
						// 根据获取的token 返回新的 Response
						SpUtils.put("accessToken",mapDatas.get("access_token").toString());
						SpUtils.put("refreshToken",mapDatas.get("refresh_token").toString());
						L.a_2 builder = request.f();
						builder.a("Authorization");
						builder.a("Authorization", "Bearer " + mapDatas.get("access_token").toString());
						builder.a("Content-Type", "application/json");
						L newRequest = builder.a(); // 新建的请求 添加通用的Header
						RetrofitManager.setLastResponse(manager,chain.a(newRequest));
					}else{
						RetrofitManager.setPendingCode(manager, Integer.parseInt(mapDatas.get("data").toString()));
						Message msg = manager.handler.obtainMessage();
						manager.handler.sendMessage(msg);
					}
				}
			}
		}
		return RetrofitManager.getLastResponse(manager);
	}
}
