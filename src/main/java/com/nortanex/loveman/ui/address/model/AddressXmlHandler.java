/*
 * SAX handler that builds the province, city and district tree during parsing. Run a parser with
 * it first, then read getProvinceList, which is the live list it filled.
 */
package com.nortanex.loveman.ui.address.model;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX 解析 assets/province.xml：
 * &lt;province name code&gt;&lt;city name code&gt;&lt;district name code/&gt;...
 */
public class AddressXmlHandler extends DefaultHandler {
	private List<ProvinceBean> provinceList = new ArrayList<ProvinceBean>();
	private ProvinceBean province;
	private CityBean city;

	public List<ProvinceBean> getProvinceList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String name = attributes.getValue("name");
		String code = attributes.getValue("code");
		// A city joins the latest province and a district the latest city, so the XML must nest
		// them in that order; otherwise province or city is still null.
		if ("province".equals(qName)) {
			province = new ProvinceBean(name, code);
			provinceList.add(province);
		} else if ("city".equals(qName)) {
			city = new CityBean(name, code);
			province.getCityList().add(city);
		} else if ("district".equals(qName)) {
			city.getDistrictList().add(new DistrictBean(name, code));
		}
	}
}
