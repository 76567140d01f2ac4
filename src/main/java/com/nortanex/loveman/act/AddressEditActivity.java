/*
 * Lets the user edit a delivery contact and pick a province, city and district on three linked
 * wheels, then stores names and codes in AppPrefs on save. Region data is parsed once from the
 * province.xml asset into static arrays and name-to-code maps. Every instance and the static
 * code-to-name lookups share that data. Turning the province wheel rebuilds the city wheel, which
 * rebuilds the district wheel, and each change rewrites the region text. initViews must call
 * loadAddressData before it touches the wheels, because their adapters and index searches read the
 * static data.
 */
package com.nortanex.loveman.act;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.ui.address.model.AddressXmlHandler;
import com.nortanex.loveman.ui.address.model.CityBean;
import com.nortanex.loveman.ui.address.model.DistrictBean;
import com.nortanex.loveman.ui.address.model.ProvinceBean;
import com.nortanex.loveman.ui.wheel.widget.OnWheelChangedListener;
import com.nortanex.loveman.ui.wheel.widget.WheelView;
import com.nortanex.loveman.ui.wheel.widget.adapters.ArrayWheelAdapter;
import com.nortanex.loveman.util.AppPrefs;
import com.nortanex.loveman.util.FormatUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.tsz.afinal.annotation.view.ViewInject;

