/*
 * Views are looked up by id in initViews, then the intent's DeviceID, TripID and type extras are
 * read into fields. initData either requests the trip from the server when type is "Report" or
 * takes the map in the mapData extra, and both paths end in showTripDetails, which writes every
 * row from the shared tripData map and starts asynchronous reverse-geocoding lookups for the start
 * and end points. onNewIntent repeats the same choice for an intent delivered to a running screen,
 * and the title bar's track button passes on whatever trip tripData holds when tapped.
 */
package com.example.ywt.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.common.util.NumberFormatUtils;
import app.core.common.util.TripFormatUtils;
import app.net.DownloadDialog;
import app.net.HttpCallback;
import org.json.JSONObject;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.view.CustomInputView;
import com.example.ywt.view.TitleBar;
import com.example.ywt.work.bean.SerializableMap;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Shows the statistics of one trip, read from a map passed in the intent, and resolves the start
 * and end coordinates to addresses. In "Report" mode it fetches the trip and shows it the same way.
 */
public class XingChengTongJiDetailActivity extends ThemeActivity {

	/**
	 * Filled by findViews; the rows stay empty until showTripDetails or a geocoding callback
	 * writes them.
	 */
	public RelativeLayout rootLayout;
	public TitleBar titleBar;
	public LinearLayout contentLayout;
	public CustomInputView openTimeView; // 打开时间
	public CustomInputView closeTimeView; // 关闭时间
	public CustomInputView travelTimeView; // 行车时间
	public CustomInputView fuelConsumptionView; // 燃油消耗量
	public CustomInputView distanceView;
	public CustomInputView maxSpeedView;
	public CustomInputView engineSpeedView;
	public CustomInputView coolantTemperatureView;
	public CustomInputView accelerationTimesView;
	public CustomInputView adtTimesView;
	public CustomInputView cumulativeTravelTimeView;
	public CustomInputView cumulativeDistanceView;
	public CustomInputView cumulativeFuelConsumptionView;

	public CustomInputView zoneTravelTimeView;
	public CustomInputView zoneDistanceView;
	public CustomInputView zoneFuelConsumptionView;

	public CustomInputView dTravelTimeView;
	public CustomInputView dDistanceView;
	public CustomInputView dFuelConsumptionView;

	public CustomInputView daiTravelTimeView;
	public CustomInputView daiFuelConsumptionView;

	public CustomInputView sharpTurnCountView;
	public CustomInputView overSpeedCountView;
	public CustomInputView hotCarTimeView;
	public CustomInputView rapidLaneChangeCountView;
	public CustomInputView startAddressView;
	public CustomInputView endAddressView;
	public CustomInputView urgentRefuelingCountView;

	public CustomInputView hTravelTimeView;

	public CustomInputView hDistanceView;

	public CustomInputView hFuelConsumptionView;

	public CustomInputView averageFuelConsumptionView;

	public String pendingText = "";

	/**
	 * Default to "" so the equals checks and the request body still work when an extra is missing.
	 */
	public String deviceId = "";
	public String tripId = "";
	public String reportType = "";

