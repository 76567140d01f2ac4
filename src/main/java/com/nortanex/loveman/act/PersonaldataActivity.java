/*
 * Shows the signed-in user's profile and lets the user change age, emotional orientation, marriage
 * state, region and avatar, while nickname and sex stay read-only. onCreate parses the
 * province/city/district XML asset into lookup maps, then fills the views from the session's
 * UserInfoEntity, turning stored 1-based numbers into option text and region codes into names.
 * Tapping an editable row opens PersonaldataEditActivity with a "tag" extra and a request code
 * from 0 to 3. onActivityResult stores the returned submit value, updates the label and calls
 * updatePersonalData, which sends only the fields that are non-null. Avatar taps open
 * ImageGridActivity; the chosen image is scaled, written to the external cache dir and uploaded
 * through UploadPicRequest.
 */
package com.nortanex.loveman.act;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.common.ImageGridActivity;
import com.nortanex.loveman.act.login.UploadPicRequest;
import com.nortanex.loveman.act.me.UpdateUserInfoRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.ui.address.model.AddressXmlHandler;
import com.nortanex.loveman.ui.address.model.CityBean;
import com.nortanex.loveman.ui.address.model.DistrictBean;
import com.nortanex.loveman.ui.address.model.ProvinceBean;
import com.nortanex.loveman.util.FileNameGenerator;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.UserSession;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * user nick name 昵称 sexual 姓别 age 年龄 sexual orientation 情感取向 marriage state
 * 婚恋状态 area 地区
 * 
 */
public class PersonaldataActivity extends BaseTitleActivity {

    /**
     * {@link #onActivityResult(int, int, Intent)}
     * {@link #startActivityForResult(Intent, int)} 使用的标识
     **/
    private int requestCode;
    @ViewInject(id = R.id.headImage)
    ImageView headImage;
    /**
     * The click attribute names the public Click method below as the tap handler for each
     * annotated view, so renaming Click or changing its signature breaks every row.
     */
    @ViewInject(id = R.id.headLayout, click = "Click")
    private RelativeLayout headLayout;
    @ViewInject(id = R.id.nicknameLabelTv, click = "Click")
    private TextView nicknameLabel;
    @ViewInject(id = R.id.nicknameText, click = "Click")
    private TextView nicknameText;
    @ViewInject(id = R.id.sexLabelTv, click = "Click")
    private TextView sexLabel;
    @ViewInject(id = R.id.sexText, click = "Click")
    private TextView sexText;
    @ViewInject(id = R.id.ageLabelTv, click = "Click")
    private TextView ageLabel;
    @ViewInject(id = R.id.ageText, click = "Click")
    private TextView ageText;
    @ViewInject(id = R.id.sexOrientationLabelTv, click = "Click")
    private TextView sexOrientationLabel;
    @ViewInject(id = R.id.sexOrientationText, click = "Click")
    private TextView sexOrientationText;
    @ViewInject(id = R.id.marriageLabelTv, click = "Click")
    private TextView marriageLabel;
    @ViewInject(id = R.id.marriageText, click = "Click")
    private TextView marriageText;
    @ViewInject(id = R.id.addressLabelTv, click = "Click")
    private TextView addressLabel;
    @ViewInject(id = R.id.addressText, click = "Click")
    private TextView addressText;
    /**
     * Order matters: onCreate shows the entry at index stored value minus 1, so a stored
     * sexOrientation of 2 displays the second entry.
     */
    private final String[] sexOrientationOptions = { "爱好男", "爱好女", "双性恋",
            "无性恋" };
    /**
     * 情感取向的提交值
     */
    String sexOrientationValue;
    /**
     * Indexed the same way as the orientation options: a stored marryState of 3 displays the third
     * entry.
     */
    private final String[] marriageOptions = { "单身", "恋爱中", "已婚", "离异/丧偶" };
    /**
     * 婚恋状态的提交值
     */
    String marriageValue;
    /**
     * 调用相机时使用的URI
     */
    private Uri photoUri = null;
    /**
     * Filled only from the "age" extra of the edit screen, so it stays null and is not sent until
     * the user edits the age.
     */
    String ageValue; // age
    int userSex;

    /** 上传头像 **/
    private void uploadHeadImage(File file) {
        // The loading indicator is shown before the request starts so it covers the network call;
        // the callback gets this activity to handle the upload result.
        UploadPicRequest request = new UploadPicRequest();
        request.setFile(file);
        request.setNetworkListener(new PersonaldataAvatarCallback(this));
        showLoading();
        request.getDataFromServer();
    }