public class AddressEditActivity extends BaseTitleActivity implements
		OnWheelChangedListener {

    public static final String ADDRESS_KEY = "ADDRESS";

    @ViewInject(id = R.id.name_edit_text)
    private EditText nameInput;

    @ViewInject(id = R.id.phone_edit_text)
    private EditText phoneInput;

    @ViewInject(id = R.id.region_edit_text)
    private EditText regionInput;

    @ViewInject(id = R.id.address_edit_text)
    private EditText detailInput;

    @ViewInject(id = R.id.region_layout)
    LinearLayout regionLayout;

	@ViewInject(id = R.id.name)
	private WheelView provinceWheel;

	@ViewInject(id = R.id.city)
	private WheelView cityWheel;

	@ViewInject(id = R.id.ida)
	private WheelView districtWheel;

	/**
	 * Stays null until loadAddressData fills it; a non-empty array is the guard that stops the
	 * asset being parsed again.
	 */
	static protected String[] provinceNames;

	/**
	 * City names are stored in the same order as that province's CityBean list, so a city wheel
	 * index is also an index into getCityList.
	 */
	static protected Map<String, String[]> cityNamesByProvince = new HashMap<String, String[]>();

    /**
     * The code maps are keyed by name. A name that appears under more than one parent keeps only
     * the code parsed last.
     */
    protected static Map<String, String> provinceCodes = new HashMap<String, String>();
    
    protected static Map<String, String> cityCodes = new HashMap<String, String>();
    
    protected static Map<String, String> districtCodes = new HashMap<String, String>();

	// 所有省
	protected static List<ProvinceBean> provinceList = new ArrayList<ProvinceBean>();

	// 当前省的名称
	protected String selectedProvince;

	// 当前市的名称
	protected String selectedCity;

	// 当前区的名称
	protected String selectedDistrict = "";

    /**
     * Codes are saved next to the names. selectedDistrictCode becomes null when the chosen city
     * has no districts.
     */
    protected String selectedProvinceCode = "";

    protected String selectedCityCode = "";

    protected String selectedDistrictCode = "";

	@Override
	protected void handleRight() {
		// The fields are checked in order, and the first empty one shows its toast and stops the
		// save. Nothing is stored unless all four are filled.
		if (FormatUtils.isEmpty(nameInput.getText().toString())) {
			showToast("请输入收货人");
		} else if (FormatUtils.isEmpty(phoneInput.getText().toString())) {
			showToast("请输入手机号码");
		} else if (FormatUtils.isEmpty(regionInput.getText().toString())) {
			showToast("请选择省市区");
		} else if (FormatUtils.isEmpty(detailInput.getText().toString())) {
			showToast("请输入详细地址");
		} else {
			// Province, city and district come from the selected fields set by the wheel handlers,
			// not from the region text, which is display only.
			AppPrefs.saveName(nameInput.getText().toString());
			AppPrefs.savePhone(phoneInput.getText().toString());
			AppPrefs.saveProvince(selectedProvince);
			AppPrefs.saveCity(selectedCity);
			AppPrefs.saveDistrict(selectedDistrict);
			AppPrefs.saveProvinceCode(selectedProvinceCode);
			AppPrefs.saveCityCode(selectedCityCode);
			AppPrefs.saveDistrictCode(selectedDistrictCode);
			AppPrefs.saveAddress(detailInput.getText().toString());
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_address_edit_act);
		setTitleText("收货信息");
		setRightText("保存");

		initViews();
	}
	
	/**
	 * Makes sure the data is loaded, then scans the name-to-code map for the first entry whose
	 * code matches. Returns null for a null code or no match.
	 */
	public static String getProvinceNameByCode(Context context, String code) {
	    loadAddressData(context);
        if (code != null) {
            for (String s : provinceCodes.keySet()) {
                if (code.equals(provinceCodes.get(s))) {
                    return s;
                }
            }
        }
        return null;
    }

	private void initViews() {
	    
	    // Fields are prefilled only when a name was saved before. The region text joins province,
	    // city and district with no separator.
	    if (AppPrefs.getName() != null) {
	        nameInput.setText(AppPrefs.getName());
	        phoneInput.setText(AppPrefs.getPhone());
	        regionInput.setText(AppPrefs.getProvince() + AppPrefs.getCity() + AppPrefs.getDistrict());
	        detailInput.setText(AppPrefs.getAddress());
	    }
	    
	    loadAddressData(this);

		// selectedProvince is still null on a new activity, so this seeds the selection with the
		// first province, its first city and that city's first district.
		initDefaultSelection();

		// 添加change事件
		provinceWheel.addChangingListener(this);

		// 添加change事件
		cityWheel.addChangingListener(this);

		// 添加change事件
		districtWheel.addChangingListener(this);

		// 设置可见条目数量

		provinceWheel
				.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
	
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		
		selectedCity = AppPrefs.getCity();
		// Builds the city and district wheels for the province at the wheel's current index and
		// overwrites the selected fields and the region text.
		onProvinceChanged();
		onCityChanged();
		
		int province = -1;
		int city = -1;
		int dis = -1;
		
        // set default selection
        int provinceIndex = 0;
        // Nested search by the saved codes: province index, then city index inside that province,
        // then district index inside that city. For example, a saved province 3rd in the list with
        // a saved city 2nd in it gives province=2 and city=1. Any level not found leaves its index
        // at -1.
        for (ProvinceBean next: provinceList) {
            if (next.getCode().equals(AppPrefs.getProvinceCode())) {
                province = provinceIndex;
                
                int cityIndex = 0;
                for (CityBean cityBean : next.getCityList()) {
                    if (cityBean.getCode().equals(AppPrefs.getCityCode())) {
                        city = cityIndex;
                        int districtIndex = 0;
                        for (DistrictBean districtBean : cityBean.getDistrictList()) {
                            if (districtBean.getCode().equals(AppPrefs.getDistrictCode())) {
                                dis = districtIndex;
                                break;
                            } 
                            districtIndex++;
                        }
                        break;
                    }
                    cityIndex++;
                }
                
                break;
            }
            provinceIndex++;
        }

        // Only indexes the search found are applied, in province, city, district order. If
        // setCurrentItem notifies the changing listener, a province change resets the lower wheels
        // to 0 before their own index is set.
        if (province >= 0) {
            provinceWheel.setCurrentItem(province, false);
        }
        
        if (city >= 0) {
            cityWheel.setCurrentItem(city, false);
        }
        
        if (dis >= 0) {
            districtWheel.setCurrentItem(dis, false);
        }
        
		// The picker starts hidden. TYPE_NULL blocks typed input, so the region field only shows
		// text set by the wheel handlers.
		regionLayout.setVisibility(View.INVISIBLE);
		regionInput.setInputType(InputType.TYPE_NULL);
		regionInput.setOnFocusChangeListener(new AddressFocusListener(this));
	}

	public static void loadAddressData(Context context) {
	    // Loads lazily, once per process. If parsing throws, the error is only printed, and
	    // provinceNames may stay null so a later call tries again.
	    if (provinceNames == null || provinceNames.length <= 0) {
        // 初始化省市区数据
        AssetManager assetManager = context.getAssets();
        try {
            InputStream input = assetManager.open("province.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            AddressXmlHandler xmlParseHandler = new AddressXmlHandler();
            parser.parse(input, xmlParseHandler);
            input.close();
            
            // provinceNames[i] and provinceList[i] describe the same province; currentCityBean
            // relies on this match between wheel positions and bean positions.
            List<ProvinceBean> provinceList = xmlParseHandler.getProvinceList();
            AddressEditActivity.provinceList = provinceList;
            provinceNames = new String[provinceList.size()];
            
            // 遍历所有省的数据
            for (int i = 0; i < provinceList.size(); i++) {
                provinceNames[i] = provinceList.get(i).getName();
                AddressEditActivity.provinceCodes.put(provinceList.get(i).getName(), provinceList.get(i).getCode());
                List<CityBean> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                // 遍历省下面的所有市的数据
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();
                    AddressEditActivity.cityCodes.put(cityList.get(j).getName(), cityList.get(j).getCode());
                    List<DistrictBean> districtList = cityList.get(j).getDistrictList();
                    // 遍历市下面所有区/县的数据
                    for (int k = 0; k < districtList.size(); k++) {
                        // 区/县的编码，保存到districtCodes
                        AddressEditActivity.districtCodes.put(districtList.get(k).getName(), districtList.get(k).getCode());
                    }
                }
                // 省-市的数据，保存到cityNamesByProvince
                cityNamesByProvince.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
	   }
	}

    /**
     * Same lookup as getProvinceNameByCode, over the city code map.
     */
    public static String getCityNameByCode(Context context, String code) {
        loadAddressData(context);
        if (code != null) {
            for (String s : cityCodes.keySet()) {
                if (code.equals(cityCodes.get(s))) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getProvinceNameByCode, over the district code map.
     */
    public static String getDistrictNameByCode(Context context, String code) {
        loadAddressData(context);
        if (code != null) {
            for (String s : districtCodes.keySet()) {
                if (code.equals(districtCodes.get(s))) {
                    return s;
                }
            }
        }
        return null;
    }
	
	/**
	 * Maps the wheel index to a name and a code, then swaps in that province's city names. If
	 * there are none, a single blank entry is used so the wheel is never empty. The city wheel is
	 * reset to 0 and the change cascades to the districts.
	 */
	private void onProvinceChanged() {
		int pCurrent = provinceWheel.getCurrentItem();
		selectedProvince = provinceNames[pCurrent];
        selectedProvinceCode = provinceCodes.get(selectedProvince);
        String[] cities = cityNamesByProvince.get(selectedProvince);
		if (cities == null) {
			cities = new String[] { "" };
		}

		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
		cityWheel.setCurrentItem(0);
		onCityChanged();
	}

	private void onCityChanged() {
		int cCurrent = cityWheel.getCurrentItem();
		// cCurrent indexes the same array just given to the city wheel, so the name and the
		// CityBean fetched below refer to the same city.
		selectedCity = cityNamesByProvince.get(selectedProvince)[cCurrent];
		CityBean cityBean = currentCityBean();
        selectedCityCode = cityBean.getCode();
		List<DistrictBean> districts = cityBean.getDistrictList();
		String[] areas = new String[districts.size()];
		for (int k = 0; k < districts.size(); k++) {
			areas[k] = districts.get(k).getName();
		}

		// A city with no districts gets one blank entry, so selectedDistrict becomes "" and,
		// below, selectedDistrictCode becomes null.
		if (areas.length == 0) {
			areas = new String[] { "" };
		}
		districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
		districtWheel.setCurrentItem(0);
		
		selectedDistrict = areas[0];
        selectedDistrictCode = districts.isEmpty() ? null : districts.get(0).getCode();
        
        regionInput.setText(selectedProvince + selectedCity + selectedDistrict);
	}

	/**
	 * Reads both wheel positions against provinceList. This works because the name arrays follow
	 * the bean lists' order.
	 */
	private CityBean currentCityBean() {
		return provinceList.get(provinceWheel.getCurrentItem()).getCityList()
				.get(cityWheel.getCurrentItem());
	}

	/** Property setup for initial selection. */
	private void initDefaultSelection() {
		if (selectedProvince == null && provinceList != null) {
		    
			selectedProvince = provinceList.get(0).getName();
			selectedProvinceCode = provinceList.get(0).getCode();
			
			List<CityBean> cities = provinceList.get(0).getCityList();
			if (cities != null && !cities.isEmpty()) {
				selectedCity = cities.get(0).getName();
				selectedCityCode = cities.get(0).getCode();
				
				List<DistrictBean> districts = cities.get(0).getDistrictList();
				selectedDistrict = districts.get(0).getName();
                selectedDistrictCode = districts.get(0).getCode();
			}
		}
	}

	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		// Dispatches by wheel identity. The district branch uses newValue directly as an index
		// into the current city's district list.
		if (wheel == provinceWheel) {
			onProvinceChanged();
		} else if (wheel == cityWheel) {
			onCityChanged();
		} else if (wheel == districtWheel) {
			DistrictBean district = currentCityBean().getDistrictList().get(newValue);
			selectedDistrict = district.getName();
            selectedDistrictCode = district.getCode();
		}
		
		// Rewrites the region text after every change. For the province and city branches,
		// onCityChanged has already written it once.
		regionInput.setText(selectedProvince + selectedCity + selectedDistrict);
	}
}
