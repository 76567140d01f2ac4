/*
 * Sends a GET for a shipment's tracking information and expects a string result; the company code
 * and tracking number setters must be called before the parameters are built.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.json.DeliveryHttpMethod;
import com.nortanex.loveman.json.DeliveryRequest;

import net.tsz.afinal.http.MXRequestParams;

public class DeliveryInfoRequest extends DeliveryRequest<String>
{

	private String companyCode;
	private String trackingNumber;

	@Override
	protected DeliveryHttpMethod getHttpMethod()
	{
		return DeliveryHttpMethod.HttpMethodGet;
	}

	public void setDeliveryCompanyCode(final String companyCode)
	{
		this.companyCode = companyCode;
	}
	
	@Override
	protected MXRequestParams getHttpParams()
	{
		// Keys are sent exactly as spelled here; from and to always go out as empty strings.
		MXRequestParams params = new MXRequestParams();
		params.put("devliverCompanyCode", this.companyCode);
		params.put("trackingNumber", this.trackingNumber);
		params.put("from", "");
		params.put("to", "");
		return params;
	}

	public void setTrackingNumber(String trackingNumber)
	{
		this.trackingNumber = trackingNumber;
	}
	
	@Override
	protected String getBusinessUrl()
	{
		return "/delivery/postDevliverInfo.html";
	}
	
}
