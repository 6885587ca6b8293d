/*
 * Reads an asset file into a String using the platform default charset. It returns the empty
 * string, and logs the error, when the file cannot be opened or read; it also returns the empty
 * string when the file has no content.
 */
package app.common2;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * File reading utils for template files.
 */
public class TemplateFileReader {

    public static String readHtmlTemplate(Context context, String fileName){
        try {
            InputStream stream = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read() call.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            String fileData = new String(buffer);
            if(!TextUtils.isEmpty(fileData)){
                return fileData;
            }
        } catch (IOException e) {
            Logger.logError("a", "getHtmlTemplateFileContent :: error opening template file " + e.toString());
        }
        return "";
    }

}
