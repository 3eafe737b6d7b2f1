/*
 * Lets the user pick an address, either from points of interest around the map centre or from
 * keyword suggestions, and returns it to the caller through setResult with the address, latitude,
 * longitude, province, city and area as extras. initMap wires the flow: the location client's
 * first fix centres the map, records province and city, and starts a reverse geocode. Each
 * finished map move also reverse-geocodes the new centre, and the results refill mPoiInfoList,
 * which the list adapter shares. In search mode, typed text asks the suggestion service for
 * matches inside mSelectCity and fills two parallel lists. acStateIsMap decides whether the map
 * panel or the search panel is shown and what both back paths do.
 */
package com.lormelor.hszxproject.ui.store.open.one

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.addapp.pickers.entity.City
import cn.addapp.pickers.entity.County
import cn.addapp.pickers.entity.Province

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.lormelor.hszxproject.R
import com.lormelor.hszxproject.utils.AddressPickTask
import com.lormelor.hszxproject.utils.KeyboardUtils
import com.lormelor.hszxproject.utils.PickerUtils
import com.lormelor.hszxproject.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_select_address_by_map.*

/**
 * 描述：百度地图选择地址
 */
class SelectAddressByMapActivity : AppCompatActivity() {
    // Built over the same mPoiInfoList instance, so clearing and refilling that list and then
    // calling notifyDataSetChanged is enough to refresh the rows.
    private lateinit var mPoiAdapter: PoiAdapter
    // City that limits suggestion searches; set by the first fix, the picker, the back restore and
    // onActivityResult, and unset until one of them runs.
    private lateinit var mSelectCity: String
    private lateinit var geoCoder: GeoCoder
    // Assigned only on the first location fix.
    private lateinit var locationLatLng: LatLng
    private lateinit var sugAdapter: ArrayAdapter<String>
    private lateinit var mSuggestionSearch: SuggestionSearch

    // The client reports a fix every 1000 ms; only the first one moves the map and seeds the
    // names.
    private var isFirstLoc = true //是否定位过
    private lateinit var mLocClient: LocationClient
    private lateinit var mCurrentMode: MyLocationConfiguration.LocationMode
    private lateinit var mBaiduMap: BaiduMap
    private lateinit var mContext: Context
    // Kept index-aligned with sugAdapter: row i of the dropdown is entry i here, so both are
    // always cleared and filled together.
    private var mSuggestionInfos: MutableList<SuggestionResult.SuggestionInfo> = ArrayList()
    private val REQUEST_CODE_CITY = 999
    // True while the map and POI list are shown, false while the search panel is shown.
    private var acStateIsMap = true
    private var mPoiInfoList = mutableListOf<PoiInfo>()