	/**
	 * Starts as an empty map; initData or onNewIntent replace it with the passed map, and a
	 * successful report replaces it with the first fetched trip, so every reader works on
	 * whichever map is current.
	 */
	public Map<String, Object> tripData = new HashMap<String, Object>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_trip_detail;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		// findViews must run first, since every later step writes to the fields it fills.
		findViews();
		loadIntentExtras(getIntent());
	}


	/**
	 * 读取intent中的参数
	 */
	public final void loadIntentExtras(Intent intent) {
		// Each extra is copied only when present, so on a new intent a missing extra keeps the
		// earlier value instead of clearing it.
		if (intent.hasExtra("DeviceID")) {
			deviceId = intent.getStringExtra("DeviceID");
		}
		if (intent.hasExtra("TripID")) {
			tripId = intent.getStringExtra("TripID");
		}
		if (intent.hasExtra("type")) {
			reportType = intent.getStringExtra("type");
		}
	}

	/**
	 * 轨迹按钮
	 */
	public final void initTrackButton() {
		// The listener reads tripData when it is clicked, not when it is set up. It therefore uses
		// the map that is current at that moment and needs deviceID, openDateTime and
		// closeDateTime in it; before a report has answered with a trip, a tap does nothing.
		titleBar.setRightButton("轨迹",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tripData.get("deviceID") == null) {
							return;
						}
						Intent intent = new Intent(
								XingChengTongJiDetailActivity.this,
								TrackActivity.class);
						intent.putExtra("tripDeviceID", tripData.get("deviceID")
								.toString());
						intent.putExtra("tripOpenTime", tripData
								.get("openDateTime").toString());
						intent.putExtra("tripCloseTime", tripData
								.get("closeDateTime").toString());
						startActivity(intent);
					}
				});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// "Report" is compared exactly, so any other or missing type takes the map branch.
		if (reportType.equals("Report")) {
			sendReport();
		} else {
			// This branch needs a mapData extra holding a SerializableMap; its map becomes
			// tripData and is shown at once.
			SerializableMap myMap = (SerializableMap) getIntent().getExtras()
					.getSerializable("mapData");
			tripData = myMap.getMap();
			showTripDetails();
		}
		initTrackButton();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);// the detail branch reads mapData from getIntent()
		loadIntentExtras(intent);
		// Unlike initData, this does not add the track button again; the listener added there
		// already reads the new tripData on each tap.
		if (reportType.equals("Report")) {
			sendReport();
		} else {
			SerializableMap myMap = (SerializableMap) getIntent().getExtras()
					.getSerializable("mapData");
			tripData = myMap.getMap();
			showTripDetails();
		}
	}

	public final void showTripDetails() {
		// Every key read in this method is used with toString directly, so the map must hold all
		// of them with non-null values; the address lookups started next finish after the rows
		// below are filled.
		titleBar.setTitle(this,tripData.get("carPlateNum").toString());
		// 起/终点地址解析
		resolveAddresses();
		openTimeView.getRightTextView().setText(
				tripData.get("openDateTime").toString());
		openTimeView.refresh();
		closeTimeView.getRightTextView().setText(
				tripData.get("closeDateTime").toString());
		closeTimeView.refresh();
		// TripFormatUtils turns the raw duration, fuel and distance strings into display text,
		// while speed, engine speed, temperature and counts are shown raw with a unit appended.
		travelTimeView.getRightTextView().setText(
				TripFormatUtils.formatDuration(tripData.get("travelTime").toString()));
		travelTimeView.refresh();
		fuelConsumptionView.getRightTextView().setText(
				TripFormatUtils.formatFuel(tripData.get("fuelConsumption").toString()));
		fuelConsumptionView.refresh();
		// Dividing both values by 1000 cancels out, so the result is fuel over distance times 100:
		// fuel 8000 and distance 100000 give 8 / 100 × 100 = 8, which NumberFormatUtils formats
		// before "L/100km" is appended.
		double bglyh = (Double.parseDouble(
				tripData.get("fuelConsumption").toString()) / 1000)
				/ (Double.parseDouble(
				tripData.get("distance").toString()) / 1000) * 100;
		// A zero distance gives an infinite ratio, or NaN with zero fuel, and both are shown as
		// "0L/100km".
		if (!Double.isInfinite(bglyh) && !Double.isNaN(bglyh)) {
			averageFuelConsumptionView.getRightTextView().setText(
					NumberFormatUtils.format(bglyh) + "L/100km");
		} else {
			averageFuelConsumptionView.getRightTextView()
					.setText("0L/100km");
		}

		averageFuelConsumptionView.refresh();

		distanceView.getRightTextView().setText(
				TripFormatUtils.formatDistance(tripData.get("distance").toString()));
		distanceView.refresh();
		maxSpeedView.getRightTextView()
				.setText(tripData.get("maxSpeed").toString() + "km/h");
		maxSpeedView.refresh();
		engineSpeedView.getRightTextView().setText(
				tripData.get("fullEngineSpeed").toString() + "r/min");
		engineSpeedView.refresh();
		coolantTemperatureView.getRightTextView().setText(
				tripData.get("mCoolTemperature").toString() + "度");
		coolantTemperatureView.refresh();
		accelerationTimesView.getRightTextView().setText(
				tripData.get("accelerationTimes").toString() + "次");
		accelerationTimesView.refresh();
		adtTimesView.getRightTextView().setText(
				tripData.get("adt").toString() + "次");
		adtTimesView.refresh();
		// The cumulative, h, zone, d and dai groups use the same formatters as the trip totals,
		// each reading its own keys from tripData; the dai group has no distance row.
		cumulativeTravelTimeView.getRightTextView().setText(
				TripFormatUtils.formatDuration(tripData.get("cTravelTime")
						.toString()));
		cumulativeTravelTimeView.refresh();
		cumulativeDistanceView.getRightTextView().setText(
				TripFormatUtils.formatDistance(tripData.get("cDistance")
						.toString()));
		cumulativeDistanceView.refresh();
		cumulativeFuelConsumptionView.getRightTextView().setText(
				TripFormatUtils.formatFuel(tripData.get("cFuelConsumption")
						.toString()));
		cumulativeFuelConsumptionView.refresh();

		hTravelTimeView.getRightTextView().setText(
				TripFormatUtils.formatDuration(tripData.get("hTravelTime")
						.toString()));
		hTravelTimeView.refresh();
		hDistanceView.getRightTextView().setText(
				TripFormatUtils.formatDistance(tripData.get("hDistance")
						.toString()));
		hDistanceView.refresh();
		hFuelConsumptionView.getRightTextView().setText(
				TripFormatUtils.formatFuel(tripData.get("hFuelConsumption")
						.toString()));
		hFuelConsumptionView.refresh();

		zoneTravelTimeView.getRightTextView().setText(
				TripFormatUtils.formatDuration(tripData.get("zTravelTime")
						.toString()));
		zoneTravelTimeView.refresh();
		zoneDistanceView.getRightTextView().setText(
				TripFormatUtils.formatDistance(tripData.get("zDistance")
						.toString()));
		zoneDistanceView.refresh();
		zoneFuelConsumptionView.getRightTextView().setText(
				TripFormatUtils.formatFuel(tripData.get("zFuelConsumption")
						.toString()));
		zoneFuelConsumptionView.refresh();

		dTravelTimeView.getRightTextView().setText(
				TripFormatUtils.formatDuration(tripData.get("dTravelTime")
						.toString()));
		dTravelTimeView.refresh();
		dDistanceView.getRightTextView().setText(
				TripFormatUtils.formatDistance(tripData.get("dDistance")
						.toString()));
		dDistanceView.refresh();
		dFuelConsumptionView.getRightTextView().setText(
				TripFormatUtils.formatFuel(tripData.get("dFuelConsumption")
						.toString()));
		dFuelConsumptionView.refresh();

		daiTravelTimeView.getRightTextView().setText(
				TripFormatUtils.formatDuration(tripData.get("daitravelTime")
						.toString()));
		daiTravelTimeView.refresh();
		daiFuelConsumptionView.getRightTextView().setText(
				TripFormatUtils.formatFuel(tripData.get("daiFuelConsumption")
						.toString()));
		daiFuelConsumptionView.refresh();

		// Counts are the raw value plus "次"; hotCarTime between them is a duration and goes
		// through formatDuration instead.
		sharpTurnCountView.getRightTextView().setText(
				tripData.get("sharpturnCount").toString() + "次");
		sharpTurnCountView.refresh();
		overSpeedCountView.getRightTextView().setText(
				tripData.get("overSpeed").toString() + "次");
		overSpeedCountView.refresh();
		hotCarTimeView.getRightTextView().setText(
				TripFormatUtils.formatDuration(tripData.get("hotCarTime")
						.toString()));
		hotCarTimeView.refresh();
		rapidLaneChangeCountView.getRightTextView().setText(
				tripData.get("rapidlaneChange").toString() + "次");
		rapidLaneChangeCountView.refresh();
		urgentRefuelingCountView.getRightTextView().setText(
				tripData.get("urgentreFueling").toString() + "次");
		urgentRefuelingCountView.refresh();
	}

	/**
	 * Walks addrList and sends each entry to the start row when its isStartup is "1" and to the
	 * end row otherwise, so several entries of one kind overwrite each other in the order their
	 * asynchronous answers arrive. A missing or empty list marks both rows 未知地点.
	 */
	public final void resolveAddresses() {
		List<Map<String, Object>> list;
		if (tripData.get("addrList") != null) {
			// Unchecked cast: addrList must be a list of maps, each holding isStartup, lttd and
			// lgtd.
			list = (List<Map<String, Object>>) tripData.get("addrList");
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).get("isStartup").toString().equals("1")) {
						// 起点
						String stratLat = list.get(i).get("lttd").toString();
						String stratLng = list.get(i).get("lgtd").toString();
						// The check compares text, so only a coordinate written exactly as "0"
						// counts as missing and shows 未知地点 without a lookup.
						if (!stratLat.equals("0") && !stratLng.equals("0")) {
							// A new GeocodeSearch is made for each entry, with its own listener
							// writing to the start row.
							GeocodeSearch geocoderSearch = new GeocodeSearch(
									this);
							geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
								@Override
								public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
									// A code of 1000 is treated as success: a non-empty formatted
									// address is shown, an empty result shows 地址解析失败, and any
									// other code shows 未知地点.
									if (i == 1000) {
										if (regeocodeResult != null
												&& regeocodeResult.getRegeocodeAddress() != null
												&& !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getFormatAddress())) {
											String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
											startAddressView.getCtenterTextView().setText(addressName);
											startAddressView.refresh();
										} else {
											startAddressView
													.getCtenterTextView().setText("地址解析失败");
											startAddressView.refresh();
										}
									} else {
										startAddressView.getCtenterTextView().setText("未知地点");
										startAddressView.refresh();
									}
								}

								@Override
								public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

								}


							});

							RegeocodeQuery query;
							// Latitude and longitude are parsed here, so non-numeric text throws
							// before any lookup; 200 is the search radius in metres and GPS tells
							// the service the point is given in GPS coordinates.
							query = new RegeocodeQuery(new LatLonPoint(
									Double.parseDouble(stratLat),
									Double.parseDouble(stratLng)), 200,
									GeocodeSearch.GPS);
							// Returns at once; the listener above writes the row when the answer
							// arrives.
							geocoderSearch.getFromLocationAsyn(query);

						} else {
							startAddressView.getCtenterTextView().setText("未知地点");
							startAddressView.refresh();
						}
					} else {
						// 终点
						String endLat = list.get(i).get("lttd").toString();
						String endLng = list.get(i).get("lgtd").toString();
						if (!endLat.equals("0") && !endLng.equals("0")) {
							GeocodeSearch geocoderSearch = new GeocodeSearch(
									this);
							geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
								@Override
								public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
									if (i == 1000) {
										if (regeocodeResult != null
												&& regeocodeResult.getRegeocodeAddress() != null
												&& !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getFormatAddress())) {
											String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
											endAddressView.getCtenterTextView().setText(addressName);
											endAddressView.refresh();
										} else {
											endAddressView
													.getCtenterTextView().setText("地址解析失败");
											endAddressView.refresh();
										}
									} else {
										endAddressView.getCtenterTextView().setText("未知地点");
										endAddressView.refresh();
									}
								}

								@Override
								public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

								}


							});

							RegeocodeQuery query;
							query = new RegeocodeQuery(new LatLonPoint(
									Double.parseDouble(endLat),
									Double.parseDouble(endLng)), 200,
									GeocodeSearch.GPS);
							geocoderSearch.getFromLocationAsyn(query);

						} else {
							endAddressView.getCtenterTextView().setText("未知地点");
							endAddressView.refresh();
						}
					}
				}
			} else {
				// An empty list and a missing list both set the two rows to 未知地点.
				endAddressView.getCtenterTextView().setText("未知地点");
				endAddressView.refresh();
				startAddressView.getCtenterTextView().setText("未知地点");
				startAddressView.refresh();
			}
		} else {
			endAddressView.getCtenterTextView().setText("未知地点");
			endAddressView.refresh();
			startAddressView.getCtenterTextView().setText("未知地点");
			startAddressView.refresh();
		}
	}
	/*
	 * 绑定id
	 */
	public final void findViews() {
		// Only the root layout uses findViewById directly; the rest go through findView and are
		// cast, so each id must exist with the type its field expects.
		rootLayout = findViewById(R.id.root_layout);
		titleBar = (TitleBar) findView(R.id.title_bar);
		contentLayout = (LinearLayout) findView(R.id.ll_item_layout);
		openTimeView = (CustomInputView) findView(R.id.cv_open_time);
		closeTimeView = (CustomInputView) findView(R.id.cv_close_time);
		travelTimeView = (CustomInputView) findView(R.id.cv_travel_time);
		fuelConsumptionView = (CustomInputView) findView(R.id.cv_fuel_consumption);
		distanceView = (CustomInputView) findView(R.id.cv_distance);
		maxSpeedView = (CustomInputView) findView(R.id.cv_max_speed);
		engineSpeedView = (CustomInputView) findView(R.id.cv_engine_speed);
		coolantTemperatureView = (CustomInputView) findView(R.id.cv_coolant_temperature);
		accelerationTimesView = (CustomInputView) findView(R.id.cv_acceleration_times);
		adtTimesView = (CustomInputView) findView(R.id.cv_adt_times);
		cumulativeTravelTimeView = (CustomInputView) findView(R.id.cv_cumulative_travel_time);
		cumulativeDistanceView = (CustomInputView) findView(R.id.cv_cumulative_distance);
		cumulativeFuelConsumptionView = (CustomInputView) findView(R.id.cv_cumulative_fuel_consumption);
		zoneTravelTimeView = (CustomInputView) findView(R.id.cv_zone_travel_time);
		zoneDistanceView = (CustomInputView) findView(R.id.cv_zone_distance);
		zoneFuelConsumptionView = (CustomInputView) findView(R.id.cv_zone_fuel_consumption);

		dTravelTimeView = (CustomInputView) findView(R.id.cv_d_travel_time);
		dDistanceView = (CustomInputView) findView(R.id.cv_d_distance);
		dFuelConsumptionView = (CustomInputView) findView(R.id.cv_d_fuel_consumption);

		daiTravelTimeView = (CustomInputView) findView(R.id.cv_dai_travel_time);
		daiFuelConsumptionView = (CustomInputView) findView(R.id.cv_dai_fuel_consumption);

		// 急转弯
		sharpTurnCountView = (CustomInputView) findView(R.id.cv_sharp_turn_count);
		// 超速次数
		overSpeedCountView = (CustomInputView) findView(R.id.cv_over_speed_count);
		// 热车时间
		hotCarTimeView = (CustomInputView) findView(R.id.cv_hot_car_time);
		// 急变道
		rapidLaneChangeCountView = (CustomInputView) findView(R.id.cv_rapid_lane_change_count);
		// 紧急补油
		urgentRefuelingCountView = (CustomInputView) findView(R.id.cv_urgent_refueling_count);

		// 行车距离
		hDistanceView = (CustomInputView) findView(R.id.cv_h_travel_distance);
		// 行车时间
		hTravelTimeView = (CustomInputView) findView(R.id.cv_h_time);
		// 燃油消耗
		hFuelConsumptionView = (CustomInputView) findView(R.id.cv_h_fuel_consumption);

		// 起点
		startAddressView = (CustomInputView) findView(R.id.cv_start_address);
		// 终点
		endAddressView = (CustomInputView) findView(R.id.cv_end_address);
		// 平均燃油消耗
		averageFuelConsumptionView = (CustomInputView) findView(R.id.cv_average_fuel_consumption);
	}

	/**
	 * Puts the device and trip ids into the parameter object, shows the loading indicator and fetches
	 * that trip (GetTrip), which is then shown like a passed map. Any exception raised here is only
	 * printed.
	 */
	public final void sendReport() {
		Gson gson = new Gson();
		JSONObject paramsJson = new JSONObject();
		try {
			// Both ids are sent as held, which is "" when the intent had no such extra.
			paramsJson.put("DeviceID", deviceId);
			paramsJson.put("TripID", tripId);
			gson.toJson(paramsJson);
			// The loading indicator is shown before subscribing and dismissed in onSuccess.
			ThemeActivity.showLoading(this);
			// The request body is the JSON text of the two ids, sent as UTF-8 application/json.
			DownloadDialog.bindActivityLifecycle(this, DownloadDialog.createApiService().GetTrip(RequestBody.create(
					MediaType.parse("application/json; charset=utf-8"), paramsJson.toString()))).subscribe(new HttpCallback<ResponseBody>() {
				@Override
				public void onSuccess(ResponseBody body) {
					dismissLoading();
					// TrackActivity.readTrips turns the body into a list of trip maps; only the
					// first is used, and an empty list leaves the screen as it was.
					List<Map<String, Object>> trips = TrackActivity.readTrips(body);
					if (!trips.isEmpty()) {
						// Replacing tripData also makes the track button open this trip.
						tripData = trips.get(0);
						showTripDetails();
					}
				}

				@Override
				public void showError(String msg) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
