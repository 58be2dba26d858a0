package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the multi-image-selector stand-in: shows nothing itself. It opens Android's own picture
 * picker, copies the picked pictures (at most EXTRA_SELECT_COUNT) into the app's cache, since the
 * caller wants file paths, and finishes with their paths under MultiImageSelector.EXTRA_RESULT. A
 * cancelled pick finishes with RESULT_CANCELED and no data.
 */
public class MultiImageSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            int count = getIntent().getIntExtra(MultiImageSelector.EXTRA_SELECT_COUNT, 9);
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int count = getIntent().getIntExtra(MultiImageSelector.EXTRA_SELECT_COUNT, 9);
        ArrayList<String> paths = new ArrayList<>();
        // Unlike the library, which returns the pictures' own paths on the device, these paths are
        // copies in the cache, which Android may clear when space runs low.
        File dir = new File(getCacheDir(), "multi_image_selector");
        dir.mkdirs();
        // The system picker sets no upper limit, unlike the library's grid, which stops at count,
        // so pictures picked past count are dropped here.
        for (int i = 0; i < uris.size() && i < count; i++) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uris.get(i)));
            File file = new File(dir, System.currentTimeMillis() + "_" + i + "." + (extension == null ? "jpg" : extension));
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                // A picture that cannot be read is left out.
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        finish();
    }
}
