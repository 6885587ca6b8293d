/*
 * Launches the app from its launcher screen and waits up to the helper's deadline for a story
 * headline to show. It then prints the visible view tree and saves a PNG of the home window. A
 * failed wait is caught, so the tree and the picture are produced even when no headline appears.
 * Native graphics mode lets the window draw real pixels into the bitmap.
 */
package com.jalralio;

import static com.jalralio.TestHost.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.ViewIds;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command (README): launches the app from its launcher activity, as the Android host would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = TestHost.launchHome(null);
        try {
            waitFor(() -> showsHeadline(screen.getWindow().getDecorView()));
        } catch (AssertionError late) {
            System.out.println("No story headline within 30 s");
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        View root = screen.getWindow().getDecorView();
        // Width and height are raised to at least 1 because a bitmap cannot have a zero size; a
        // window that has not been laid out gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; try-with-resources closes the stream even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /** Whether a shown story headline (the feed's first story) has its text. */
    private static boolean showsHeadline(View view) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return false;
        // Any view carrying the headline id is cast to TextView; an empty headline does not count,
        // so the search goes on.
        if (view.getId() == ViewIds.tvHeadline && ((TextView) view).length() > 0) return true;
        if (view instanceof ViewGroup) {
            // Depth-first search that stops at the first child whose subtree matches.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (showsHeadline(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static void print(View view, String indent) {
        // Views that are not visible are left out of the printout along with their children.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = "";
        try {
            // View.NO_ID is -1, so only positive ids are looked up by name.
            if (view.getId() > 0) name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            // an id made at run time has no name
        }
        // A text view adds its text in quotes after its class name and #id.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name) + text);
        if (view instanceof ViewGroup) {
            // Each level of nesting adds two spaces of indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
