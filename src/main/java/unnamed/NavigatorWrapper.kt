package unnamed

import com.google.android.libraries.navigation.Navigator

/** The navigator handed out by NavigationApi, held once it is ready. */
class NavigatorWrapper(val navigator: Navigator)
