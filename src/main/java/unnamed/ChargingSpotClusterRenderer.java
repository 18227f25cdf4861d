/*
 * Renders charging-spot map markers and clusters with icons generated from a single text view.
 * Each icon is styled by ClusterIconStyle from the status drawables and text-color maps supplied
 * at construction. Clusters and single items both go through updateClusterIcon: a single item is
 * wrapped in a one-element list, so the same styling path handles it. Rendered single markers
 * carry their item as a tag. The constructor sets up the icon generator's content view before any
 * icon is made.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.R;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;
import com.prinevio.map.data.model.common.ChargingSpotMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChargingSpotClusterRenderer extends ClusterRendererBase<ChargingSpotMarker> {

  public final IconGenerator iconGenerator;
  public final float density;
  public Map<SpotMarker.Status, Drawable> clusterDrawables;
  public Map<SpotMarker.Status, Integer> clusterTextColors;

  public ChargingSpotClusterRenderer(Context context, GoogleMap map,
      ClusterManager<ChargingSpotMarker> clusterManager,
      Map<SpotMarker.Status, Drawable> clusterDrawables,
      Map<SpotMarker.Status, Integer> clusterTextColors) {
    super(context, map, clusterManager);

    // Scale factor used throughout to turn dp values into pixels.
    density = context.getResources().getDisplayMetrics().density;
    iconGenerator = new IconGenerator(context);
    iconGenerator.setContentView(createClusterView(context));
    this.clusterDrawables = clusterDrawables;
    this.clusterTextColors = clusterTextColors;
  }

  @Override public String getClusterText(int count) {
      // Caps the label at four characters. For example, 1500 shows "+999", while 999 shows "999".
      return count > 999 ? "+999" : String.valueOf(count);
  }

  /**
   * The bucket is ignored, so every cluster gets the same text color.
   */
  @Override public int getClusterTextColor(int bucket) {
    return Color.parseColor("#FFFFFF");
  }

  public final SquareTextView createClusterView(Context context) {
    SquareTextView mClusterTextView = new SquareTextView(context);
    ViewGroup.LayoutParams layoutParams =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    mClusterTextView.setLayoutParams(layoutParams);
    mClusterTextView.setId(R.id.amu_text);
    // Padding is 11 dp converted to pixels; at density 2.0 this gives 22 px, and the cast
    // truncates any fraction.
    int twelveDpi = (int) (11 * density);
    mClusterTextView.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
    return mClusterTextView;
  }

  @Override
  public void onBeforeClusterRendered(Cluster<ChargingSpotMarker> cluster,
      MarkerOptions markerOptions) {
    // The superclass runs first, and the icon set here then replaces whatever icon it chose.
    super.onBeforeClusterRendered(cluster, markerOptions);
    updateClusterIcon(true, cluster, null, markerOptions);
  }

  @Override public boolean shouldRenderAsCluster(Cluster cluster) {
    // Only groups of two or more are drawn as a cluster; a lone marker is rendered as an
    // individual item.
    return cluster.getSize() > 1;
  }

  @Override
  public void onBeforeClusterItemRendered(ChargingSpotMarker item, MarkerOptions markerOptions) {
    super.onBeforeClusterItemRendered(item, markerOptions);
    updateClusterIcon(false, null, item, markerOptions);
  }

  @Override
  public void onClusterItemRendered(ChargingSpotMarker clusterItem, Marker marker) {
    super.onClusterItemRendered(clusterItem, marker);
    // The tag lets code that receives only the Marker, such as click handling, get back to the
    // ChargingSpotMarker.
    marker.setTag(clusterItem);
  }

  public final void updateClusterIcon(boolean isCluster, Cluster<ChargingSpotMarker> cluster,
      ChargingSpotMarker item, MarkerOptions markerOptions) {
    ClusterIconStyle clusterStyle;
    SparseArray<BitmapDescriptor> mIcons;
    BitmapDescriptor descriptor;
    // Builds the style from the cluster's items, or from a one-item list for a single marker, so
    // background and text appearance come from the same rules in both cases.
    clusterStyle = new ClusterIconStyle();
    if (isCluster) {
      clusterStyle.setItems(cluster.getItems(), clusterDrawables, clusterTextColors);
    } else {
      List<ChargingSpotMarker> markerList = new ArrayList<>();
      markerList.add(item);
      clusterStyle.setItems(markerList, clusterDrawables, clusterTextColors);
    }

    mIcons = new SparseArray<BitmapDescriptor>();
    iconGenerator.setBackground(clusterStyle.getBackground());
    iconGenerator.setTextAppearance(clusterStyle.getTextAppearance());
    // Padding tiers by count: below 100 it uses 9 dp, from 100 to 999 it uses 12 dp, and 1000 or
    // more uses 10 dp. For example, a count of 250 at density 3.0 gives 36 px on each side.
    if (clusterStyle.getCount() < 100) {
      iconGenerator.setContentPadding((int) (9 * density),
          (int) (9 * density),
          (int) (9 * density),
          (int) (9 * density));
    } else if (clusterStyle.getCount() < 1000) {
      iconGenerator.setContentPadding((int) (12 * density),
          (int) (12 * density),
          (int) (12 * density),
          (int) (12 * density));
    } else {
      iconGenerator.setContentPadding((int) (10 * density),
          (int) (10 * density),
          (int) (10 * density),
          (int) (10 * density));
    }
    descriptor = mIcons.get(clusterStyle.getCount());
    if (descriptor == null) {
      // The icon text comes from getClusterText, so counts above 999 render as "+999".
      descriptor =
          BitmapDescriptorFactory.fromBitmap(
              iconGenerator.makeIcon(getClusterText(clusterStyle.getCount())));
      mIcons.put(0, descriptor);
    }
    markerOptions.icon(descriptor);
  }

  @Override
  public int getTotalSockets(Cluster<ChargingSpotMarker> cluster) {
    // A marker reporting zero tomas still counts as one socket. For example, markers with 0, 2 and
    // 3 give 1 + 2 + 3 = 6.
    int numSockets = 0;
    for (ChargingSpotMarker marker : cluster.getItems()) {
      if (marker.getNumTomas() == 0) {
        numSockets++;
      } else {
        numSockets += marker.getNumTomas();
      }
    }
    return  numSockets;
  }
}
