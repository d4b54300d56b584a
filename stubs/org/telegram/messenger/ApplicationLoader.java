// Stand-in for the host messenger's application class: keeps the application context and sets up the image loader.
package org.telegram.messenger;

import android.app.Application;
import android.content.Context;

public class ApplicationLoader extends Application {
    public static volatile Context applicationContext;

    /** The app's package, to which its file provider's authority is tied. */
    public static String getApplicationId() {
        return applicationContext.getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // One image loader serves the whole process.
        }
    }
}
