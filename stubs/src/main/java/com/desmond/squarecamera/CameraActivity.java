// Stand-in for SquareCamera's CameraActivity (com.desmond:squarecamera, not served): takes one photo
// through the device's camera app into a file and returns that file's Uri as the result's data.
package com.desmond.squarecamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && photo.exists()) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
