/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method binds one verb and
 * path and Retrofit builds the request from the annotations and arguments at call time. Most
 * methods return an RxJava Observable, so the Retrofit instance needs an RxJava call adapter and a
 * converter that can map response bodies onto the bean types; requestOauthToken returns a plain
 * Call instead. Results typed as BaseResponse carry a code and message that HttpCallback checks
 * before handing data on. ResponseBody results reach the caller unparsed. Relative paths are
 * resolved against the Retrofit base URL.
 */
package app.net;

import androidx.annotation.NonNull;

import com.example.ywt.work.bean.AreaBean;
import com.example.ywt.work.bean.AuctionCompanyBean;
import com.example.ywt.work.bean.BannerBean;
import com.example.ywt.work.bean.BaoXianDataBean;
import com.example.ywt.work.bean.BaoXianTypeBean;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.CarBrandBean;
import com.example.ywt.work.bean.CarDetaiBean;
import com.example.ywt.work.bean.CarPinPaiBean;
import com.example.ywt.work.bean.CarYtBean;
import com.example.ywt.work.bean.CarZhouQiBean;
import com.example.ywt.work.bean.CompanyMessageBean;
import com.example.ywt.work.bean.Copy_People_Bean;
import com.example.ywt.work.bean.DiaoCheCompanuBean;
import com.example.ywt.work.bean.DiaoCheCompanyCareBean;
import com.example.ywt.work.bean.DiaoDuBean2;
import com.example.ywt.work.bean.DiaoDuYuanBean;
import com.example.ywt.work.bean.DispatchBean;
import com.example.ywt.work.bean.DriverBean;
import com.example.ywt.work.bean.DriverMsgBean;
import com.example.ywt.work.bean.DriverSelectBean2;
import com.example.ywt.work.bean.GetFlowDesign_Bean;
import com.example.ywt.work.bean.GongGaoBean;
import com.example.ywt.work.bean.GongGaoDetailBean;
import com.example.ywt.work.bean.GunDongBean;
import com.example.ywt.work.bean.HotelBean;
import com.example.ywt.work.bean.HotelDetailBean;
import com.example.ywt.work.bean.IhaveApprovedBean;
import com.example.ywt.work.bean.ImagUploadBean;
import com.example.ywt.work.bean.JiaYouDataBean;
import com.example.ywt.work.bean.LoginBeans;
import com.example.ywt.work.bean.NewCarListBean;
import com.example.ywt.work.bean.OilTypeBean;
import com.example.ywt.work.bean.OilTypeBean2;
import com.example.ywt.work.bean.PeiJianDataBean;
import com.example.ywt.work.bean.QingKuangLuRuBaoXianBean;
import com.example.ywt.work.bean.QingKuangLuRuBean;
import com.example.ywt.work.bean.QingKuangLuRuWeiBaoBean;
import com.example.ywt.work.bean.QueryXingCheng;
import com.example.ywt.work.bean.RequestBean;
import com.example.ywt.work.bean.SelectCarLocationBean;
import com.example.ywt.work.bean.ServiceHomeCompanyQueryBean;
import com.example.ywt.work.bean.ShenPiListBean;
import com.example.ywt.work.bean.TangShanDiaoDuBean;
import com.example.ywt.work.bean.UserInFoBean;
import com.example.ywt.work.bean.VersonMessageBean;
import com.example.ywt.work.bean.WeiBaoDataBean;
import com.example.ywt.work.bean.XiuGaiXingChengBean;
import com.example.ywt.work.bean.ZuCheDataBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /*-------------------------------- 登录 --------------------------------------------*/
    @Headers({"Authorization: Basic CLIENT_CREDENTIALS" ,"Content-Type: application/x-www-form-urlencoded"})
    @POST("oauth/token")
    Observable<LoginBeans> login(@Body RequestBody list);
    /**
     * Both oauth/token methods send the same fixed Basic Authorization header and label the body
     * form-urlencoded, so the RequestBody must hold URL-encoded form fields. This one returns a
     * Call rather than an Observable: it can run synchronously with execute() or be queued with
     * enqueue(), and its ResponseBody is left for the caller to parse and close.
     */
    @Headers({"Authorization: Basic CLIENT_CREDENTIALS" ,"Content-Type: application/x-www-form-urlencoded"})
    @POST("oauth/token")
    Call<ResponseBody> requestOauthToken(@Body RequestBody list);

    //修改密码
    @PUT("api/sysUserLogin/changePass")
    Observable<BaseResponse> changePass(@Body RequestBody p);
    /*-------------------------------- 登录 --------------------------------------------*/

    /*-------------------------------- 版本更新 --------------------------------------------*/
    @POST("api/app/version")
    Observable<BaseResponse<VersonMessageBean>> version();
    @POST("api/app/notices")
    Observable<BaseResponse<VersonMessageBean>> getAppNotices();
    /*-------------------------------- 版本更新 --------------------------------------------*/

    /*-------------------------------- 首页以及首页公告列表 --------------------------------------------*/
    @POST("api/HomePageSetting/selectScrollBarSettings")
    Observable<BaseResponse<List<GunDongBean>>> selectScrollBarSettings(@Body RequestBody list);//首页滚动条数据


    /**
     * GET with no parameters; the GongGaoBean list comes inside the BaseResponse envelope.
     */
    @GET("api/notice/selectAppNoticeTypeList")
    Observable<BaseResponse<List<GongGaoBean>>> getMyAppNoticeType();//查询公告类型列表

    /**
     * The int is converted to text and substituted into the {noticeType} segment, so a value of 3
     * requests api/notice/selectNoticeListAndNoticeType/3.
     */
    @GET("api/notice/selectNoticeListAndNoticeType/{noticeType}")
    Observable<BaseResponse<List<GongGaoDetailBean.DataBean>>>  getAppNoticesByType(@Path("noticeType") int noticeType);//查询某种类型的公告列表

    /**
     * Returns the same GongGaoBean element type as getMyAppNoticeType from a separate path, so
     * both lists can be handled by the same code.
     */
    @GET("api/notice/selectAppNoticeTypeListNotAdd")
    Observable<BaseResponse<List<GongGaoBean>>>  selectAppNoticeTypeListNotAdd();

    /**
     * Banner request with no parameters; when consumed through HttpCallback, a code other than 200
     * goes to showError and never reaches onSuccess.
     */
    @GET("api/homePage/selectHomePageListPhone")
    Observable<BaseResponse<List<BannerBean>>> getbannerdate();
    /*-------------------------------- 首页以及首页公告列表 --------------------------------------------*/



    /*-------------------------------- 审批流 --------------------------------------------*/

    @Multipart
    @POST("api/images/upload")
    Observable<ImagUploadBean> imagUpload(@Part MultipartBody.Part file, @Query("urls") @NonNull String url);
    /**
     * Takes no parameters; the approval list comes inside the BaseResponse envelope.
     */
    @GET("api/Manage/Approve/GetApproveList")
    Observable<BaseResponse<List<ShenPiListBean.DataBean>>> getShenPiList();

    /**
     * Returns a raw ResponseBody, so the caller parses the JSON itself and must close the body.
     * approveID is appended as ?approveID=..., and a null value leaves the parameter out.
     */
    @GET("api/Manage/Approve/GetFormDesignByID")
    Observable<ResponseBody> getFormDesignByID(@Query("approveID") String approveID);

    /**
     * Raw BaseResponse with no type argument: only envelope fields such as code and msg are typed,
     * which is all HttpCallback needs for its 200 check.
     */
    @POST("api/review/onesTopTravelMainInfo")
    Observable<BaseResponse> onesTopTravelMainInfo(@Body RequestBody p);



    /**
     * The caller builds the RequestBody with its own media type and content, and Retrofit sends it
     * unchanged, so the encoding must match what this path expects.
     */
    @POST("api/approve/createApply")
    Observable<BaseResponse> createApply(@Body RequestBody p);



    /**
     * Same shape as createApply: a prebuilt body goes in and a raw BaseResponse comes out, whose
     * code alone tells success or failure.
     */
    @POST("api/approve/approveUse/revertApply")
    Observable<BaseResponse> revertApply(@Body RequestBody p);

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segment in
     * the base URL is therefore dropped for this call, unlike the relative paths used elsewhere in
     * this interface.
     */
    @POST("/api/carDispatch/selectCarLocation")
    Observable<BaseResponse<SelectCarLocationBean>> selectCarLocation(@Body RequestBody p);




    /**
     * Only the response envelope is typed; any data the server puts in it stays untyped.
     */
    @POST("api/sendToOa/uploadReplyFile")
    Observable<BaseResponse> uploadReplyFile(@Body RequestBody p);
    /* 公务车辆调度--------------------------------------------------------------------------------*/
    //初始化调度条件
    @POST("api/Manage/OfficialVehicle/InitDispatchList")
    Observable<BaseResponse<DispatchBean.DataBean>> initDispatchList();


    /**
     * dataCode fills the {dataCode} segment. The same dictionary path is also declared by
     * findDictionaryByCode and, with the code fixed, by getOiltypeBean. Each declares a different
     * payload type, so the declared type, not the code, decides which fields the converter fills.
     */
    @GET("api/base/dictionary/findDictionaryByCode/{dataCode}")
    Observable<BaseResponse<List<CarYtBean.DataBean>>> getCarYTListFromNet(@Path("dataCode") String dataCode);

    /*获取新车列表*/
    @POST("api/carBase/selectCarBasePageEx")
    Observable<BaseResponse<List<NewCarListBean.DataBean>>> getNewCarListFromNet(@Body RequestBody p);

    /**
     * Paging goes in path segments rather than the query string: pageno 1 and pagesize 20 produce
     * api/carDriver/selectCarDriverPageEx/1/20, with the body sent alongside. Path values are
     * matched by name, so argument order does not matter.
     */
    @POST("api/carDriver/selectCarDriverPageEx/{pageno}/{pagesize}")
    Observable<BaseResponse<List<DriverMsgBean.DataBean>>> getDriverListFromNet(@Body RequestBody p,
                                                                                @Path("pageno") int pageno,
                                                                                @Path("pagesize") int pagesize);

    /**
     * Driver records use a different verb for each action: add is a POST here, updateDriver is a
     * PUT and delete is a DELETE with the id in the path.
     */
    @POST("api/carDriver/add")
    Observable<BaseResponse> addDriverToNet(@Body RequestBody list);

    /**
     * Car records follow the same split as drivers: add is a POST, updateCar is a PUT and
     * deleteCarFromNet is a DELETE.
     */
    @POST("api/carBase/add")
    Observable<BaseResponse> addCarToNet(@Body RequestBody list);

    /**
     * Unlike the driver delete, the car id travels as a query parameter, giving
     * api/carBase/delete?id=..., and no body is sent.
     */
    @DELETE("api/carBase/delete")
    Observable<BaseResponse> deleteCarFromNet(@Query("id") String carId);

    /**
     * Returns a typed TangShanDiaoDuBean payload, whereas AddDuperiorCarDispatch below posts to a
     * sibling path and gets back only the envelope.
     */
    @POST("api/Manage/OfficialVehicle/AddCarDispatch")
    Observable<BaseResponse<TangShanDiaoDuBean>> AddCarDispatch(@Body RequestBody list);

    @POST("api/Manage/OfficialVehicle/AddDuperiorCarDispatch")
    Observable<BaseResponse> AddDuperiorCarDispatch(@Body RequestBody list);

    /**
     * The dictionary code is fixed in the path, so this is the getCarYTListFromNet request with
     * the code built in and typed as OilTypeBean2; no argument can change it.
     */
    @GET("api/base/dictionary/findDictionaryByCode/ypxh")
    Observable<BaseResponse<List<OilTypeBean2>>> getOiltypeBean();

    /**
     * Each of these three dispatch paths takes a body built by the caller. selectCompanyName and
     * selectCarByCompanyList return lists typed to bean classes, while insertDispatchList returns
     * only the envelope.
     */
    @POST("api/dispatch/selectCompanyName")
    Observable<BaseResponse<List<DiaoCheCompanuBean>>> selectCompanyName(@Body RequestBody list);

    @POST("api/dispatch/selectCarByCompanyList")
    Observable<BaseResponse<List<DiaoCheCompanyCareBean>>> selectCarByCompanyList(@Body RequestBody list);

    @POST("api/dispatch/insertDispatchList")
    Observable<BaseResponse> insertDispatchList(@Body RequestBody list);

    /**
     * Posts a body and reads back only the envelope code and message.
     */
    @POST("api/approve/approveUse/setDispatchName")
    Observable<BaseResponse> setDispatchName(@Body RequestBody list);

    /**
     * GET with no parameters; the DiaoDuYuanBean list comes inside the envelope.
     */
    @GET("api/approve/approveUse/queryDispatchName")
    Observable<BaseResponse<List<DiaoDuYuanBean>>> queryDispatchName();

    /**
     * Rows come back as untyped maps from field name to value, so callers read the keys by name
     * and cast the values. The converter decides the runtime type of each value.
     */
    @POST("api/carDispatch/selectCarDriverByCompanyId")
    Observable<BaseResponse<List<Map<String, Object>>>> selectCarDriverByCompanyId(@Body RequestBody list);


    //我审批的-公务车辆调度
    @POST("api/Manage/ApplyApprove/QueryApplyRecordData")
    Observable<BaseResponse<List<IhaveApprovedBean.DataBean>>> QueryApplyRecordData(@Body RequestBody list);


    /* 公务车辆调度--------------------------------------------------------------------------------*/


    /*-------------------------------- 审批流 --------------------------------------------*/






    /*-------------------------------- 驭试 --------------------------------------------*/
    @POST("api/Manage/OfficialVehicle/AddCarLease")
    Observable<BaseResponse> AddCarLease(@Body RequestBody p);

    /**
     * Like AddCarLease above, each of these OfficialVehicle Add calls posts a body built by the
     * caller and reads only the envelope code and message.
     */
    @POST("api/Manage/OfficialVehicle/AddCarMaintenance")
    Observable<BaseResponse> AddCarMaintenance(@Body RequestBody p);

    @POST("api/Manage/OfficialVehicle/AddCarAccessories")
    Observable<BaseResponse> AddCarAccessories(@Body RequestBody p);

    @POST("api/Manage/OfficialVehicle/AddCarRefueling")
    Observable<BaseResponse> AddCarRefueling(@Body RequestBody p);

    @POST("api/Manage/OfficialVehicle/AddCarInsurance")
    Observable<BaseResponse> AddCarInsurance(@Body RequestBody p);

    /*-------------------------------- 驭试 --------------------------------------------*/

    /*-------------------------------- 用户数据获取 --------------------------------------------*/
    @GET("api/Manage/Approve/QuerySingleApplyDetail")
    Observable<ResponseBody> QuerySingleApplyDetail(@Query("applyId") String applyId);

    /**
     * Returns UserInFoBean directly rather than inside BaseResponse, so HttpCallback hands it to
     * onSuccess without a code check unless that bean itself extends BaseResponse.
     */
    @GET("api/sysUserLogin/userinfo")
    Observable<UserInFoBean> userinfo();


    /*收藏地址*/
    @POST("api/Manage/Poi/CollectionsPoi")
    Observable<BaseResponse> CollectionsPoi(@Body RequestBody list);

    /*获取收藏地址*/
    @POST("api/Manage/Poi/GetCollectionsPoi")
    Observable<ResponseBody> GetCollectionsPoi();

    /*获取历史地址接口*/
    @POST("api/Manage/Poi/GetHisPoi")
    Observable<BaseResponse> GetHisPoi();

    /*删除历史地址接口*/
    @POST("api/Manage/Poi/DelHisPoi")
    Observable<RequestBean> DelHisPoi(@Body RequestBody list);

    /**
     * Posts a body and gets back only the envelope; nothing beyond code and message is typed.
     */
    @POST("api/notice/dealAppLayout")
    Observable<BaseResponse> dealAppLayout(@Body RequestBody list);

    /*-------------------------------- 用户数据获取 --------------------------------------------*/


    /*-------------------------------- 车辆管理与监控 --------------------------------------------*/


    @POST("api/gps/selectGpsOnlineListEx")
    Observable<ResponseBody> getGPS(@Body RequestBody list);//获取在线车辆列表

    /**
     * The body is built and encoded by the caller, and the raw response is left for the caller to
     * parse and close.
     */
    @POST("api/device/GetTrip")
    Observable<ResponseBody> GetTrip(@Body RequestBody list);

    //根据设备ID获取定位记录
    @POST("api/device/GetLocusByDayEx")
    Observable<BaseResponse> GetLocusByDay(@Body RequestBody Uid);

    //根据设备imei 获取告警历史
    @POST("api/device/GetWarnList")
    Observable<ResponseBody> GetWarnList(@Body RequestBody imei);

    //获取服务器时间
    @GET("api/obdService/getServiceTime")
    Observable<BaseResponse> getServiceTime();

    /*-------------------------------- 车辆管理与监控 --------------------------------------------*/

    /*公务车*/


    //查询修改行程详情
    @POST("api/approve/cardispatch/changeaddress/info")
    Observable<BaseResponse<QueryXingCheng.DataBean>> QueryXingCheng(@Body RequestBody list);

    //修改行程接口
    @POST("api/approve/cardispatch/changeaddress/add")
    Observable<BaseResponse> XiugaiXingcheng(@Body RequestBody list);

    //获取修改行程列表
    @POST("api/approve/cardispatch/changeaddress/list")
    Observable<BaseResponse<List<XiuGaiXingChengBean>>> getXiuGaiXingChengList(@Body RequestBody list);

    //审批修改行程
    @POST("api/approve/cardispatch/changeaddress/approve")
    Observable<BaseResponse> approveChangeAddress(@Body RequestBody list);

    /*公务车 以上*/

    /*新车接口*/

    //根据公司Id获取公司信息
    @GET("api/company/selectCompanyById/{companyId}")
    Observable<BaseResponse<List<CompanyMessageBean.DataBean>>> selectCompanyById(@Path("companyId") String Id);

    //根据公司Id查询车辆信息
    @POST("api/Manage/CarAccident/QueryCarInfoByCompanyId")
    Observable<BaseResponse<List<com.example.ywt.work.bean.CarBean.DataBean>>> QueryCarInfoByCompanyId();

    /**
     * Shares the api/review/equipment prefix with update below; both post bodies built by the
     * caller and read only the envelope.
     */
    @POST("api/review/equipment/scrap")
    Observable<BaseResponse> scrap(@Body RequestBody input);//报废

    /**
     * The plain method name update does not say what is changed; the path,
     * api/review/equipment/update, decides the target.
     */
    @POST("api/review/equipment/update")
    Observable<BaseResponse> update(@Body RequestBody p);

    /**
     * Posts to the sendToOa prefix, as uploadReplyFile does; only the response envelope is typed.
     */
    @POST("api/sendToOa/sendEquToOa")
    Observable<BaseResponse> sendEquToOa(@Body RequestBody p);

    /**
     * Another api/review/equipment call that posts a prebuilt body and checks only the envelope.
     */
    @POST("api/review/equipment/updateAskTheSuperiorForInstructions")
    Observable<BaseResponse> updateAskTheSuperiorForInstructions(@Body RequestBody p);

    /**
     * Returns the same DiaoCheCompanyCareBean list type as selectCarByCompanyList, from a
     * different carDispatch path.
     */
    @POST("api/carDispatch/selectCarDispatchCarInfo")
    Observable<BaseResponse<List<DiaoCheCompanyCareBean>>> selectCarDispatchCarInfo(@Body RequestBody p);

    /*新车接口*/

    /*油气消耗统计*/

    //根据公司Id查询公司车辆
    @POST("api/company/selectCompanyCarById")
    Observable<ResponseBody> selectCompanyCarById(@Body RequestBody list);

    //修改登记车辆调度状态
    @GET("api/carDispatch/updateNewDispatchStatus")
    Observable<BaseResponse> updateNewDispatchStatus(@Query("id") String id, @Query("status") int status);

    /*油气消耗统计*/

    /*-------------------------------- 审批流 --------------------------------------------*/
    //获取审批流
    @GET("api/Manage/Approve/GetFlowDesign")
    Observable<BaseResponse<GetFlowDesign_Bean.RespInfoBean>> GetFlowDesign(@Query("spApprovalInfoId") String spApprovalInfoId,@Query("isChecked") String isChecked);

    //获取部门成员
    @GET("api/Manage/Approve/GetOrgRoleMember")
    Observable<BaseResponse<Copy_People_Bean.RespInfoBean>> GetOrgRoleMember(@Query("depId") String depId);

    /*-------------------------------- 审批流 --------------------------------------------*/

    /*-------------------------------- 车辆基本信息 --------------------------------------------*/
    @PUT("api/carBase/update")
    Observable<BaseResponse> updateCar(@Body RequestBody list);

    //获取车型字典表
    @GET("api/base/dictionary/findDictionaryByCode/{dataCode}")
    Observable<BaseResponse<List<CarPinPaiBean.DataBean>>> findDictionaryByCode(@Path("dataCode") String typeCode);

    /**
     * Returns CarBrandBean itself rather than a BaseResponse wrapper. The whole JSON body is
     * mapped onto that bean, and HttpCallback skips the code check unless CarBrandBean extends
     * BaseResponse.
     */
    @GET("api/base/dictionary/dictionaryTree")
    Observable<CarBrandBean> dictionaryTree();

    //获取区域
    @GET("api/Tarea/getArea")
    Observable<BaseResponse<List<AreaBean.DataBean>>> getArea(@Query("areaId") String areaId);
    /*-------------------------------- 车辆基本信息 --------------------------------------------*/

    /*-------------------------------- 车辆调度 --------------------------------------------*/
    //查询调度记录里可调度车辆
    @POST("api/carDispatch/selectCarByCompanyId")
    Observable<BaseResponse<List<NewCarListBean.DataBean>>> selectCarByCompanyId(@Body RequestBody  p);

    /*-------------------------------- 车辆调度 --------------------------------------------*/


    /*-------------------------------- 调度弹窗 --------------------------------------------*/
    //获取所有车辆调度司机
    @POST("api/Manage/CarDriver/GetCarDriver")
    Observable<BaseResponse<List<DriverBean.DataBean>>> GetCarDriver();

    /*-------------------------------- 调度弹窗 --------------------------------------------*/


    /*-------------------------------- 时间轴信息 --------------------------------------------*/
    //获取服务汽车时间轴
    @POST("api/carLifeCycle/selectCarLifeCyclePage")
    Observable<BaseResponse<List<CarZhouQiBean.DataBean>>> selectCarLifeCyclePage(@Body RequestBody p);
    /*-------------------------------- 时间轴信息 --------------------------------------------*/

    /*-------------------------------- 车辆驾驶员基本信息  --------------------------------------------*/
    @PUT("api/carDriver/update")
    Observable<BaseResponse> updateDriver(@Body RequestBody p);

    /**
     * The id fills the {id} segment, so delete("12") sends DELETE api/carDriver/delete/12. Despite
     * its general name, this method removes drivers only.
     */
    @DELETE("api/carDriver/delete/{id}")
    Observable<BaseResponse> delete(@Path("id") String id);
    /*-------------------------------- 车辆驾驶员基本信息  --------------------------------------------*/

    /*-------------------------------- 服务汽车--新版  --------------------------------------------*/
    @PUT("api/company/update")
    Observable<BaseResponse> updateCompany(@Body RequestBody p);

    //查询车辆调度列表
    @POST("api/carDispatch/selectCardispatchByCompanyId")
    Observable<BaseResponse<List<DiaoDuBean2.DataBean>>> selectCardispatchByCompanyId(@Body RequestBody list);//调度

    /**
     * A PUT with a body built by the caller; only the envelope is typed.
     */
    @PUT("api/carDispatch/updataCarCurStateByCompanyId")
    Observable<BaseResponse> updataCarCurStateByCompanyId(@Body RequestBody p);//调度

    /**
     * The declared Content-Type labels the body as form-urlencoded whatever media type the
     * RequestBody was created with. The caller must therefore encode it as key=value pairs joined
     * with &.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT("api/carDispatch/updateCarDriver")
    Observable<BaseResponse> updateCarDriver(@Body RequestBody p);//调度

    /**
     * Unlike the PUT calls around it, this update is a POST with no declared Content-Type, so the
     * body keeps the media type it was built with.
     */
    @POST("api/carDispatch/updateCarinfo")
    Observable<BaseResponse> updateCarinfo(@Body RequestBody p);

    /*-------------------------------- 服务汽车--新版  --------------------------------------------*/

    /*-------------------------------- 请假新接口  --------------------------------------------*/
    @POST("api/approve/DealApply")
    Observable<BaseResponse> dealApply(@Body RequestBody p);
    /*-------------------------------- 请假新接口  --------------------------------------------*/

    /*-------------------------------- 消息推送  --------------------------------------------*/
    //保存用户推送registrationId
    @POST("api/messagePush/saveOrUpdata")
    Observable<BaseResponse> saveOrUpdata(@Body RequestBody p);

    //删除用户推送registrationId
    @GET("api/messagePush/deletePushByUserId")
    Observable<BaseResponse> deletePushByUserId(@Query("regId") String regId);
    /*-------------------------------- 消息推送  --------------------------------------------*/

    /*-------------------------------- 加油 检修 保险  --------------------------------------------*/
    @POST("api/sjzAddOil/selectsjzAddOil")
    Observable<BaseResponse<List<QingKuangLuRuBean.DataBean>>> selectsjzAddOil(@Body RequestBody p);
    /**
     * Same pattern as selectsjzAddOil: a prebuilt body is posted and the list is typed to this
     * bean's DataBean.
     */
    @POST("api/sjzCarRepair/selectSjzCarRepair")
    Observable<BaseResponse<List<QingKuangLuRuWeiBaoBean.DataBean>>> selectSjzCarRepair(@Body RequestBody p);
    /**
     * The third list in this group, typed to QingKuangLuRuBaoXianBean.DataBean.
     */
    @POST("api/sjzCarInsurance/selectSjzCarInsurance")
    Observable<BaseResponse<List<QingKuangLuRuBaoXianBean.DataBean>>> selectSjzCarInsurance(@Body RequestBody p);

    /**
     * The three updates mirror the three selects above. Each is a PUT with a body built by the
     * caller and returns only the envelope.
     */
    @PUT("api/sjzAddOil/updatesjzAddOil")
    Observable<BaseResponse> updatesjzAddOil(@Body RequestBody p);

    /**
     * The update counterpart of selectSjzCarRepair.
     */
    @PUT("api/sjzCarRepair/updateSjzCarRepair")
    Observable<BaseResponse> updateSjzCarRepair(@Body RequestBody p);

    /**
     * The update counterpart of selectSjzCarInsurance.
     */
    @PUT("api/sjzCarInsurance/updateSjzCarInsurance")
    Observable<BaseResponse> updateSjzCarInsurance(@Body RequestBody p);
    /*-------------------------------- 加油 检修 保险  --------------------------------------------*/

    /*------------------------ 拍卖公司*/
    @GET("api/svcCompany/getAuctionCompany")
    Observable<BaseResponse<List<AuctionCompanyBean>>> getAuctionCompany();

    /*------------------------- 报废公司*/
    @GET("api/svcCompany/getScrapCompany")
    Observable<BaseResponse<List<AuctionCompanyBean>>> getScrapCompany();

    /*--------------------服务首页 -- 新增保险 轮胎 以及保险公司*/
    @GET("api/svcInsureStore/getInsuranceType")
    Observable<BaseResponse<List<BaoXianTypeBean.DataBean>>> getInsuranceType(@Query("insureStoreId") String insureStoreId);

    @GET("api/svcInsureStore/getStore")
    Observable<BaseResponse<List<BaoXianDataBean.DataBean>>> getInsureStore(@Query("type") String type, @Query("areaCode") String areaCode, @Query("storeName") String storeName, @Query("companyId") String companyId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Follows the same paging and null-skipping rules as getInsureStore, with gasStationName as
     * the name filter.
     */
    @GET("api/svcGasStation/getStation")
    Observable<BaseResponse<List<JiaYouDataBean.DataBean>>> getgasStation(@Query("type") String type, @Query("areaCode") String areaCode, @Query("gasStationName") String gasStationName, @Query("companyId") String companyId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //加油站油品
    @GET("api/svcOilCategory/getOilCategory")
    Observable<BaseResponse<List<OilTypeBean.DataBean>>> getOilCategory(@Query("gasStationId") String gasStationId);
    /*--------修理厂*/
    @GET("api/svcCompany/getCompany")
    Observable<BaseResponse<List<WeiBaoDataBean.DataBean>>> getServiceCompany(@Query("areaCode") String areaCode, @Query("companyName") String companyName, @Query("companyId") String companyId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /*--------service 租车列表*/
    @GET("api/svccar/getRecommendCar")
    Observable<ZuCheDataBean> getRecommendCar(@Query("areaCode") String areaCode,
                                              @Query("carBrand") String carBrand,
                                              @Query("carType") String carType,
                                              @Query("maxRent") String maxRent,
                                              @Query("minRent") String minRent,
                                              @Query("companyId") String companyId,
                                              @Query("companyName") String companyName,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);


    /**
     * Returns PeiJianDataBean directly rather than inside BaseResponse. Query names go out exactly
     * as spelled in the annotations, so they must match the server's names character for
     * character.
     */
    @GET("api/svcGoods/getGoods")
    Observable<PeiJianDataBean> getGoods(@Query("companyName") String companyName,
                                         @Query("oneLeveCategory") String oneLeveCategory,
                                         @Query("toweLeveCategory") String toweLeveCategory,
                                         @Query("maxGoodsPrice") String maxGoodsPrice,
                                         @Query("minGoodsPrice") String minGoodsPrice,
                                         @Query("applyCarType") String applyCarType,
                                         @Query("areaCode") String areaCode,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize,
                                         @Query("companyId") String companyId,
                                         @Query("goodsName") String goodsName
    );



    /*--------租赁公司*/
    @GET("api/svcCompany/getLeaseCompany ")
    Observable<BaseResponse<List<ServiceHomeCompanyQueryBean.DataBean>>> getHomeCompany(@Query("areaCode") String areaCode, @Query("companyName") String companyName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);




    /**
     * Only paging is sent. The element type is the same as getHomeCompany's, so both results can
     * be handled alike.
     */
    @GET("api/getrecommendgoods")
    Observable<BaseResponse<List<ServiceHomeCompanyQueryBean.DataBean>>> recommendation(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * Takes the same area, name and paging parameters as getHomeCompany, on a different path and
     * with HotelBean items.
     */
    @GET("api/svcCompany/getHotel")
    Observable<BaseResponse<List<HotelBean.DataBean>>> getHotelEx(@Query("areaCode") String areaCode, @Query("companyName") String companyName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Takes its input as a request body rather than query parameters, unlike getHotelEx above.
     */
    @POST("api/svcHotelManagement/selectSvcHotelManagementList")
    Observable<BaseResponse<List<HotelDetailBean.DataBean>>> selectSvcHotelManagementList(@Body RequestBody p);


    /*-------------------------服务车辆 在线预订 ----------------*/

    /*司机列表*/
    @GET("api/svcDriver/getOptionalDriver")
    Observable<BaseResponse<List<DriverSelectBean2.DataBean>>> getOptionalDriver(@Query("svcCompanyId") String svcCompanyId,
                                                                                 @Query("startTime") String startTime,
                                                                                 @Query("endTime") String endTime,
                                                                                 @Query("pageNo") int pageNo,
                                                                                 @Query("pageSize") int pageSize);
    /*-------------------------服务车辆 ----------------*/


    /*车辆列表*/
    @GET("api/svccar/getOptionalCar")
    Observable<BaseResponse<List<CarDetaiBean>>> getOptionalCar(@Query("svcCompanyId") String companyId,
                                                                @Query("startTime") String startTime,
                                                                @Query("endTime") String endTime,
                                                                @Query("carBrand") String carBrand,
                                                                @Query("minRent") String minRent,
                                                                @Query("maxRent") String maxRent,
                                                                @Query("carSeries") String carSeries,
                                                                @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("isHaveDriver") String isHaveDriver,
                                                                @Query("isHour") String isHour,
                                                                @Query("isDay") String isDay,
                                                                @Query("isMonth") String isMonth,
                                                                @Query("minYears") String minYears,
                                                                @Query("maxYears") String maxYears,
                                                                @Query("minYear") String minYear,
                                                                @Query("maxYear") String maxYear);


    /**
     * GetFlowDesign sends two query parameters, and these overloads add isLd and, here, orgType.
     * The boolean is written as "true" or "false", and a null orgType is left out, so
     * getFlowDesign(id, c, null, true) sends the same query as the three-argument form.
     */
    @GET("api/Manage/Approve/GetFlowDesign")
    Observable<BaseResponse<GetFlowDesign_Bean.RespInfoBean>> getFlowDesign(@Query("spApprovalInfoId") String approvalInfoId,
                                                                            @Query("isChecked") String isChecked,
                                                                            @Query("orgType") String orgType,
                                                                            @Query("isLd")boolean isLd);
    /**
     * Java picks the overload by argument count, and Retrofit parses each method's annotations
     * separately, so the two are independent request definitions.
     */
    @GET("api/Manage/Approve/GetFlowDesign")
    Observable<BaseResponse<GetFlowDesign_Bean.RespInfoBean>> getFlowDesign(@Query("spApprovalInfoId") String approvalInfoId,
                                                                            @Query("isChecked") String isChecked,
                                                                            @Query("isLd")boolean isLd);

    /*-------------------------服务车辆 在线预订 ----------------*/

}
