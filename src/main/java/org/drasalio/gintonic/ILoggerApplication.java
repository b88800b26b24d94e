/*
 * Application subclass that stores its own instance in a static field when constructed, so code
 * without a Context can reach it through getContext.
 */
package org.drasalio.gintonic;

import android.app.Application;
import android.content.Context;

public class ILoggerApplication extends Application {

    public static ILoggerApplication iLoggerApplication;

    public ILoggerApplication() {
        iLoggerApplication = this;
    }

    public static Context getContext() {
        return (Context) iLoggerApplication;
    }

}