    private void openImagePicker() {
        // The picked image comes back to onActivityResult under REQUEST_GALLERY, read from the
        // "path" extra.
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * These codes are kept apart from the codes 0 to 3 that Click uses, so the switch in
     * onActivityResult can tell avatar results from field edits.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_GALLERY = 101;

    final void updatePersonalData() {

        // The user info id is always set, and each optional field is added only when non-null. For
        // example, after editing only the age, the request carries the id and the age range alone.
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setUserInfoId(UserSession.getUserInfoId());
        if (sexOrientationValue != null) {
            request.setSexOrientation(sexOrientationValue);
        }
        if (ageValue != null) {
            request.setAgeRange(ageValue);
        }
        if (marriageValue != null) {
            request.setMarryState(marriageValue);
        }
        if (provinceCode != null) {
            request.setLocationProvince(provinceCode);
        }
        if (cityCode != null) {
            request.setLocationCity(cityCode);
        }
        if (headImagePath != null) {
            request.setHeadSmallUrl(headImagePath);
        }
        request.setNetworkListener(new PersonaldataSaveCallback(this));
        showLoading();
        request.getDataFromServer();
    }

    /**
     * provinceCode and cityCode are always assigned together from the address edit result.
     */
    String provinceCode;
    String cityCode;
    String headImagePath;

    public void Click(View v) {
        // The Intent is created up front but is used only by the branches that open the edit
        // screen.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.headLayout:
            // Cleared before the picker opens so that updatePersonalData does not resend an
            // earlier avatar value.
            headImagePath = null;
            /** 头像 **/
            openImagePicker();
            break;
        case R.id.nicknameLabelTv:
        case R.id.nicknameText:
            // Nickname and sex are display-only here; tapping them shows a toast and starts
            // nothing.
            showToast("暂不可修改");
            break;
        case R.id.sexLabelTv:
        case R.id.sexText:
            showToast("暂不可修改");
            break;

        case R.id.ageLabelTv:
        case R.id.ageText:
            // The "tag" extra tells the edit screen which editor to show. The code stored in
            // requestCode comes back to onActivityResult, where 0 is age, 1 is orientation, 2 is
            // marriage and 3 is address.
            intent.setClass(this, PersonaldataEditActivity.class);
            // 标识EditActivity 是做年龄编辑
            intent.putExtra("tag", "age");
            requestCode = 0;
            startActivityForResult(intent, requestCode);
            break;
        case R.id.sexOrientationLabelTv:
        case R.id.sexOrientationText: // 情感取向
            intent.setClass(this, PersonaldataEditActivity.class);
            intent.putExtra("tag",
                    "sexualorientation");
            requestCode = 1;
            startActivityForResult(intent, requestCode);
            break;
        case R.id.marriageLabelTv:
        case R.id.marriageText: // 婚恋状态
            intent.setClass(this, PersonaldataEditActivity.class);
            intent.putExtra("tag", "marriage");
            requestCode = 2;
            startActivityForResult(intent, requestCode);
            break;
        case R.id.addressLabelTv:
        case R.id.addressText:
            intent.setClass(this, PersonaldataEditActivity.class);
            intent.putExtra("tag", "address");
            requestCode = 3;
            startActivityForResult(intent, requestCode);
            break;
        default:
            break;
        }
    }

    /**
     * Overrides the base title-bar hook with no action, so the right-hand title action does
     * nothing on this screen.
     */
    @Override
    protected void handleRight() {
    }

