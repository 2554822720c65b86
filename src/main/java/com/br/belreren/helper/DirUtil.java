/*
 * Returns the images folder under the app's files directory, creating it when it is absent.
 */
package com.br.belreren.helper;

import com.br.belreren.CRMApp;

import java.io.File;

public class DirUtil {

    public static File getImagesFolder() {
        File folder = new File(CRMApp.getContext().getFilesDir(), "images");
        folder.mkdirs();
        return folder;
    }
}
