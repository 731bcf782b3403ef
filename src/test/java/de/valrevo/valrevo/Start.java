/*
 * Renders one frame of the launcher off-device. Once the first tab has rows, it prints the title,
 * the tab labels and the row texts to standard output. It then draws the decor view into a bitmap.
 * The native graphics mode is what makes that drawing produce real pixels.
 */
package de.valrevo.valrevo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * No test: the README's start command. Starts the portal replacement and the app's launcher, lets
 * the first tab load its models, prints what the screen shows and writes it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends PortalTestCase {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        ViewGroup list = firstPage(activity);
        waitFor(() -> list.getChildCount() > 0);

        System.out.println("Title: " + activity.getActionBar().getTitle());
        // The tab strip's first child holds one TextView for each tab.
        ViewGroup tabs = (ViewGroup) ((PagerSlidingTabStrip) activity.findViewById(R.id.indicator)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Each row's first two children are read as its two text views.
            System.out.println("Row: " + ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText());
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the view draws itself onto a canvas
        // backed by that bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory has to exist already, otherwise opening the stream fails. PNG is
        // lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