    // oldCitre and oldProvice are a snapshot from the first fix, restored when the toolbar back
    // leaves search mode.
    private var oldCitre: String = ""
    private var oldProvice: String = ""
    // These three names come from the latest reverse geocode, fix, picker or suggestion, whichever
    // ran last, and go into the result extras.
    private var provinceName: String = ""
    private var cityName: String = ""
    private var areaName: String = ""
    // Counts touch events on the search field; see the touch listener.
    private var count = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address_by_map)
        mContext = this@SelectAddressByMapActivity
        //返回按钮
        mImgBack.setOnClickListener {
            // In search mode this restores the map panel, the back icon and the city and province
            // from the first fix, discarding any picker choice; on the map it cancels the screen.
            if (!acStateIsMap) {
                //搜索界面
                mImgBack.setImageResource(R.mipmap.fanhui_heise)
                KeyboardUtils.hideKeyboard(mEtJiedaoName)
                mLlMap.visibility = View.VISIBLE
                mLlSearch.visibility = View.GONE
                acStateIsMap = true
                mSelectCity = oldCitre
                provinceName = oldProvice
                mTvSelectedCity.text = mSelectCity
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        //点击搜索
        mEtJiedaoName.setOnTouchListener { _, _ ->
            count++
            if (count == 2) {
                // The listener gets every MotionEvent of a tap, at least down and up, so the
                // switch to search mode runs on every second event, roughly once per tap.
                if (acStateIsMap) {
                    mImgBack.setImageResource(R.mipmap.run_gift_show_cancel)
                    mLlMap.visibility = View.GONE
                    mLlSearch.visibility = View.VISIBLE
                    acStateIsMap = false
                }
                count = 0
            }
            // Returning false leaves the event unconsumed, so the EditText still takes focus and
            // opens the keyboard.
            false
        }

        // Tapping the city label enters search mode first, then opens the province and city
        // picker.
        mTvSelectedCity.setOnClickListener {
            if (acStateIsMap) {
                mImgBack.setImageResource(R.mipmap.run_gift_show_cancel)
                mLlMap.visibility = View.GONE
                mLlSearch.visibility = View.VISIBLE
                acStateIsMap = false
            }
            selectProviceCity()
        }

        initMap()
    }

    /**
     * 选择省市区
     */
    private fun selectProviceCity() {
        PickerUtils.onAddressPicker1(this@SelectAddressByMapActivity, object : AddressPickTask.Callback {
            override fun onAddressInitFailed() {
                ToastUtil.showCente("数据初始失败!")
            }

            // The county is ignored; suggestions from the previous city are cleared because they
            // no longer match mSelectCity.
            override fun onAddressPicked(province: Province, city: City, county: County?) {
                mSelectCity = city.areaName
                provinceName = province.areaName
                mTvSelectedCity.text = mSelectCity

                mSuggestionInfos.clear()
                sugAdapter.clear()
                sugAdapter.notifyDataSetChanged()
            }
        })
    }

    // Order matters: geoCoder and mPoiAdapter are created before mLocClient.start(), since the
    // location callback and map moves call into them.
    private fun initMap() {
        mBaiduMap = mMap.map

        //设置地图的缩放比例
        val tagetMapStatusBuilder = MapStatus.Builder()
        // Starting zoom only; the first fix animates to zoom 18.
        tagetMapStatusBuilder.zoom(15f)
        val updateMapStatus = MapStatusUpdateFactory.newMapStatus(tagetMapStatusBuilder.build())
        mBaiduMap.setMapStatus(updateMapStatus)

        //添加地图的图片改变的监听
        mBaiduMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {}
            override fun onMapStatusChangeStart(mapStatus: MapStatus?, i: Int) {}
            // Every finished pan or zoom, including the animation to the first fix,
            // reverse-geocodes the new centre so the POI list follows it.
            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                if (mapStatus?.target != null) {
                    geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(mapStatus.target))
                }
            }

            override fun onMapStatusChange(mapStatus: MapStatus?) {}
        })
        //定位
        mBaiduMap.isMyLocationEnabled = true
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL
        //地图方向设置
        mBaiduMap.setMyLocationConfigeration(MyLocationConfiguration(mCurrentMode, true, null))
        mLocClient = LocationClient(this)

        //地址转换，我们要的是反地理编码
        geoCoder = GeoCoder.newInstance()
        //获得反地址编码结果
        geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {}

            // A result with no poiList is ignored and the old rows stay. Otherwise province, city
            // and district are overwritten by the centre's, even if it lies outside mSelectCity.
            override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.poiList != null) {
                    provinceName = reverseGeoCodeResult.addressDetail.province
                    cityName = reverseGeoCodeResult.addressDetail.city
                    areaName = reverseGeoCodeResult.addressDetail.district
                    mPoiInfoList.clear()
                    mPoiInfoList.addAll(reverseGeoCodeResult.poiList)
                    mPoiAdapter.notifyDataSetChanged()
                }
            }
        })
        mPoiAdapter = PoiAdapter(mContext, mPoiInfoList)
        mLvResult.adapter = mPoiAdapter
        //点击地址列表
        mLvResult.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position indexes mPoiInfoList directly, which matches PoiAdapter.getItem since
                // both read the same list.
                val poiInfo = mPoiInfoList[position]
                val intent = Intent()
                // Latitude and longitude are Doubles; the caller reads the keys address, latitude,
                // longitude, provinceName, city and areaName.
                intent.putExtra("address", poiInfo.name)
                intent.putExtra("latitude", poiInfo.location.latitude)
                intent.putExtra("longitude", poiInfo.location.longitude)
                intent.putExtra("provinceName",provinceName)
                intent.putExtra("city",cityName)
                intent.putExtra("areaName", areaName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        //地址联想的sdk
        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener {
            // On a null result the lists are left as they were, but notify still runs, so old
            // suggestions remain visible.
            override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
                if (suggestionResult != null && suggestionResult.allSuggestions != null) {
                    mSuggestionInfos.clear()
                    sugAdapter.clear()
                    suggestionResult.allSuggestions.forEach {
                        mSuggestionInfos.add(it)
                        // Row text is district followed by key, for example "Area" + "Street"
                        // gives "AreaStreet"; the same string is returned as the address on click.
                        sugAdapter.add(it.district + it.key)
                    }
                }
                sugAdapter.notifyDataSetChanged()
            }
        })
        //定位的监听
        mLocClient.registerLocationListener(object : BDLocationListener {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location != null && mBaiduMap != null) {
                    val locData = MyLocationData.Builder()
                        .accuracy(location.radius)
                        .direction(location.direction)
                        .latitude(location.latitude)
                        .longitude(location.longitude)
                        .build()
                    mBaiduMap.setMyLocationData(locData)
                    // Later fixes only move the my-location dot, so panning is not undone every
                    // second.
                    if (isFirstLoc) { //是否定位过
                        isFirstLoc = false
                        //创建一个地图状态更新的操作
                        val updateMapStatus = MapStatusUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 18f)
                        //更新地图的状态
                        mBaiduMap.animateMapStatus(updateMapStatus)
                        locationLatLng = LatLng(location.latitude, location.longitude)
                        // Fixes without address data give null names; the Elvis operators store
                        // empty strings instead.
                        provinceName = location.province ?: ""
                        mSelectCity = location.city ?: ""
                        areaName = location.district ?: ""
                        oldCitre = mSelectCity
                        oldProvice = provinceName
                        mTvSelectedCity.text = mSelectCity
                        //加载你的我的位置数据
                        val reverseGeoCode = ReverseGeoCodeOption()
                        reverseGeoCode.location(locationLatLng)
                        // Asks for POIs right away instead of waiting for the map animation to
                        // finish; the animation's finish triggers a second request for the same
                        // point.
                        geoCoder.reverseGeoCode(reverseGeoCode)
                    }
                }
            }
        })

        //定位的配置
        val option = LocationClientOption()
        //高精度定位
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setOpenGps(true)
        option.setIsNeedAddress(true)
        option.setIsNeedLocationDescribe(true)
        option.setIsNeedLocationPoiList(true)
        // Periodic fixes every 1000 ms keep coming until onDestroy stops the client.
        option.setScanSpan(1000)
        // Fixes are in Baidu's bd09ll system, the one the map and its POIs use, so all returned
        // coordinates share one system.
        option.setCoorType("bd09ll")
        mLocClient.locOption = option
        mLocClient.start()
        //地址联想的界面
        sugAdapter = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line)
        mLvSearch.adapter = sugAdapter
        mLvSearch.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same index as the clicked dropdown row, because both lists are filled in one
                // loop.
                val sugInfo = mSuggestionInfos[position]
                // Suggestions without a point are ignored and the screen stays open.
                if (sugInfo.pt == null) return

                val intent = Intent()
                intent.putExtra("address", sugInfo.district + sugInfo.key)
                intent.putExtra("latitude", sugInfo.pt.latitude)
                intent.putExtra("longitude", sugInfo.pt.longitude)
                // City and area come from the suggestion, but provinceName keeps whatever the
                // picker, fix or last geocode set.
                cityName  = sugInfo.city
                areaName  = sugInfo.district
                intent.putExtra("provinceName", provinceName)
                intent.putExtra("city",  cityName)
                intent.putExtra("areaName",  areaName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        //输入框的监听
        mEtJiedaoName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                try {
                    // Clearing the field sends no request and leaves the old suggestions shown.
                    if (cs.isNotEmpty()) {
                        // citylimit(true) restricts matches to mSelectCity; reading it before it
                        // is set throws, and the catch below swallows that.
                        val sugAdressOption = SuggestionSearchOption().citylimit(true).keyword(cs.toString()).city(mSelectCity)
                        mSuggestionSearch.requestSuggestion(sugAdressOption)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun afterTextChanged(arg0: Editable) {}
        })
    }

    override fun onPause() {
        super.onPause()
        // MapView must receive the activity's lifecycle calls to pause and resume its rendering.
        mMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMap.onResume()
    }

    // Stops periodic fixes, turns off the location layer, then releases the map view and both
    // search objects.
    override fun onDestroy() {
        super.onDestroy()
        // 退出时销毁定位
        mLocClient.stop()
        // 关闭定位图层
        mBaiduMap.isMyLocationEnabled = false
        mMap.onDestroy()
        geoCoder.destroy()
        mSuggestionSearch.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 with RESULT_OK is handled; null data keeps the current city, but
        // the suggestions are still cleared.
        if (requestCode == REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mSelectCity = data.getStringExtra("city")
            }
            mTvSelectedCity.text = mSelectCity
            mSuggestionInfos.clear()
            sugAdapter.clear()
            sugAdapter.notifyDataSetChanged()
        }
    }

    // Shows mPoiInfoList rows, reusing recycled views through a ViewHolder stored in the view tag.
    inner class PoiAdapter(private val context: Context, private val pois: List<PoiInfo>) : BaseAdapter() {

        private lateinit var linearLayout: LinearLayout

        override fun getCount(): Int {
            return pois.size
        }

        override fun getItem(position: Int): Any {
            return pois[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val holder: ViewHolder
            if (convertView == null) {
                // A null parent means the row layout's own layout params are dropped.
                convertView = LayoutInflater.from(context).inflate(R.layout.locationpois_item, null)
                linearLayout = convertView!!.findViewById(R.id.locationpois_linearlayout) as LinearLayout
                holder = ViewHolder(convertView)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            // Row 0 is the first POI of the latest reverse geocode and gets the highlighted icon
            // and colours; the others get the grey ones, set on every bind because views are
            // recycled.
            if (position == 0) {
                holder.iv_gps.setImageDrawable(resources.getDrawable(R.drawable.gps_orange))
                holder.locationpoi_name.setTextColor(Color.parseColor("#FF9D06"))
                holder.locationpoi_address.setTextColor(Color.parseColor("#FF9D06"))
            } else {
                holder.iv_gps.setImageDrawable(resources.getDrawable(R.drawable.gps_grey))
                holder.locationpoi_name.setTextColor(Color.parseColor("#4A4A4A"))
                holder.locationpoi_address.setTextColor(Color.parseColor("#7b7b7b"))
            }
            val p = pois[position]
            holder.locationpoi_name.text = p.name
            holder.locationpoi_address.text = p.address
            return convertView
        }

        inner class ViewHolder(view: View) {
            var iv_gps: ImageView = view.findViewById<View>(R.id.iv_gps) as ImageView
            var locationpoi_name: TextView = view.findViewById<View>(R.id.locationpois_name) as TextView
            var locationpoi_address: TextView = view.findViewById<View>(R.id.locationpois_address) as TextView
        }
    }

    // Hardware back swaps the panels like the toolbar back, but keeps the current icon, city and
    // province. Returning false without calling super keeps the activity open.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //如果所按下的是返回键
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (!acStateIsMap) {
                mLlMap.visibility = View.VISIBLE
                mLlSearch.visibility = View.GONE
                acStateIsMap = true
                //activity退出不了
                false
            } else {
                // On the map, back cancels the screen and consumes the key.
                setResult(Activity.RESULT_CANCELED)
                finish()
                true
            }
        } else super.onKeyDown(keyCode, event)

    }
}
