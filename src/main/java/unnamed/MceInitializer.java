/*
 * Applies eight logger objects to a context, either all at once or only those whose configured URI
 * matches one of the given URIs. Each logger is built with the context and then applied to it.
 * Both init methods always return true. The URI map comes from UrlsReader, which also answers both
 * enabled checks. The user id comes from the push SDK's registration details.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.api.MceSdk;

import java.util.ArrayList;
import java.util.Map;

public class MceInitializer extends BaseViewModel {

    /**
     * Each logger is created fresh and applied once, in the order below; nothing checks whether an
     * earlier call already applied it.
     */
    public boolean initAll(Context context) {
        FileLogger fileLogger = new FileLogger(context);
        fileLogger.apply(context);

        PrivorioLogger consoleLogger = new PrivorioLogger(context);
        consoleLogger.apply(context);

        ConsoleLogger acousticLogger = new ConsoleLogger(context);
        acousticLogger.apply(context);

        WebServiceLogger webServiceLogger = new WebServiceLogger(context);
        webServiceLogger.apply(context);

        LorlavanLogger lorlavanLogger = new LorlavanLogger(context);
        lorlavanLogger.apply(context);

        DmpLogger dmpLogger = new DmpLogger(context);
        dmpLogger.apply(context);

        GoogleServicesLogger googleServicesLogger = new GoogleServicesLogger(context);
        googleServicesLogger.apply(context);

        OktaLogger oktaLogger = new OktaLogger(context);
        oktaLogger.apply(context);

        return true;
    }

    public boolean initForUris(Context context, ArrayList<Uri> uris) {
        // The URI map is read again for every comparison, eight times per URI, so a list of three
        // URIs causes 24 reads. A URI equal to several map entries applies each matching logger,
        // and a URI listed twice applies its loggers twice.
        for ( Uri uri : uris ) {
            // A type missing from the map yields null, which never matches, because equals with
            // null returns false.
            if ( uri.equals(getUriMap(context).get(UrlsReader.UriType.uriAnalitics) ) ) {
                FileLogger fileLogger = new FileLogger(context);
                fileLogger.apply(context);
            }
            if ( uri.equals(getUriMap(context).get(UrlsReader.UriType.uriWS) ) ) {
                WebServiceLogger webServiceLogger = new WebServiceLogger(context);
                webServiceLogger.apply(context);
            }
            if ( uri.equals(getUriMap(context).get(UrlsReader.UriType.uriAcoustic) ) ) {
                ConsoleLogger acousticLogger = new ConsoleLogger(context);
                acousticLogger.apply(context);
            }
            if ( uri.equals(getUriMap(context).get(UrlsReader.UriType.uriLorlavan) ) ) {
                LorlavanLogger lorlavanLogger = new LorlavanLogger(context);
                lorlavanLogger.apply(context);
            }
            if ( uri.equals(getUriMap(context).get(UrlsReader.UriType.uriPrivorio) ) ) {
                PrivorioLogger consoleLogger = new PrivorioLogger(context);
                consoleLogger.apply(context);
            }
            if ( uri.equals(getUriMap(context).get(UrlsReader.UriType.uriGoogleServices) ) ) {
                GoogleServicesLogger googleServicesLogger = new GoogleServicesLogger(context);
                googleServicesLogger.apply(context);
            }
            if ( uri.equals(getUriMap(context).get(UrlsReader.UriType.uriDMP) ) ) {
                DmpLogger dmpLogger = new DmpLogger(context);
                dmpLogger.apply(context);
            }
            if ( uri.equals(getUriMap(context).get(UrlsReader.UriType.uriOkta) ) ) {
                OktaLogger oktaLogger = new OktaLogger(context);
                oktaLogger.apply(context);
            }
        }
        // Returns true even when no URI matched or the list was empty.
        return true;
    }

    /**
     * A new UrlsReader is made on each call, so nothing is cached between lookups.
     */
    public Map<UrlsReader.UriType, Uri> getUriMap(Context context) {
        UrlsReader urlsReader = new UrlsReader();
        return urlsReader.readUris(context);
    }

    public String getUserId2(Context context) {
        // Reads the user id from the push SDK's registration details for this context.
        return MceSdk.getRegistrationClient().getRegistrationDetails(context).getUserId();
    }

    public boolean isEnabled(Context context) {
        UrlsReader urlsReader = new UrlsReader();
        return urlsReader.isEnabled(context);
    }

    public boolean isEnabledForUris(Context context, ArrayList<Uri> uris) {
        UrlsReader urlsReader = new UrlsReader();
        return urlsReader.isEnabledForUris(context, uris);
    }

}
