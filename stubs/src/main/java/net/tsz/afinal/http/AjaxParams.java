// Stand-in for afinal's AjaxParams (afinal is not served): the text parameters of an MXRequestParams,
// for FinalHttp.
package net.tsz.afinal.http;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.common.util.KeyValue;

public class AjaxParams {
    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();

    public AjaxParams(MXRequestParams params) {
        if (params != null) {
            for (KeyValue kv : params.getStringParams()) {
                urlParams.put(kv.key, kv.getValueStr());
            }
        }
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }
}
