package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.prinevio.map.data.model.common.ChargingSpotMarker;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cluster labels, when spots form a cluster, and how sockets are counted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChargingSpotClusterRendererTest {

    /** A map without a renderer behind it: every call answers its type's default. */
    static GoogleMap blankMap() {
        IGoogleMapDelegate delegate = (IGoogleMapDelegate) Proxy.newProxyInstance(
                IGoogleMapDelegate.class.getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == float.class) return 0f;
                    return null;
                });
        return new GoogleMap(delegate);
    }

    private static ChargingSpotMarker spot(long id, int sockets) {
        ChargingSpotMarker marker = new ChargingSpotMarker();
        marker.setId(id);
        marker.setLatitude(40.4 + id / 1000.0);
        marker.setLongitude(-3.7);
        marker.setNumTomas(sockets);
        return marker;
    }

    @Test
    public void clusterRules() {
        Context context = RuntimeEnvironment.getApplication();
        GoogleMap map = blankMap();
        ClusterManager<ChargingSpotMarker> manager = new ClusterManager<>(context, map);
        ChargingSpotClusterRenderer renderer = new ChargingSpotClusterRenderer(context, map, manager,
                Collections.emptyMap(), Collections.emptyMap());

        assertEquals("999", renderer.getClusterText(999));
        assertEquals("+999", renderer.getClusterText(1500));

        StaticCluster<ChargingSpotMarker> cluster = new StaticCluster<>(new LatLng(40.4, -3.7));
        cluster.add(spot(1, 0));
        assertFalse(renderer.shouldRenderAsCluster(cluster));
        cluster.add(spot(2, 4));
        assertTrue(renderer.shouldRenderAsCluster(cluster));
        assertEquals(5, renderer.getTotalSockets(cluster));
    }
}
