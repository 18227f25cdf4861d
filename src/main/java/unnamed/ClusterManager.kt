package unnamed

import android.content.Context
import android.os.AsyncTask
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.MarkerManager
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

class ClusterManager<T : ClusterItem> @JvmOverloads constructor(
    context: Context,
    private val map: GoogleMap,
    val markerManager: MarkerManager = MarkerManager(map)
) : GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    /**
     * Both collections belong to markerManager, which routes marker clicks to the collection that
     * owns the marker.
     */
    val markerCollection: MarkerManager.Collection = markerManager.newCollection()
    val overlayCollection: MarkerManager.Collection = markerManager.newCollection()
    /**
     * algorithmLock guards the algorithm and its items; clusterLock guards swapping clusterTask.
     */
    private val algorithmLock: ReadWriteLock = ReentrantReadWriteLock()
    private val clusterLock: ReadWriteLock = ReentrantReadWriteLock()

    /**
     * Replaces the renderer. The marker collections are cleared, the old renderer is removed
     * and clustering is requested again.
     *
     * @param view a custom ClusterRenderer to replace the functionality of the [DefaultClusterRenderer]
     */
    var renderer: ClusterRenderer<T> = DefaultClusterRenderer(context, map, this)
        set(view) {
            // The old renderer is detached and the collections cleared before the new renderer is
            // added.
            field.setOnClusterClickListener(null)
            field.setOnClusterItemClickListener(null)
            overlayCollection.clear()
            markerCollection.clear()
            field.onRemove()
            field = view

            field.onAdd()

            field.setOnClusterClickListener(null)
            field.setOnClusterInfoWindowClickListener(null)
            field.setOnClusterItemClickListener(null)
            field.setOnClusterItemInfoWindowClickListener(null)
            // The new renderer starts empty, so clusters are computed again.
            requestClustering()
        }
    private var algorithm: ScreenBasedAlgorithm<T>? =
        ScreenBasedAlgorithmAdapter(PreCachingAlgorithmDecorator(NonHierarchicalDistanceBasedAlgorithm()))
    private var clusterTask = ClusterTask()
    private var lastCameraPosition: CameraPosition? = null

    init {
        // Assigning the initial renderer does not run the setter, so onAdd is called here.
        renderer.onAdd()
    }

    /**
     * Adds markers to a cluster manager.
     *
     * @param items items to be clustered.
     */
    fun addItems(items: Collection<T>?) {
        algorithmLock.writeLock().lock()
        try {
            // Writes take the write lock so a running ClusterTask never reads items mid-update.
            algorithm?.addItems(items)
        } finally {
            algorithmLock.writeLock().unlock()
        }
    }

    /**
     * Removes all markers from the collection held by this cluster manager. Note: this will not remove
     * the cluster manager from the map's list of listeners, so take care to avoid leaking.
     */
    fun clearItems() {
        algorithmLock.writeLock().lock()
        try {
            algorithm?.clearItems()
        } finally {
            algorithmLock.writeLock().unlock()
        }
    }

    /**
     * Force a re-cluster on the map. You should call this after adding, removing, updating,
     * or clearing item(s).
     */
    fun requestClustering() {
        clusterLock.writeLock().lock()
        try {
            // Cancelling the previous task keeps AsyncTask from calling its onPostExecute, so
            // stale clusters never reach the renderer.
            clusterTask.cancel(true)
            clusterTask = ClusterTask()
            // The zoom is read here on the calling thread and passed to the background task.
            clusterTask.execute(map.cameraPosition.zoom)
        } finally {
            clusterLock.writeLock().unlock()
        }
    }

    /**
     * Sets a new cluster algorithm.
     *
     * @param algorithm The new cluster algorithm.
     */
    fun setAlgorithm(algorithm: ScreenBasedAlgorithm<T>) {
        algorithmLock.writeLock().lock()
        try {
            // Items held by the old algorithm are copied into the new one before it replaces the
            // old.
            this.algorithm?.let { algorithm.addItems(it.items) }
            this.algorithm = algorithm
        } finally {
            algorithmLock.writeLock().unlock()
        }
        // Algorithms that recluster on movement need the current camera before the first
        // clustering.
        if (this.algorithm != null && this.algorithm!!.shouldReclusterOnMapMovement()) {
            this.algorithm!!.onCameraChange(map.cameraPosition)
        }
        requestClustering()
    }

    fun getAlgorithm(): Algorithm<T>? {
        return algorithm
    }

    /**
     * Might re-cluster.
     */
    override fun onCameraIdle() {
        // Renderers that also listen for camera idle get the event first.
        if (renderer is GoogleMap.OnCameraIdleListener) {
            val render = renderer as GoogleMap.OnCameraIdleListener
            render.onCameraIdle()
        }
        algorithm?.onCameraChange(map.cameraPosition)

        // delegate clustering to the algorithm
        if (algorithm?.shouldReclusterOnMapMovement() == true) {
            requestClustering()
            // Don't re-compute clusters if the map has just been panned/tilted/rotated.
        } else if (lastCameraPosition == null || lastCameraPosition?.zoom != map.cameraPosition.zoom) {
            // lastCameraPosition is updated only here, so pans keep comparing against the last
            // zoom used.
            lastCameraPosition = map.cameraPosition

            requestClustering()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        return markerManager.onMarkerClick(marker)
    }

    override fun onInfoWindowClick(marker: Marker) {
        markerManager.onInfoWindowClick(marker)
    }

    inner class ClusterTask() : AsyncTask<Float?, Void?, Set<out Cluster<T>>?>() {
        override fun doInBackground(vararg params: Float?): Set<out Cluster<T>>? {
            algorithmLock.readLock().lock()
            return try {
                // Returns null when no zoom was passed or no algorithm is set.
                params[0]?.let { zoom -> algorithm?.getClusters(zoom.toDouble()) }
            } finally {
                algorithmLock.readLock().unlock()
            }
        }

        override fun onPostExecute(clusters: Set<out Cluster<T>>?) {
            // Runs on the main thread, so the renderer can change markers here.
            renderer.onClustersChanged(clusters)
        }
    }

    interface OnClusterClickListener<T : ClusterItem>

    interface OnClusterItemClickListener<T : ClusterItem>

    interface OnClusterInfoWindowClickListener<T : ClusterItem>

    interface OnClusterItemInfoWindowClickListener<T : ClusterItem>
}
