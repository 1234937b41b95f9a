/*
 * Lazily created shared helper that applies asset fonts to text widgets, reads a whole file into a
 * string and checks connectivity through NetworkChecking. The font methods load a new Typeface
 * from the asset path on every call. File reading maps the file read-only and decodes it with the
 * platform default charset, returning null when opening, mapping or decoding throws.
 */
package cash.receipt.singleton;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cash.receipt.Connection.NetworkChecking;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class AppManager {

    private static AppManager instance = null;

    /**
     * Protected, so only this package and subclasses can construct it; other code goes through
     * getInstance.
     */
    protected AppManager() {

    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void setCustomFont(Context context, TextView textView, String fontPath) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        textView.setTypeface(tf);
    }

    public void setCustomFontEditText(Context context, EditText editText, String fontPath) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        editText.setTypeface(tf);
    }

    public void setCustomFontButton(Context context, Button button, String fontPath) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        button.setTypeface(tf);
    }

    private static final int FADE_TIME = 400;


    public String getJsonStringFromFile(File file) {
        String jsonString = null;
        {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
                FileChannel fc = stream.getChannel();
                // Maps the whole file from offset 0 to its current size, so an empty file decodes
                // to an empty string.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                /* Instead of using default, pass in a decoder. */
                jsonString = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // stream is still null if opening the file threw, so close is attempted only on a
                // stream that was opened.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return jsonString;
    }

    public boolean isNetwork(Context context) {
        // Takes the system connectivity service from the given context and hands it to
        // NetworkChecking.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return new NetworkChecking().isOnline(cm);
    }
}
