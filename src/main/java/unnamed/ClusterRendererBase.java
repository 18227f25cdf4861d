package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * The maps-utils renderer with the two hooks the app's renderers fill in: the label colour of a
 * bucket and the number of sockets a cluster holds.
 */
public abstract class ClusterRendererBase<T extends ClusterItem> extends DefaultClusterRenderer<T> {

    public ClusterRendererBase(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        super(context, map, clusterManager);
    }

    public abstract int getClusterTextColor(int bucket);

    public abstract int getTotalSockets(Cluster<T> cluster);
}
