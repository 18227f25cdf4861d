// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves:
// routing options; the app uses the defaults only.
package com.google.android.libraries.navigation;

public class RoutingOptions {
}
