// Stand-in for the options type of Play services' GoogleApi clients, which this app's renamed
// client code refers to: options a client is built with (none for the APIs used here).
package com.google.android.gms.common.api;

public interface a_2 extends Api.ApiOptions.NotRequiredOptions {
}
