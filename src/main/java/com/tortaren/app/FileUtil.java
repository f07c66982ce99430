package com.tortaren.app;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    /** The file "name/name.apk" on external storage, its folder created. */
    public File generateFile(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), name);
        folder.mkdirs();
        return new File(folder, name + ".apk");
    }
}
