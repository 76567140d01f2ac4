/*
 * One screen edits a single profile field chosen by the "tag" intent extra: birthday (shown as an
 * age), sexual orientation, marriage status or region. initViewsByTag shows the matching layout
 * and, for birthday and region, fills up to three WheelView pickers; onWheelChanged then keeps
 * dependent wheels and the displayed value in step as the user scrolls. Option rows set
 * selectedOption in Click and post MSG_OPTION_SELECTED to handler. handleRight returns the choice
 * to the caller with RESULT_OK, under a tag-specific key plus "sel". Province and city names
 * loaded from the province.xml asset live in static fields shared by every instance.
 */
package com.nortanex.loveman.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.ui.address.model.AddressXmlHandler;
import com.nortanex.loveman.ui.address.model.CityBean;
import com.nortanex.loveman.ui.address.model.DistrictBean;
import com.nortanex.loveman.ui.address.model.ProvinceBean;
import com.nortanex.loveman.ui.wheel.widget.OnWheelChangedListener;
import com.nortanex.loveman.ui.wheel.widget.WheelView;
import com.nortanex.loveman.ui.wheel.widget.adapters.ArrayWheelAdapter;
import com.nortanex.loveman.ui.wheel.widget.adapters.NumericWheelAdapter;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 个人信息编辑：1.生日 2.婚恋情况 3.性取向 4.地区
 */
