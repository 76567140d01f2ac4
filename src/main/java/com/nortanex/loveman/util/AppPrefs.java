/*
 * Static wrapper around one private SharedPreferences file, "Love", which init opens and every
 * method then shares through the static prefs and editor fields. init must run first: until it
 * does, or if it fails, every save does nothing and every read returns its fallback (null, "", -99
 * or false). Most setters put and commit at once on the shared editor. saveProgressId and
 * saveStorePosition only stage their value, which reaches disk on the next commit by commitEdits
 * or any other save. The search list is flattened into a size key plus one numbered key per entry.
 */
package com.nortanex.loveman.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class AppPrefs {

	private static final String progressIdKey = "myprogressid";

	/**
	 * Exposes the raw preferences object, which is null before init or after an init that threw
	 * early.
	 */
	public static SharedPreferences getPrefs() {
		return prefs;
	}

	/**
	 * Only stages the value on the shared editor. The next commit made through this class persists
	 * it, and it is lost if no commit happens before the process ends.
	 */
	public static void saveProgressId(int id) {

		if (editor != null) {
			editor.putInt(progressIdKey, id);
		}

	}

	public static int getProgressId() {
		// Returns -99 both when the key is absent and when prefs is null, so callers cannot tell
		// those two cases apart.
		return prefs != null ? prefs.getInt(progressIdKey, -99) : -99;
	}

	public static final String dlldTab = "dlld";
	public static final String zxldTab = "zxld";
	public static final String mydldTab = "mydld";

	public static void saveResolution(int x, int y) {
		// Joins width and height with an asterisk: for example, 1080 and 1920 give "1080*1920",
		// which getResolution returns unparsed.
		String res = String.valueOf(x) + "*" + String.valueOf(y);
		if (editor != null) {
			editor.putString(resolutionKey, res);
			editor.commit();
		}
	}

	private static final String prefsFileName = "Love";
	protected static SharedPreferences prefs;
	/**
	 * A single editor is reused for every write, so puts from different methods pile up and are
	 * flushed together by whichever commit runs next.
	 */
	protected static SharedPreferences.Editor editor;

	/**
	 * The warning about calling edit() without a commit is suppressed because the editor is kept
	 * and committed later by the save methods.
	 */
	@SuppressLint("CommitPrefEdits")
	public static void init(Context mContext) {
		// Any exception is swallowed. If it is thrown before the assignments, prefs and editor
		// keep their earlier values (null on a first call), and the save methods then skip their
		// writes.
		try {
			prefs = mContext.getSharedPreferences(prefsFileName,
					Context.MODE_PRIVATE);
			// A second call to init replaces both fields, so puts still uncommitted on the old
			// editor are dropped.
			editor = prefs.edit();
		} catch (Exception e) {

		}
	}

	public static final boolean debugEnabled = true;

	private static final String storePositionKey = "setting_store_position";

	/**
	 * Stages the value without committing, like saveProgressId.
	 */
	public static void saveStorePosition(String position) {
		if (editor != null) {
			editor.putString(storePositionKey, position);
		}
	}

	public static String getStorePosition() {
		// Falls back to an empty string, unlike most getters here, which fall back to null.
		return prefs == null ? "" : prefs.getString(storePositionKey, "");
	}

	private static final String mlStateKey = "mlstate";


	private static final String mallBannerKey = "mallbanner";

	/**
	 * Writes an empty string and commits, then writes the URL and commits again, so the key
	 * briefly holds "" on disk before taking its final value.
	 */
	public static void saveMallBanner(String mallbannerURL) {
		if (editor != null) {
			editor.putString(mallBannerKey, "");
			editor.commit();
			editor.putString(mallBannerKey, mallbannerURL);
			editor.commit();
		}
	}

	public static String getMallBanner() {
		return prefs != null ? prefs.getString(mallBannerKey, null) : null;
	}

	private static final String mallEntranceKey = "mallentrance";

	public static void saveMallEntrance(String mallentranceUrl) {
		if (editor != null) {
			// Each single-key saver below follows this pattern of put then immediate commit, and
			// that commit also flushes anything staged by saveProgressId or saveStorePosition.
			editor.putString(mallEntranceKey, mallentranceUrl);
			editor.commit();
		}
	}

	public static String getMallEntrance() {
		return prefs != null ? prefs.getString(mallEntranceKey, null) : null;
	}

	private static final String mallTalkKey = "malltalk";

	public static void saveMallTalk(String malltalkUrl) {
		if (editor != null) {
			editor.putString(mallTalkKey, malltalkUrl);
			editor.commit();
		}
	}

	public static String getMallTalk() {
		return prefs != null ? prefs.getString(mallTalkKey, null) : null;
	}

	private static final String mallSaleKey = "mallsale";

	public static void saveMallSale(String mallsaleUrl) {
		if (editor != null) {
			editor.putString(mallSaleKey, mallsaleUrl);
			editor.commit();
		}
	}

	public static String getMallSale() {
		return prefs != null ? prefs.getString(mallSaleKey, null) : null;
	}

	private static final String bannerAreaKey = "bannerarea";

	public static void saveBannerArea(String bannerAreaUrl) {
		if (editor != null) {
			editor.putString(bannerAreaKey, bannerAreaUrl);
			editor.commit();
		}
	}

	public static String getBannerArea() {
		return prefs != null ? prefs.getString(bannerAreaKey, null) : null;
	}

	private static final String allBuyKey = "allbuy";

	public static void saveAllBuy(String allBuyUrl) {
		if (editor != null) {
			editor.putString(allBuyKey, allBuyUrl);
			editor.commit();
		}
	}

	public static String getAllBuy() {
		return prefs != null ? prefs.getString(allBuyKey, null) : null;
	}

	private static final String timeLimitedBuyKey = "timelimitedbuy";

	public static void saveTimeLimitedBuy(String timeLimitedBuyUrl) {
		if (editor != null) {
			editor.putString(timeLimitedBuyKey, timeLimitedBuyUrl);
			editor.commit();
		}
	}

	public static String getTimeLimitedBuy() {
		return prefs != null ? prefs.getString(timeLimitedBuyKey, null) : null;
	}


	private static final String sortBannerKey = "sortbanner";

	public static void saveSortBanner(String sortBannerUrl) {
		if (editor != null) {
			// Same two-step write as saveMallBanner: an empty value is committed before the real
			// one.
			editor.putString(sortBannerKey, "");
			editor.commit();
			editor.putString(sortBannerKey, sortBannerUrl);
			editor.commit();
		}
	}

	public static String getSortBanner() {
		return prefs != null ? prefs.getString(sortBannerKey, null) : null;
	}

	private static final String searchListKey = "searchlist";
	private static final String searchListSizeKey = "searchlistsize";

	/**
	 * Rebuilds the list from the size key and the numbered keys: a stored size of 2 reads
	 * searchlist0 and searchlist1. Returns null when init has not run, and an empty list when the
	 * size is 0 or missing.
	 */
	public static ArrayList<String> getSearchList() {
		ArrayList<String> list = null;
		int size;
		if (prefs != null) {
			size = prefs.getInt(searchListSizeKey, 0);
			list = new ArrayList<String>();
		} else {
			return list;
		}

		if (size == 0) {
			return list;
		}

		for (int i = 0; i < size; i++) {
			// A numbered key that is missing comes back as null, so the list can contain nulls
			// while keeping the stored size.
			list.add(prefs.getString(searchListKey + i, null));
		}
		return list;
	}

	/**
	 * Stores the size first, then writes keys 0 to size-1, all in one commit. A null list throws
	 * NullPointerException once init has run.
	 */
	public static void saveSearchList(ArrayList<String> list) {
		if (editor != null) {
			if (list.size() == 0) {
				// For an empty list, every numbered key counted by the previous size is removed
				// and the size is set to 0.
				int oldSize = prefs.getInt(searchListSizeKey, 0);
				for (int i = 0; i < oldSize; i++) {
					editor.remove(searchListKey + i);
				}
				editor.putInt(searchListSizeKey, 0);
				editor.commit();
				return;
			}
			editor.putInt(searchListSizeKey, list.size());
			// A shorter list leaves older entries beyond its size on disk: saving 2 items over 5
			// keeps searchlist2 to searchlist4. getSearchList never reads them because it stops at
			// the stored size.
			for (int i = 0; i < list.size(); i++) {
				// The editor applies removals before puts at commit, so the key still ends up
				// holding the new entry.
				editor.remove(searchListKey + i);
				editor.putString(searchListKey + i, list.get(i));
			}
			editor.commit();
		} else {
			return;
		}
	}

	private static final String resolutionKey = "resolution";

	public static String getResolution() {
		// Returns the "x*y" string written by saveResolution, or null if none was saved.
		return prefs != null ? prefs.getString(resolutionKey, null) : null;
	}

	private static final String nameKey = "name";

	public static void saveName(String name) {
		if (editor != null) {
			editor.putString(nameKey, name);
			editor.commit();
		}
	}

	public static String getName() {
		return prefs != null ? prefs.getString(nameKey, null) : null;
	}

	/**
	 * Has the same value, "phone", as phoneKey, so savePhone/getPhone and
	 * savePhoneNumber/getPhoneNumber read and write one shared entry.
	 */
	private static final String phoneValueKey = "phone";

	public static void savePhone(String phone) {
		if (editor != null) {
			editor.putString(phoneValueKey, phone);
			editor.commit();
		}
	}

	public static String getPhone() {
		return prefs != null ? prefs.getString(phoneValueKey, null) : null;
	}

	/**
	 * Clears the file through the shared editor and returns the result of commit. Before init it
	 * returns false and writes nothing.
	 */
	public static boolean clearAll() {

		if (editor != null) {
			editor.clear();
			return editor.commit();
		}

		return false;
	}

	/**
	 * Flushes whatever is staged on the shared editor; this is how values from saveProgressId and
	 * saveStorePosition get persisted when no other save follows.
	 */
	public static boolean commitEdits() {

		if (editor != null) {
			return editor.commit();
		}

		return false;
	}

	private static final String provinceCodeKey = "provincecode";
	private static final String userInfoIdKey = "userInfoId";

	private static final String phoneKey = "phone";

	private static final String jumpKey = "jump";

	/**
	 * Province, city and district are each stored twice, as a code and as a name under separate
	 * keys. Each is saved independently, and nothing here keeps a code and its name in step.
	 */
	public static void saveProvinceCode(String provinceCode) {
		if (editor != null) {
			editor.putString(provinceCodeKey, provinceCode);
			editor.commit();
		}
	}

	public static String getProvinceCode() {
		return prefs != null ? prefs.getString(provinceCodeKey, null) : null;
	}

	private static final String cityCodeKey = "citycode";

	public static void saveCityCode(String cityCode) {
		if (editor != null) {
			editor.putString(cityCodeKey, cityCode);
			editor.commit();
		}
	}

	public static String getCityCode() {
		return prefs != null ? prefs.getString(cityCodeKey, null) : null;
	}

	private static final String districtCodeKey = "districtcode";

	public static void saveDistrictCode(String districtCode) {
		if (editor != null) {
			editor.putString(districtCodeKey, districtCode);
			editor.commit();
		}
	}

	public static String getDistrictCode() {
		return prefs != null ? prefs.getString(districtCodeKey, null) : null;
	}

	private static final String provinceKey = "province";

	public static void saveProvince(String province) {
		if (editor != null) {
			editor.putString(provinceKey, province);
			editor.commit();
		}
	}

	public static String getProvince() {
		return prefs != null ? prefs.getString(provinceKey, null) : null;
	}

	private static final String cityKey = "city";

	public static void saveCity(String city) {
		if (editor != null) {
			editor.putString(cityKey, city);
			editor.commit();
		}
	}

	public static String getCity() {
		return prefs != null ? prefs.getString(cityKey, null) : null;
	}

	private static final String districtKey = "district";

	public static void saveDistrict(String district) {
		if (editor != null) {
			editor.putString(districtKey, district);
			editor.commit();
		}
	}

	public static String getDistrict() {
		return prefs != null ? prefs.getString(districtKey, null) : null;
	}

	private static final String addressKey = "address";

	public static void saveAddress(String address) {
		if (editor != null) {
			editor.putString(addressKey, address);
			editor.commit();
		}
	}

	public static String getAddress() {
		return prefs != null ? prefs.getString(addressKey, null) : null;
	}

	/**
	 * Writes under the same "phone" key as savePhone, replacing whatever that method stored.
	 */
	public static void savePhoneNumber(String phoneNumber) {
		if (editor != null) {
			editor.putString(phoneKey, phoneNumber);
			editor.commit();
		}
	}

	public static String getPhoneNumber() {
		return prefs != null ? prefs.getString(phoneKey, null) : null;
	}

	public static void saveJump(String jumpUrl) {
		if (editor != null) {
			editor.putString(jumpKey, jumpUrl);
			editor.commit();
		}
	}

	public static String getJump() {
		return prefs != null ? prefs.getString(jumpKey, null) : null;
	}

	/** 收货地址的服务器id；地址只存在本地时为null */
	public static String getAddressId() {
		// Reads a literal key that no method in this class writes, so it returns null unless
		// another caller puts the entry through getPrefs or the protected editor.
		return prefs != null ? prefs.getString("addressId", null) : null;
	}
}