    /**
     * UI加载地区数据
     */
    protected void loadAreaData() {
        // Any failure, such as a missing asset or a parse error, is caught as a Throwable and
        // printed. The maps may then be empty or only partly filled and provinceNames may stay
        // null, so later lookups in onCreate return null.
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            AddressXmlHandler handler = new AddressXmlHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceBean> provinceList = handler.getProvinceList();
            // Sized from the parsed list so that each province name sits at the same index as its
            // ProvinceBean.
            this.provinceNames = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                provinceNames[i] = provinceList.get(i).getName();
                // These code-to-name maps let onCreate turn the stored numeric province and city
                // into display text.
                provinceNameByCode.put(provinceList.get(i).getCode(),
                        provinceList.get(i).getName());
                List<CityBean> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();
                    cityNameByCode
                            .put(cityList.get(j).getCode(), cityList.get(j).getName());
                    List<DistrictBean> districtList = cityList.get(j)
                            .getDistrictList();
                    String[] distrinctNameArray = new String[districtList
                            .size()];
                    DistrictBean[] distrinctArray = new DistrictBean[districtList
                            .size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        DistrictBean districtModel = new DistrictBean(
                                districtList.get(k).getName(), districtList.get(k).getCode());
                        // Keyed by district name with the code as the value, as the field comment
                        // describes, unlike the province and city maps, which are keyed by code.
                        districtNameByCode.put(districtList.get(k).getName(), districtList.get(k).getCode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到districtNamesByCity
                    districtNamesByCity.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到cityNamesByProvince
                cityNamesByProvince.put(provinceList.get(i).getName(), cityNames);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 省名称数组
     */
    protected String[] provinceNames;
    /**
     * key - 省 value - 市
     */
    protected Map<String, String[]> cityNamesByProvince = new HashMap<String, String[]>();
    /**
     * key - 市 values - 区
     */
    protected Map<String, String[]> districtNamesByCity = new HashMap<String, String[]>();
    /**
     * key - 省code values - 省
     */
    protected Map<String, String> provinceNameByCode = new HashMap<String, String>();
    /**
     * key - 市code values - 市
     */
    protected Map<String, String> cityNameByCode = new HashMap<String, String>();

    /**
     * key - 区 values - code
     */
    protected Map<String, String> districtNameByCode = new HashMap<String, String>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, or results with no data, are ignored and leave every field unchanged.
        if (data != null && Activity.RESULT_OK == resultCode) {
            // "sel" carries the display text, while each branch reads the value to submit from its
            // own extra.
            String val = data.getStringExtra("sel");
            switch (requestCode) {
            case 0: // 年龄
                ageText.setText(val);
                ageValue = data.getStringExtra("age");

                updatePersonalData();
                break;

            case 1: // 情感取向
                this.sexOrientationValue = data.getStringExtra("msel");
                sexOrientationText.setText(val);
                updatePersonalData();
                break;
            case 2: // 婚恋状态
                this.marriageValue = data.getStringExtra("mmsel");
                marriageText.setText(val);
                updatePersonalData();
                break;
            case 3:
                // The extra keys "provice" and "city" must match exactly the keys the edit screen
                // puts.
                provinceCode = data.getStringExtra("provice");
                cityCode = data.getStringExtra("city");
                addressText.setText(val);
                updatePersonalData();
                break;
            case REQUEST_CAMERA:
                // Loads the captured file with the same 400 argument as the gallery branch. If
                // that yields no bitmap, it falls back to the path resolved from the returned data
                // URI.
                String filePath = photoUri.getPath();
                Bitmap bitmap = null;
                try {
                    bitmap = ImageUtils.loadScaledBitmap(filePath, 400);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (bitmap == null) {
                    String path = ImageUtils.getFilePathFromUri(this, data.getData());
                    try {
                        bitmap = ImageUtils.loadScaledBitmap(path, 400);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The scaled image is saved under a generated name in the external cache dir, and
                // that file is what gets uploaded.
                String head = getExternalCacheDir().getAbsolutePath()
                        + File.separator + FileNameGenerator.generateFileName();
                ImageUtils.saveBitmap(bitmap, head, this);
                File file = new File(head);

                uploadHeadImage(file);
                break;
            case REQUEST_GALLERY:
                // ImageGridActivity returns the chosen file path in the "path" extra, with the
                // data URI as the fallback source, as in the camera branch.
                String path = data.getStringExtra("path");

                Bitmap b = null;
                try {
                    b = ImageUtils.loadScaledBitmap(path, 400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (b == null) {
                    String str = ImageUtils.getFilePathFromUri(this, data.getData());
                    try {
                        b = ImageUtils.loadScaledBitmap(str, 400);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String photoPath = getExternalCacheDir().getAbsolutePath()
                        + File.separator + FileNameGenerator.generateFileName();
                ImageUtils.saveBitmap(b, photoPath, this);
                File file1 = new File(photoPath);
                uploadHeadImage(file1);
                break;
            default:
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);

        setTitleText("个人资料");
        // Must run before the address is filled in, because the name lookups below read the maps
        // it builds.
        loadAreaData();
        UserInfoEntity entity = UserSession.getUserInfo();
        userSex = entity.getUserSex();
        int provice = entity.getLocationProvince();
        int city = entity.getLocationCity();
        // Only shown when both codes are positive. The ints become string keys to match the parsed
        // XML, so province 11 and city 1101 would look up "11" and "1101" and show the two names
        // joined with no separator.
        if (provice > 0 && city > 0) {
            String text = provinceNameByCode.get("" + provice)
                    + cityNameByCode.get("" + city);
            addressText.setText(text);
        }
        int sexOrientation = entity.getSexOrientation();
        // Zero means unset and leaves the label as laid out; a positive value k shows
        // sexOrientationOptions[k - 1].
        if (sexOrientation > 0) {
            sexOrientationText.setText(sexOrientationOptions[sexOrientation - 1]);
        }
        String nickName = entity.getNickname();
        if (nickName != null) {
            nicknameText.setText(nickName);
        }
        int sex = entity.getUserSex();
        // Only 1 and 2 have text; any other positive value leaves the sex label unchanged.
        if (sex > 0) {
            if (sex == 1) {
                sexText.setText("男");
            } else if (sex == 2) {
                sexText.setText("女");
            }
        }
        int marriedValue = entity.getMarryState();
        if (marriedValue > 0) {
            marriageText.setText(marriageOptions[marriedValue - 1]);
        }
        int age = entity.getAge();
        if (age > 0) {
            ageText.setText("" + age);
        }
        // Passes the user's sex along with the head image URL to the image loader.
        ImageUtils.displayImageByType(entity.getHeadSmallUrl(), headImage, entity.getUserSex());
    }

}