public class PersonaldataEditActivity extends BaseTitleActivity implements
		OnWheelChangedListener {
	/**
	 * Message code that Click sends to handler after an option row is picked.
	 */
	public static final int MSG_OPTION_SELECTED = 100;
	@ViewInject(id = R.id.birthdaylayout)
	private RelativeLayout birthdayLayout;
	@ViewInject(id = R.id.birthdaytext)
	private TextView birthdayText;
	// 婚恋
	@ViewInject(id = R.id.optionlayout)
	private RelativeLayout optionLayout;
	/**
	 * All four option rows route taps to Click; their text is replaced only for the marriage tag,
	 * otherwise the layout's own text stays.
	 */
	@ViewInject(id = R.id.risestatetxt, click = "Click")
	private TextView singleText;
	@ViewInject(id = R.id.inloveStatetxt, click = "Click")
	private TextView datingText;
	@ViewInject(id = R.id.inmarriageStatetxt, click = "Click")
	private TextView marriedText;
	@ViewInject(id = R.id.inwidowStatetxt, click = "Click")
	private TextView divorcedText;
	@ViewInject(id = R.id.state_about, click = "Click")
	private TextView marriageHintText;
	// 地址
	@ViewInject(id = R.id.adressEdittxt, click = "Click")
	private TextView addressText;
	@ViewInject(id = R.id.adress_mainlayout)
	private RelativeLayout addressLayout;
	@ViewInject(id = R.id.pickerarea)
	private LinearLayout wheelContainer;
	/**
	 * The three wheels serve as year, month and day for the birthday, and as province, city and
	 * district for the region.
	 */
	@ViewInject(id = R.id.passport)
	private WheelView primaryWheel;
	@ViewInject(id = R.id.idcard)
	private WheelView secondaryWheel;
	@ViewInject(id = R.id.certificate)
	private WheelView tertiaryWheel;

	/**
	 * Read from the "tag" extra in onCreate; each tag-driven method compares it with "age",
	 * "sexualorientation", "marriage" or "address", and an unmatched value leaves the views as
	 * laid out.
	 */
	private String tag;// 页面跳转过来的标签
	private int defaultYear = 1996;
	/**
	 * Zero-based like the month wheel's position, so 0 selects "01".
	 */
	private int defaultMonthIndex = 0;
	private int defaultDay = 1;
	/**
	 * 0 means no option chosen yet; 1 to 4 match the four option rows in the order Click checks
	 * them.
	 */
	private int selectedOption = 0;
	/**
	 * Text returned under "sel": the chosen option's label, the age, or the province and city
	 * string; it stays null if nothing was chosen.
	 */
	private String selectedValue;

	// 地址
	public static String[] provinceNames;
	/**
	 * Maps each province name to its city names in file order; loadProvinceData treats a non-empty
	 * map as already loaded.
	 */
	public static Map<String, String[]> cityNamesByProvince = new HashMap<String, String[]>();
	public static Map<String, String> provinceCodes = new HashMap<String, String>();
	/**
	 * Parsed province tree; currentCity indexes it with wheel positions, so it must keep the same
	 * order as provinceNames.
	 */
	private List<ProvinceBean> provinceList;

	public Handler handler = new PersonaldataEditHandler(this);
	protected String provinceName;
	protected String cityName;
	/**
	 * District fields start empty and change only when the third wheel moves.
	 */
	protected String districtName = "";
	protected String provinceCode = "";
	protected String cityCode = "";
	protected String districtCode = "";

	/**
	 * Returns whole years since birth as a string: the day difference plus one is divided by 365,
	 * rounded to two decimals, then truncated. A blank input, a future date or an unparsable
	 * string gives "0". Example: a birth 400 days ago gives t = 401, 401 / 365 = 1.0986, formatted
	 * "1.10", returned "1".
	 */
	@SuppressLint("SimpleDateFormat")
	public final static String calculateAge(String birth) {
		String age = "0";
		try {
			if (TextUtils.isEmpty(birth)) {
				return "0";
			} else {
				SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
				Date old = date.parse(birth);
				// Today is formatted and reparsed to drop the time of day, so both values fall at
				// midnight and the difference counts whole days.
				Date now = date.parse(date.format(new Date()));
				if (old.getTime() > now.getTime()) {
					return "0";
				} else {
					long t = (now.getTime() - old.getTime());
					t = t / (60 * 60 * 24 * 1000) + 1;
					// Locale.US keeps the decimal separator a dot, so the Double constructor can
					// parse the text on devices whose locale uses a comma.
					DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
					age = df.format(t / 365f);

					if (TextUtils.isEmpty(age)) {
						return "0";
					}
					Double d = new Double(age);
					age = String.valueOf(d.intValue());
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return age;
	}

	/**
	 * 根据年 月 获取对应的日
	 */
	private int getDaysInMonth(int year, int month) {
		boolean isleapyear = true;
		switch (year % 4) {
		case 0:
			isleapyear = true; // 为闰年
			break;
		default:
			isleapyear = false; // 为平年
			break;
		}
		int daysInMonth = 0;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysInMonth = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
		default:
			daysInMonth = 30;
			break;
		case 2:
			if (isleapyear)
				daysInMonth = 29;
			else
				daysInMonth = 28;
			break;
		}
		return daysInMonth;
	}

	private void initViewsByTag() {
		if (tag.equals("age")) {
			setTitleText("出生日期");
			birthdayLayout.setVisibility(View.VISIBLE);
			wheelContainer.setVisibility(View.VISIBLE);
			optionLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.GONE);
			// Birthday mode uses all three wheels, for year, month and day.
			setupBirthdayWheels();
		} else if (tag.equals("sexualorientation")) {
			setTitleText("性取向");
			birthdayLayout.setVisibility(View.GONE);
			// Orientation uses the option rows with the text given in the layout.
			wheelContainer.setVisibility(View.GONE);
			optionLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
		} else if (tag.equals("marriage")) {
			setTitleText("婚恋情况");
			birthdayLayout.setVisibility(View.GONE);
			wheelContainer.setVisibility(View.GONE);
			optionLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
			singleText.setText("单身");
			datingText.setText("恋爱中");
			marriedText.setText("已婚");
			divorcedText.setText("离异/丧偶");
			marriageHintText.setText("请选择您的婚恋情况");
		} else if (tag.equals("address")) {
			setTitleText("所在地");
			birthdayLayout.setVisibility(View.GONE);
			wheelContainer.setVisibility(View.VISIBLE);
			optionLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			// Region mode hides the third wheel, so only province and city are picked on screen.
			tertiaryWheel.setVisibility(View.GONE);

			// Province data must be loaded before the first wheel's adapter reads provinceNames.
			loadProvinceData();

			primaryWheel.addChangingListener(this);
			secondaryWheel.addChangingListener(this);
			tertiaryWheel.addChangingListener(this);

			primaryWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
					provinceNames));
			// 设置可见条数
			primaryWheel.setVisibleItems(7);
			secondaryWheel.setVisibleItems(7);
			tertiaryWheel.setVisibleItems(7);

			// Fills the city wheel for the first province, which in turn fills the district wheel.
			updateCityWheel();
			updateDistrictWheel();
		}
	}

	/**
	 * Reads the province at the first wheel's position, records its name and code, and refills the
	 * second wheel with that province's cities; a province without a city entry gets one blank
	 * item so the wheel is never empty. The city position is reset to 0 before districts are
	 * rebuilt, because the old position may not exist in the new list.
	 */
	private void updateCityWheel() {

		int pCurrent = primaryWheel.getCurrentItem();
		provinceName = provinceNames[pCurrent];
		provinceCode = provinceCodes.get(provinceName);
		String[] cities = cityNamesByProvince.get(provinceName);
		if (cities == null) {
			cities = new String[] { "" };
		}
		secondaryWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
				cities));
		secondaryWheel.setCurrentItem(0);
		updateDistrictWheel();
	}

	/**
	 * Rebuilds the day wheel as 1 to the month's length with two-digit padding; the current day
	 * position is not changed here.
	 */
	private void updateDayWheel(int year, int month) {
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,
				1, getDaysInMonth(year, month), "%02d");
		tertiaryWheel.setViewAdapter(numericWheelAdapter);
	}

	/**
	 * Looks up the city under the current province and city positions in provinceList; both wheels
	 * must show lists built from that same data.
	 */
	private CityBean currentCity() {
		return provinceList.get(primaryWheel.getCurrentItem()).getCityList()
				.get(secondaryWheel.getCurrentItem());
	}

	/**
	 * Records the selected city's name and code, lists its districts on the third wheel (one blank
	 * item when there are none), then resets the district position to 0. It relies on provinceName
	 * having been set by updateCityWheel or loadProvinceData.
	 */
	private void updateDistrictWheel() {
		int cCurrent = secondaryWheel.getCurrentItem();
		cityName = cityNamesByProvince.get(provinceName)[cCurrent];
		CityBean city = currentCity();
		cityCode = city.getCode();
		String[] areas = new String[city.getDistrictList().size()];
		for (int k = 0; k < areas.length; k++) {
			areas[k] = city.getDistrictList().get(k).getName();
		}
		if (areas.length == 0) {
			areas = new String[] { "" };
		}
		tertiaryWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
		tertiaryWheel.setCurrentItem(0);
	}

	/**
	 * Puts the radio-on icon at the right of the row matching selectedOption, clears it from the
	 * other rows and copies that row's text into selectedValue; a value outside 1 to 4 changes
	 * nothing.
	 */
	final void updateOptionDrawables() {
		Drawable imageDrawable = getResources().getDrawable(
				R.drawable.radioicon_on);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// natural size first.
		imageDrawable.setBounds(0, 0, imageDrawable.getMinimumWidth(),// 设置边界
				imageDrawable.getMinimumHeight());

		if (selectedOption == 1) {
			singleText.setCompoundDrawables(null, null, imageDrawable, null);
			datingText.setCompoundDrawables(null, null, null, null);
			marriedText.setCompoundDrawables(null, null, null, null);
			divorcedText.setCompoundDrawables(null, null, null, null);
			selectedValue = singleText.getText().toString();
		} else if (selectedOption == 2) {
			singleText.setCompoundDrawables(null, null, null, null);
			datingText.setCompoundDrawables(null, null, imageDrawable, null);
			marriedText.setCompoundDrawables(null, null, null, null);
			divorcedText.setCompoundDrawables(null, null, null, null);
			selectedValue = datingText.getText().toString();
		} else if (selectedOption == 3) {
			singleText.setCompoundDrawables(null, null, null, null);
			datingText.setCompoundDrawables(null, null, null, null);
			marriedText.setCompoundDrawables(null, null, imageDrawable, null);
			divorcedText.setCompoundDrawables(null, null, null, null);
			selectedValue = marriedText.getText().toString();
		} else if (selectedOption == 4) {
			singleText.setCompoundDrawables(null, null, null, null);
			datingText.setCompoundDrawables(null, null, null, null);
			marriedText.setCompoundDrawables(null, null, null, null);
			divorcedText.setCompoundDrawables(null, null, imageDrawable, null);
			selectedValue = divorcedText.getText().toString();
		}
	}

	/**
	 * Sets the year wheel to 1950 through the current year and the month wheel to 01 through 12,
	 * all cyclic, sizes the day wheel for the default year and month, then moves each wheel to the
	 * defaults. Positions are offsets: with defaultYear 1996 the year wheel starts at item 46,
	 * month at 0 and day at 0. Only the year and month wheels get the change listener here, so
	 * turning the day wheel alone does not update the age text.
	 */
	private void setupBirthdayWheels() {
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		int year = defaultYear;
		int month = defaultMonthIndex + 1;
		int day = defaultDay;
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,
				1950, curYear);
		primaryWheel.setViewAdapter(numericWheelAdapter);
		primaryWheel.setCyclic(true);

		primaryWheel.addChangingListener(this);
		NumericWheelAdapter numericMonthWheelAdapter = new NumericWheelAdapter(
				this, 1, 12, "%02d");
		secondaryWheel.setViewAdapter(numericMonthWheelAdapter);
		secondaryWheel.setCyclic(true);
		secondaryWheel.addChangingListener(this);
		// The day adapter exists before positions are set, so setCurrentItem(day - 1) has an item
		// to land on.
		updateDayWheel(year, month);
		tertiaryWheel.setCyclic(true);
		// 设置可见条数
		primaryWheel.setVisibleItems(7);
		secondaryWheel.setVisibleItems(7);
		tertiaryWheel.setVisibleItems(7);

		primaryWheel.setCurrentItem(year - 1950);
		secondaryWheel.setCurrentItem(month - 1);
		tertiaryWheel.setCurrentItem(day - 1);
	}

	/**
	 * Maps each option row to a number from 1 to 4, stores it in selectedOption and sends
	 * MSG_OPTION_SELECTED to handler; other view ids are ignored.
	 */
	public void Click(View view) {
		Intent i = new Intent();
		switch (view.getId()) {
		case R.id.risestatetxt:
			selectedOption = 1;
			handler.sendEmptyMessage(MSG_OPTION_SELECTED);
			break;
		case R.id.inloveStatetxt:
			selectedOption = 2;
			handler.sendEmptyMessage(MSG_OPTION_SELECTED);
			break;
		case R.id.inmarriageStatetxt:
			selectedOption = 3;
			handler.sendEmptyMessage(MSG_OPTION_SELECTED);
			break;
		case R.id.inwidowStatetxt:
			selectedOption = 4;
			handler.sendEmptyMessage(MSG_OPTION_SELECTED);
			break;
		default:
			break;
		}
	}

	/**
	 * Picks a sign name from a 1-based month and day: DayArr[month - 1] is the first day of the
	 * later sign in that month, so an earlier day steps back one entry. Example: month 1, day 10
	 * is below 20 and gives index 0; month 1, day 25 gives index 1. The array repeats its first
	 * name at index 12 so late December lands there; a month outside 1 to 12 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getZodiacSign(int month, int day) {
		String[] sign = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
				"狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
		int[] DayArr = { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22 };// 两个星座分割日

		int index = month;
		if (day < DayArr[month - 1]) {
			index = index - 1;
		}
		return sign[index];
	}

	/**
	 * Parses the province.xml asset with AddressXmlHandler, takes the first province, city and
	 * district as the starting selection, and fills the static name array, city map and code map
	 * in file order. Parsing runs only while the static city map is empty, and provinceList is
	 * assigned only when it runs. Any exception or error is printed and swallowed, keeping
	 * whatever was filled so far.
	 */
	protected void loadProvinceData() {
		if (cityNamesByProvince.keySet().size() > 0)
			return;
		AssetManager asset = getAssets();
		try {
			InputStream input = asset.open("province.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			AddressXmlHandler handler = new AddressXmlHandler();
			parser.parse(input, handler);
			input.close();
			provinceList = handler.getProvinceList();
			if (provinceList != null && !provinceList.isEmpty()) {
				provinceName = provinceList.get(0).getName();
				provinceCode = provinceList.get(0).getCode();
				List<CityBean> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					cityName = cityList.get(0).getName();
					cityCode = cityList.get(0).getCode();
					List<DistrictBean> districtList = cityList.get(0).getDistrictList();
					districtName = districtList.get(0).getName();
					districtCode = districtList.get(0).getCode();
				}
			}
			// Names keep list order so one wheel position indexes both provinceNames and
			// provinceList.
			provinceNames = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				provinceNames[i] = provinceList.get(i).getName();
				provinceCodes.put(provinceList.get(i).getName(), provinceList.get(i)
						.getCode());
				List<CityBean> cityList = provinceList.get(i).getCityList();

				String[] cityNames = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cityNames[j] = cityList.get(j).getName();
				}
				cityNamesByProvince.put(provinceList.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * In birthday mode a change resizes the day wheel for the new year and month, formats the
	 * three positions as yyyy-MM-dd and shows the computed age instead of the date. In region mode
	 * the wheel that moved decides which lists below it are rebuilt, and the summary text becomes
	 * province name followed by city name.
	 */
	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		if (tag.equals("age")) {
			updateDayWheel(primaryWheel.getCurrentItem() + 1950,
					secondaryWheel.getCurrentItem() + 1);
			// Positions are offsets plus padding: month position 2 becomes "03" and day position
			// 11 becomes "12".
			String ctime = ""
					+ (primaryWheel.getCurrentItem() + 1950)
					+ "-"
					+ (secondaryWheel.getCurrentItem() + 1 < 10 ? ("0" + (secondaryWheel
							.getCurrentItem() + 1)) : (secondaryWheel.getCurrentItem() + 1))
					+ "-"
					+ (tertiaryWheel.getCurrentItem() + 1 < 10 ? ("0" + (tertiaryWheel
							.getCurrentItem() + 1)) : (tertiaryWheel.getCurrentItem() + 1));
			birthdayText.setText(calculateAge(ctime));// 根据生日计算年龄
		} else if (tag.equals("address")) {
			if (wheel == primaryWheel) {
				updateCityWheel();
			} else if (wheel == secondaryWheel) {
				updateDistrictWheel();
			} else if (wheel == tertiaryWheel) {
				// newValue is the district position, indexing the same district list shown on the
				// third wheel.
				DistrictBean district = currentCity().getDistrictList().get(newValue);
				districtName = district.getName();
				districtCode = district.getCode();
			}
			addressText.setText(new StringBuilder(String.valueOf(this.provinceName)).append(cityName)
					.toString());
			selectedValue = addressText.getText().toString();
		}
	}

	/**
	 * Returns the edit with RESULT_OK: the age under "age", the option number under "msel" or
	 * "mmsel", or the province and city codes under "provice" and "city", plus selectedValue under
	 * "sel" in every case. An unpicked option is sent as "0".
	 */
	@Override
	protected void handleRight() {
		Intent _intent = new Intent();
		if (tag.equals("age")) { // 取属性上次年龄值
			// The age is whatever onWheelChanged last displayed, or the layout's text if no wheel
			// moved.
			selectedValue = birthdayText.getText().toString();
			_intent.putExtra("age", selectedValue);
		} else if (tag.equals("sexualorientation")) {
			_intent.putExtra("msel", "" + selectedOption);
		} else if (tag.equals("marriage")) {
			_intent.putExtra("mmsel", "" + selectedOption);
		} else if (tag.equals("address")) {
			_intent.putExtra("provice", provinceCode);
			_intent.putExtra("city", cityCode);
		}
		_intent.putExtra("sel", selectedValue);
		setResult(Activity.RESULT_OK, _intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personaldata_edit_activity);

		// tag must be read before initViewsByTag, which branches on it.
		tag = this.getIntent().getStringExtra("tag");
		setRightText("保存");

		initViewsByTag();
	}

}
