// The app's request parameters on xUtils' RequestParams (the class itself is not in the sources):
// put() adds a body parameter; a null value is left out.
package net.tsz.afinal.http;

import java.io.File;

import org.xutils.http.RequestParams;

public class MXRequestParams extends RequestParams {
    public void put(String key, String value) {
        if (value != null) {
            addBodyParameter(key, value);
        }
    }

    public void put(String key, File file) {
        if (file != null) {
            addBodyParameter(key, file);
        }
    }
}
