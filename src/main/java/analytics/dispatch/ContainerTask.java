/*
 * Holds one of two states, chosen by the constructor, and execute acts on it: in mode 0 it starts
 * the analytics service, and in mode 1 it fills an app-info record. The app-info path builds a
 * record once and shares it on the service context, reading the package name, installer, label and
 * version from the package manager. It then copies that shared record into this task's own record
 * and lets non-null name and version values from the registry's app config override it.
 * touchTimestamp casts the state to the service, so it only fits a mode-0 instance.
 */
package analytics.dispatch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import dispatch.DispatchOptions;
import platform.ServiceContext;
import time.SystemTimeSource;

public final class ContainerTask extends ServiceComponent {
    public final Object state;
    public final int mode; /* 0: state is an AnalyticsService; 1: state is an AppInfo */

    public ContainerTask(final ServiceRegistry baseData)
    {
        super(baseData);
        mode = 1;
        state = new AppInfo();
    }

    public ContainerTask(final ServiceRegistry baseData, final DispatchOptions options) {
        super(baseData);
        mode = 0;
        state = new AnalyticsService(baseData, options);
    }

	@Override
	public final void execute() 
	{
	    switch (this.mode) 
	    {
	        case 0: {
	            ((AnalyticsService)this.state).start();
	            return;
	        }
	        default: {
	            final ServiceContext serviceContext = this.getServiceContext();
	            AppInfo valueValue = (AppInfo)serviceContext.appInfo;

	            // build the shared app info once, under the context's lock
	            if (valueValue == null) 
	            {
	                // The field is checked again inside the lock so that two threads which both
	                // saw null don't each build and publish a record; the first one to take the
	                // lock sets it.
	                synchronized (serviceContext) 
	                {
	                    if ((AppInfo)serviceContext.appInfo == null) 
	                    {
	                        final AppInfo appName = new AppInfo();
	                        final PackageManager packageManager = ((Context)serviceContext.context).getPackageManager();
	                        String packageName = ((Context)serviceContext.context).getPackageName();
	                        appName.packageName = packageName;
	                        appName.installerPackageName = packageManager.getInstallerPackageName(packageName);
	                        String versionName = null;
	                        try {
	                            final PackageInfo packageInfo = packageManager.getPackageInfo(((Context)serviceContext.context).getPackageName(), 0);
	                            if (packageInfo != null) {
	                                final CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
	                                if (!TextUtils.isEmpty(applicationLabel)) {
	                                    // The label replaces the name only when it is non-empty,
	                                    // so an app with no label keeps its package name as its
	                                    // app name.
	                                    packageName = applicationLabel.toString();
	                                }
	                                versionName = packageInfo.versionName;
	                            }
	                        }
	                        catch (PackageManager.NameNotFoundException ex) {
	                            // On lookup failure the version stays null and the app name stays
	                            // the package name, which is the value logged here.
	                            Log.e("GAv4", "Error retrieving package info: appName set to " + packageName);
	                        }

	                        appName.appName = packageName;
	                        appName.appVersion = versionName;
	                        serviceContext.appInfo = appName;
	                    }
	                }
	            }

	            ((AppInfo)serviceContext.appInfo).mergeInto((AppInfo)this.state);

	            // Config values win over the package-manager values, but only where they are
	            // non-null; a null config name keeps the label or package name already copied in.
	            final AppConfig config = (AppConfig)((ServiceRegistry)this.registry).appConfig;
	            ServiceRegistry.checkComponent(config);
	            config.checkInitialized();

	            final String name = config.appName;
	            if (name != null) {
	                ((AppInfo)this.state).appName = name;
	            }

	            config.checkInitialized();

	            final String version = config.appVersion;
	            if (version != null) {
	                ((AppInfo)this.state).appVersion = version;
	            }
	            return;
	        }
	    }
	}

	public void touchTimestamp() 
	{
	    ServiceContext.checkThread();
	    final AnalyticsService service = (AnalyticsService)this.state;
	    ServiceContext.checkThread();
	    ((SystemTimeSource)((ServiceRegistry)service.registry).clock).getClass();
	    service.lastActivityTime = System.currentTimeMillis();
	}
}
