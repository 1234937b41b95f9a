/*
 * Prints each direct TextView child of layoutMain, Buttons and EditTexts included since they
 * extend TextView, and shows the hint in brackets when the text is empty.
 */
package cash.receipt;

import android.view.ViewGroup;
import android.widget.TextView;

import cash.receipt.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Opens MainActivity against -Dreceipt.url and prints what its screen shows.
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        // Robolectric starts with empty preferences, so no email is saved and onCreate sends no
        // request; the output is the untouched form.
        ViewGroup layout = (ViewGroup) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.layoutMain);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) layout.getChildAt(i);
                System.out.println(textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]");
            }
        }
    }
}
