/*
 * Turns one decoded tile model into renderer entities, label data and shader state, then keeps
 * that state matched to the camera and to style changes. createFromModel constructs the tile and
 * runs createModel, which walks the model's features in sorted order, passes runs of areas,
 * rasters, lines, roads and points to group builders, and records element, byte and entity counts.
 * mergeModel instead builds a single raster group from a raster model. Reference counting through
 * acquire and release adds the entities to the Renderer on first use, and removes them and frees
 * style resources on last release. updateViewport and setDisplayState run on the render thread and
 * push zoom, visibility, extrusion and indoor state into shader objects that the tile's entities
 * share; updateStyles and refreshStyles rewrite the style slots and textures held by the
 * StyleManager.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import android.content.res.Resources;
import android.view.animation.AnimationUtils;

import com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.RoadStrokeShaderState;
import com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.RoadTextureBuilder;
import com.google.android.libraries.geo.mapcore.internal.model.AreaAnchor;
import com.google.android.libraries.geo.mapcore.internal.model.ConditionalString;
import com.google.android.libraries.geo.mapcore.internal.model.Feature;
import com.google.android.libraries.geo.mapcore.internal.model.FeatureIterator;
import com.google.android.libraries.geo.mapcore.internal.model.LineFeature;
import com.google.android.libraries.geo.mapcore.internal.model.PointFeature;
import com.google.android.libraries.geo.mapcore.internal.model.RasterTileModel;
import com.google.android.libraries.geo.mapcore.internal.model.RenderParams;
import com.google.android.libraries.geo.mapcore.internal.model.ResolvedStyle;
import com.google.android.libraries.geo.mapcore.internal.model.StrokeStyle;
import com.google.android.libraries.geo.mapcore.internal.model.StyleContext;
import com.google.android.libraries.geo.mapcore.internal.model.StyleEntry;
import com.google.android.libraries.geo.mapcore.internal.model.StyleKey;
import com.google.android.libraries.geo.mapcore.internal.model.StyleParameters;
import com.google.android.libraries.geo.mapcore.internal.model.StyleSnapshot;
import com.google.android.libraries.geo.mapcore.internal.model.StyleTable;
import com.google.android.libraries.geo.mapcore.internal.model.TileBounds;
import com.google.android.libraries.geo.mapcore.internal.model.TileCoords;
import com.google.android.libraries.geo.mapcore.internal.model.TileIds;
import com.google.android.libraries.geo.mapcore.internal.model.TileInfo;
import com.google.android.libraries.geo.mapcore.internal.model.TileInfoBuilder;
import com.google.android.libraries.geo.mapcore.internal.model.TileKey;
import com.google.android.libraries.geo.mapcore.internal.model.TileModel;
import com.google.android.libraries.geo.mapcore.internal.model.TileRegistry;
import com.google.android.libraries.geo.mapcore.internal.model.VectorTileModel;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.renderer.BicyclingDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.BufferCounts;
import com.google.android.libraries.geo.mapcore.renderer.BufferStats;
import com.google.android.libraries.geo.mapcore.renderer.BuildingDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.ClientInjectedDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.DisplayState;
import com.google.android.libraries.geo.mapcore.renderer.DrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.Entity;
import com.google.android.libraries.geo.mapcore.renderer.EntityColors;
import com.google.android.libraries.geo.mapcore.renderer.ExtrusionState;
import com.google.android.libraries.geo.mapcore.renderer.Fade;
import com.google.android.libraries.geo.mapcore.renderer.GeometryEntity;
import com.google.android.libraries.geo.mapcore.renderer.ImageryDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.IndoorDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.InjectedOverBuildingsDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.MyMapsDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.Offset;
import com.google.android.libraries.geo.mapcore.renderer.OpacityState;
import com.google.android.libraries.geo.mapcore.renderer.OverlayDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.Releasable;
import com.google.android.libraries.geo.mapcore.renderer.RenderPass;
import com.google.android.libraries.geo.mapcore.renderer.RenderPasses;
import com.google.android.libraries.geo.mapcore.renderer.RenderThread;
import com.google.android.libraries.geo.mapcore.renderer.Renderer;
import com.google.android.libraries.geo.mapcore.renderer.ScaleMath;
import com.google.android.libraries.geo.mapcore.renderer.ShaderState;
import com.google.android.libraries.geo.mapcore.renderer.StencilDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.TextureData;
import com.google.android.libraries.geo.mapcore.renderer.TileStencilEntity;
import com.google.android.libraries.geo.mapcore.renderer.TransitDrawOrder;
import com.google.android.libraries.geo.mapcore.renderer.Uniform;
import com.google.android.libraries.geo.mapcore.renderer.UniformState;
import com.google.android.libraries.geo.mapcore.renderer.VertexBuffer;
import com.google.android.libraries.geo.mapcore.renderer.ZSortedDrawOrder;
import com.google.android.libraries.navigation.internal.aal.aq;
import com.google.android.libraries.navigation.internal.aal.bv;
import com.google.android.libraries.navigation.internal.aan.ck;
import com.google.android.libraries.navigation.internal.aan.eq;
import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.fd;
import com.google.android.libraries.navigation.internal.aan.gs;
import com.google.android.libraries.navigation.internal.aan.hx;
import com.google.android.libraries.navigation.internal.aan.lr;
import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.aan.ma;
import com.google.android.libraries.navigation.internal.agu.bc;
import com.google.android.libraries.navigation.internal.agu.bf;
import com.google.android.libraries.navigation.internal.agu.bi;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.aiv.de;
import com.google.android.libraries.navigation.internal.aiv.fa;
import com.google.android.libraries.navigation.internal.cameraview.Camera;
import com.google.android.libraries.navigation.internal.entities.AnchorTransform;
import com.google.android.libraries.navigation.internal.entities.EntityTransform;
import com.google.android.libraries.navigation.internal.entities.GroupedEntity;
import com.google.android.libraries.navigation.internal.entities.TileAnchor;
import com.google.android.libraries.navigation.internal.entities.TileGeometryEntity;
import com.google.android.libraries.navigation.internal.flags.RenderFlags;
import com.google.android.libraries.navigation.internal.indoor.IndoorLevel;
import com.google.android.libraries.navigation.internal.labels.LabelFactory;
import com.google.android.libraries.navigation.internal.labels.LabelFrame;
import com.google.android.libraries.navigation.internal.labels.LabelListener;
import com.google.android.libraries.navigation.internal.labels.LabelPosition;
import com.google.android.libraries.navigation.internal.labels.LabelSource;
import com.google.android.libraries.navigation.internal.logconfig.LogConfig;
import com.google.android.libraries.navigation.internal.logging.Log;
import com.google.android.libraries.navigation.internal.mapstate.IndoorController;
import com.google.android.libraries.navigation.internal.mapstate.RegisteredTile;
import com.google.android.libraries.navigation.internal.math.Matrix3;
import com.google.android.libraries.navigation.internal.metrickeys.TileEvent;
import com.google.android.libraries.navigation.internal.metrics.LocationSource2;
import com.google.android.libraries.navigation.internal.metricsapi.Counter;
import com.google.android.libraries.navigation.internal.metricsapi.Timer;
import com.google.android.libraries.navigation.internal.metricsapi.TimerFactory;
import com.google.android.libraries.navigation.internal.models.ModelLoader;
import com.google.android.libraries.navigation.internal.packing.Packing;
import com.google.android.libraries.navigation.internal.rendering.EntityGroup;
import com.google.android.libraries.navigation.internal.rendering.Registration;
import com.google.android.libraries.navigation.internal.rendering.TintColors;
import com.google.android.libraries.navigation.internal.styles.StyleLookup;
import com.google.android.libraries.navigation.internal.styles.StyleSlot;
import com.google.android.libraries.navigation.internal.stylesource.StyleProvider;
import com.google.android.libraries.navigation.internal.styling.Colors;
import com.google.android.libraries.navigation.internal.styling.FeatureFilter;
import com.google.android.libraries.navigation.internal.tilegroups.GroupCallback;
import com.google.android.libraries.navigation.internal.tilegroups.GroupMember;
import com.google.android.libraries.navigation.internal.tileproto.AnalyticsUtils;
import com.google.android.libraries.navigation.internal.tileproto.AreaProto;
import com.google.android.libraries.navigation.internal.tileproto.EntityOptions;
import com.google.android.libraries.navigation.internal.tileproto.ExtraExtensions;
import com.google.android.libraries.navigation.internal.tileproto.ExtraInfo;
import com.google.android.libraries.navigation.internal.tileproto.ExtraList;
import com.google.android.libraries.navigation.internal.afo.proto.ExtraMessage;
import com.google.android.libraries.navigation.internal.afo.proto.ItemDetailMessage;
import com.google.android.libraries.navigation.internal.tileproto.PointProto;
import com.google.android.libraries.navigation.internal.tileproto.RasterInfo;
import com.google.android.libraries.navigation.internal.tileproto.StringTable;
import com.google.android.libraries.navigation.internal.tiles.StyleUpdateResult;
import com.google.android.libraries.navigation.internal.tiles.Tile;
import com.google.android.libraries.navigation.internal.tiles.TileOrigin;
import com.google.android.libraries.navigation.internal.tiletype.TileSource;
import com.google.android.libraries.navigation.internal.time.AnalyticsLogger;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.trace.Tracing;
import com.google.android.libraries.navigation.internal.viewstate.LayerSettings;
import com.google.android.libraries.navigation.internal.viewstate.TileFreshness;
import com.google.android.libraries.navigation.internal.viewstate.Units;
import com.google.android.libraries.navigation.internal.viewstate.ViewMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TraceSupport;

public class GlVectorTile implements Tile, LabelSource, GroupMember {
    public static final int NONE;
    private static final com.google.android.libraries.navigation.internal.aap.j logger;
    /**
     * Line groups built from indoor line segments. The field stays null unless the indoor lines
     * builder has segments, and removeFromRenderer sets it to null again.
     */
    private List indoorLineGroups;
    /**
     * Element, byte and entity totals are computed at the end of createModel and increased by
     * mergeModel. The first two are what getElementCount and getByteCount report.
     */
    private int elementCount;
    private int byteCount;
    private int entityCount;
    /**
     * Registration returned for this tile's bounds. removeFromRenderer clears it together with
     * registry right after unregistering, so unregister runs at most once per registration.
     */
    private Registration registration;
    private TileRegistry registry;
    /**
     * Copied from whichever model last built or merged into this tile.
     */
    private int sequenceNumber;
    public ExtraEntities extraEntities;
    private List rasterGroups;
    private List geometryGroups;
    private List lineGroups;
    private long lastUpdateTime = 0L;
    /**
     * Starts at -1, so the first updateViewport call with any other camera zoom takes the full
     * zoom-update branch rather than only checking whether styles need a refresh.
     */
    private float lastZoom = -1.0F;
    private final OpacityState rasterOpacity = new OpacityState();
    /**
     * Created in the constructor for every non-raster model, and in mergeModel when a tint is
     * supplied. Set to null on removal, so setFading and updateStyleShaderStates test it for null
     * first.
     */
    private GmmTextureStyleIdShaderState textureStyleShader = null;
    private final OpacityState lineOpacity = new OpacityState();
    private final OpacityState indoorLineOpacity = new OpacityState();
    /**
     * Always set in the constructor and set to null by removeFromRenderer. Every user casts it to
     * RoadStrokeShaderState after a null check, so zoom and fade updates become no-ops once the
     * tile has been removed.
     */
    private ShaderState roadStrokeShader = null;
    private final ExtrusionState extrusionState = new ExtrusionState();
    private final PointGeometryShaderState pointShader = new PointGeometryShaderState();
    /**
     * Indoor area groups go here instead of into geometryGroups. This list exists from
     * construction, unlike the other group lists, which createModel allocates only for allowed
     * feature types.
     */
    private List indoorAreaGroups = new ArrayList<>();
    public final List extraInfos = new ArrayList<>();
    public final List rasterInfos = new ArrayList<>();
    private final BufferCounts roadCounts = new BufferCounts();
    private final BufferCounts extraCounts = new BufferCounts();
    /**
     * Collects the model's label events. labelEvents holds a copy of this buffer, taken once after
     * the buffer is filled and again on each successful restyle in updateStyles.
     */
    private final ArrayList labelEventBuffer = new ArrayList<>();
    /**
     * Replaced by createFromModel with a value built from the map that createModel fills through
     * AreaGroup.create.
     */
    private fd featureFilter = ma.b;
    /**
     * The label collections are reassigned as whole values, never changed in place. A reader on
     * another thread therefore sees either the empty starting value or a finished collection.
     */
    public volatile ev labelEvents;
    private volatile ev protoLabels;
    private ev labelNames;
    private ev labelKeys;
    private ev conditionalLabelNames;
    private boolean hasLines;
    /**
     * Counts acquire calls not yet matched by release. Only the transitions 0 to 1 and 1 to 0 have
     * any effect.
     */
    private final AtomicInteger refCount;
    private boolean alive;
    /**
     * Recomputed in updateViewport and copied into extrusionState the next time setDisplayState
     * runs.
     */
    private boolean cameraAbove;
    private final float[] cameraPosition;
    /**
     * Starts HIDDEN, so isVisible is false until the first setDisplayState call.
     */
    private DisplayState displayState;
    private final List entities;
    private final Set extraEntitySet;
    private final Matrix3 textureMatrix;
    private final long creationTime;
    private final TileKey tileKey;
    private final StyleManager styleManager;
    private final TileSource tileSource;
    /**
     * expirationTime and staleTime are -1 when the model's metadata did not carry the value;
     * isExpiredAt and isStale both treat -1 as "never".
     */
    private final long expirationTime;
    private final long staleTime;
    private final TileOrigin origin;
    public final StringTable[] stringTables;
    private final boolean overBuildings;
    private final fd filter;
    private final com.google.android.libraries.navigation.internal.aal.am scaleRange;
    private final Renderer renderer;
    private final IndoorController indoorController;
    /**
     * Non-null only for tiles whose coordinates carry indoor info. It links the tile's indoor
     * lines and areas to the IndoorController.
     */
    private IndoorLevel indoorGroup;
    private GmmConfigurableTextureStyleIdShaderState configurableShader;
    private final GmmStyleIdShaderState styleIdShader;
    private final GmmStyleTextureShaderState styleTextureShader;
    private final float density;
    public final TileFreshness freshness;
    public final RenderParams renderParams;
    private StyleContext styleContext;
    private final int bufferId;
    /**
     * The integer zoom the style texture was last built for. updateViewport rebuilds the texture
     * when the truncated camera zoom moves away from this value.
     */
    private int styleZoom;
    private boolean expired;
    private final StyleProvider styleProvider;

    static {
        NONE = 0;
        logger = com.google.android.libraries.navigation.internal.aap.j.e("com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.ac");
        bv.a(new StaticInitHook());
    }

    /**
     * Copies the tile's identity and timing values and creates its per-tile shader states; no
     * geometry is built here. The StyleContext is stored only when non-null. For a vector model
     * whose style hash differs from the style table's hash, a STYLE_MISMATCH counter is
     * incremented, keyed by the source number.
     */
    public GlVectorTile(TileKey tileKey, Renderer renderer, IndoorController indoorController, Resources resources,
            TileModel model, RenderParams renderParams, int bufferId, StyleContext styleContext, long expirationTime,
            long staleTime, TileOrigin origin, StringTable[] stringTables, LocationSource2 metrics,
            StyleProvider styleProvider, LayerSettings layerSettings, boolean overBuildings, fd filter) {
        int emptySize = ev.d;
        ev empty = lv.a;
        labelEvents = empty;
        protoLabels = empty;
        labelNames = empty;
        labelKeys = empty;
        conditionalLabelNames = empty;
        hasLines = false;
        refCount = new AtomicInteger(0);
        alive = true;
        cameraAbove = false;
        cameraPosition = new float[3];
        displayState = DisplayState.HIDDEN;
        entities = new ArrayList<>();
        extraEntitySet = new HashSet<>();
        textureMatrix = new Matrix3();
        creationTime = 0L;
        this.tileKey = tileKey;
        TileCoords coords = tileKey.coords;
        styleManager = new StyleManager(coords, model.getTileSource());
        tileSource = model.getTileSource();
        this.expirationTime = expirationTime;
        this.staleTime = staleTime;
        this.origin = origin;
        this.stringTables = stringTables;
        this.overBuildings = overBuildings;
        this.filter = filter;
        scaleRange = layerSettings.scaleRangeFor(model.getTileSource());
        this.renderer = renderer;
        this.indoorController = indoorController;
        // Indoor tiles get their own level group, and their indoor lines start at opacity 0.
        if (coords.indoorInfo != null) {
            indoorGroup = new IndoorLevel(TileIds.pack(coords), indoorController);
            indoorLineOpacity.set(0.0F);
        }
        // Raster-only models get no texture style shader here. mergeModel creates one later if a
        // tint is given.
        if (!(model instanceof RasterTileModel)) {
            textureStyleShader = new GmmTextureStyleIdShaderState();
        }
        if (renderer.configurableTextures) {
            configurableShader = new GmmConfigurableTextureStyleIdShaderState();
        }
        styleIdShader = new GmmStyleIdShaderState();
        styleTextureShader = new GmmStyleTextureShaderState();
        float screenDensity;
        // Without Resources, for example off-device, the density falls back to 1, and that factor
        // is used for road textures.
        if (resources != null) {
            screenDensity = resources.getDisplayMetrics().density;
            density = screenDensity;
        } else {
            screenDensity = 1.0F;
            density = 1.0F;
        }
        new RoadTextureBuilder(screenDensity, coords.zoom);
        Class<RoadStrokeShaderState.RoadShaderProgram> programClass = RoadStrokeShaderState.RoadShaderProgram.class;
        // Shift binds looser than subtraction, so this is 1 << (max(dataZoom, 4) - 4). Data zoom
        // 14 gives 1 << 10 = 1024, so the shader's base is 1024 × 2048 = 2,097,152. Any data zoom
        // of 4 or less gives 1, so the base is 2048.
        float zoomScale = 1 << Math.max(tileKey.getDataZoom(), 4) - 4;
        roadStrokeShader = new RoadStrokeShaderState(programClass, zoomScale * 2048.0F);
        freshness = model.getFreshness();
        this.renderParams = renderParams;
        if (styleContext != null) {
            StyleTable styleTable = styleContext.styleTable;
            if (model instanceof VectorTileModel) {
                VectorTileModel vectorModel = (VectorTileModel) model;
                // Hashes are compared byte by byte. When they differ and metrics is present, the
                // mismatch is counted by source number. An IOException while handling the hashes
                // only logs a warning and does not stop construction.
                if (!Arrays.equals(vectorModel.styleHash, styleTable.getHash())) {
                    try {
                        vectorModel.source.name();
                        vectorModel.getFreshness();
                        com.google.android.libraries.navigation.internal.agu.y.v(vectorModel.styleHash).E();
                        com.google.android.libraries.navigation.internal.agu.y.v(styleTable.getHash()).E();
                        if (metrics != null) {
                            ((Counter) metrics.get(TileEvent.STYLE_MISMATCH)).increment(vectorModel.source.number);
                        }
                    } catch (IOException e) {
                        Log.warn("Error while recording tile unpack style mismatch metrics", '\u0446');
                    }
                }
            }
            this.styleContext = styleContext;
        }
        this.bufferId = bufferId;
        // Seeded with the tile's own zoom, so updateViewport refreshes styles only once the
        // integer camera zoom differs from it.
        styleZoom = coords.zoom;
        // Starts the line opacity state at a negative value before any update writes to it.
        lineOpacity.value = -1.1F;
        expired = false;
        this.styleProvider = styleProvider;
        bv.a(new TileInitHook(this, bufferId, tileKey, model));
    }

    /**
     * Builds a tile from a vector model, times the work, and returns the tile even if geometry
     * creation ran out of memory. Expiration and stale times come from the model metadata only
     * when their presence bits are set; otherwise they are -1. The trace section is closed on
     * every path, and a failure to close it is attached as a suppressed exception.
     */
    public static GlVectorTile createFromModel(VectorTileModel vectorModel, RenderParams renderParams,
            FeatureFilter featureFilter, Renderer renderer, ModelLoader modelLoader, LocationSource2 metrics,
            IndoorController indoorController, Resources resources, StyleContext styleContext,
            TileRegistry registry, TileOrigin origin, StyleProvider styleProvider, LayerSettings layerSettings,
            boolean areaOption, boolean secondaryOption, GroupCallback callback, boolean unusedOption,
            boolean useStyleTextures, boolean lineOption, boolean collectStats, boolean useExclusions) {
        TileSource source = vectorModel.source;
        com.google.android.libraries.navigation.internal.aad.aj trace = com.google.android.libraries.navigation.internal.aaf.d.c("GlVectorTile.createFromModel ",
                source);
        GlVectorTile tile;
        try {
            Timer timer = ((TimerFactory) metrics.get(TileEvent.TILE_CREATION)).start();
            // Base-layer tiles are timed twice: once under the general creation timer and once
            // under a base-only timer. Both timers are stopped after createModel returns.
            Timer baseTimer = source == TileSource.GMM_VECTOR_BASE
                    ? ((TimerFactory) metrics.get(TileEvent.BASE_TILE_CREATION)).start() : null;
            TileKey key = vectorModel.key;
            int epoch = key.epoch;
            // Each bit flags one optional metadata field. With presenceBits 0x60 both times are
            // used; with 0x20 only the stale time is used and expiration becomes -1.
            long expiration = (vectorModel.getMetadata().presenceBits & 0x40) != 0
                    ? vectorModel.getMetadata().expirationTime : -1L;
            long stale = (vectorModel.getMetadata().presenceBits & 0x20) != 0
                    ? vectorModel.getMetadata().staleTime : -1L;
            StringTable[] tables = vectorModel.stringTables;
            fd modelFilter = vectorModel.filter;
            String version = vectorModel.getMetadata().version;
            tile = new GlVectorTile(key, renderer, indoorController, resources, vectorModel, renderParams, epoch,
                    styleContext, expiration, stale, origin, tables, metrics, styleProvider, layerSettings, false,
                    modelFilter);
            // Filled by AreaGroup.create during createModel and then turned into the tile's
            // featureFilter. When createModel fails part way, the filter reflects only what was
            // added before the failure.
            HashMap map = new HashMap<>();
            // An OutOfMemoryError while building geometry is logged with the tile coordinates and
            // then swallowed. The caller still gets a tile, with whatever entities and counts were
            // set before the error.
            try {
                tile.createModel(vectorModel, featureFilter, modelLoader, resources, registry, styleProvider,
                        areaOption, secondaryOption, callback, map, useStyleTextures, lineOption, collectStats,
                        useExclusions);
            } catch (OutOfMemoryError e) {
                ((com.google.android.libraries.navigation.internal.aap.h) com.google.android.libraries.navigation.internal.aap.j.b_3.G(1095))
                        .t("Could not load tile : %s", vectorModel.getCoords());
            }
            timer.stop();
            if (baseTimer != null) {
                baseTimer.stop();
            }
            tile.featureFilter = fd.j(map);
        } catch (Throwable e) {
            try {
                trace.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        trace.close();
        return tile;
    }

    /**
     * Two features belong in the same road group only when their resolved styles share an id and
     * they have the same rank. A change in either value starts a new group in createModel.
     */
    public static boolean haveSameStyle(Feature first, Feature second, StyleLookup lookup) {
        return lookup.resolve(first).id == lookup.resolve(second).id && first.getRank() == second.getRank();
    }

    /**
     * A null list, meaning the feature type was filtered out, counts as zero elements.
     */
    private static int sumElementCounts(List list) {
        int count = 0;
        if (list != null) {
            for (SizedGroup group : (List<SizedGroup>) list) {
                count += group.getElementCount();
            }
        }
        return count;
    }

    /**
     * A non-null list adds a fixed 24 bytes on top of its groups. Groups of 100 and 50 bytes give
     * 174; an empty list gives 24; a null list gives 0.
     */
    private static int sumByteCounts(List list) {
        int count;
        if (list != null) {
            count = 24;
            for (SizedGroup group : (List<SizedGroup>) list) {
                count += group.getByteCount();
            }
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Maps the tile source's enum ordinal to a draw order. Ordinal 1 gets Z_SORTED, ordinal 11
     * MY_MAPS, ordinals 22, 24, 26, 35, 39 and 43 each get their own overlay order, and every
     * other ordinal gets UNCATEGORIZED.
     */
    private final DrawOrder getDrawOrder() {
        int ordinal = tileSource.ordinal();
        return ordinal != 1
                ? ordinal != 11
                ? ordinal != 22
                ? ordinal != 24
                ? ordinal != 26
                ? ordinal != 35
                ? ordinal != 39 ? ordinal != 43 ? OverlayDrawOrder.UNCATEGORIZED : OverlayDrawOrder.CRISIS_WILDFIRES : OverlayDrawOrder.AIR_QUALITY_HEATMAP
                : OverlayDrawOrder.COVID19 : OverlayDrawOrder.SEARCH_RESULTS : OverlayDrawOrder.MAJOR_EVENT : OverlayDrawOrder.AREA_HIGHLIGHT : MyMapsDrawOrder.MY_MAPS
                : ZSortedDrawOrder.Z_SORTED;
    }

    /**
     * Takes a snapshot of the event buffer, so later additions to the buffer do not change a
     * published labelEvents value.
     */
    private final ev copyLabelEvents() {
        return ev.o(labelEventBuffer);
    }

    /**
     * Grouped entities are added through their EntityGroup and all others directly. Synchronized
     * on the tile so that the entity list cannot change mid-walk from createModel, mergeModel or
     * removeFromRenderer.
     */
    private final synchronized void addToRenderer() {
        TraceSection section = Tracing.begin("addTileEntitiesToRenderer");
        try {
            List entities = this.entities;
            int size = entities.size();
            for (int index = 0; index < size; index++) {
                Entity entity = (Entity) entities.get(index);
                if (entity instanceof GroupedEntity) {
                    EntityGroup group = ((GroupedEntity) entity).group;
                    renderer.addToGroup(entity, group);
                } else {
                    renderer.add(entity);
                }
            }
        } catch (Throwable e) {
            if (section != null) {
                try {
                    TraceSupport.end();
                } catch (Throwable endError) {
                    e.addSuppressed(endError);
                }
            }
            throw e;
        }
        if (section != null) {
            TraceSupport.end();
            return;
        }
    }

    /**
     * Derives the road shader's width, blend and texture scale from how far the camera zoom is
     * above the tile zoom. With zoom 15.6 on a zoom-14 tile, delta is 1.6, so widthScale =
     * baseWidth × 2^-1.6 × 1.25 ≈ 0.41 × baseWidth.
     */
    private final void updateRoadStrokeZoom(float zoom) {
        ShaderState roadStrokeShader = this.roadStrokeShader;
        if (roadStrokeShader != null) {
            float tileZoom = tileKey.coords.zoom;
            RoadStrokeShaderState state = (RoadStrokeShaderState) roadStrokeShader;
            state.zoom = zoom;
            float delta = zoom - tileZoom;
            state.widthScale = state.baseWidth * (float) Math.pow(2.0, -delta) * 1.25F;
            float blend;
            int lower;
            int upper;
            // delta is clamped into levels 0 to 3. At 3 or more it pins to the pair 2→3 with full
            // blend; below 0 it pins to 0→1 with no blend; in between, delta 1.6 gives lower 1,
            // upper 2 and blend 0.6.
            if (delta >= 3.0F) {
                blend = 1.0F;
                lower = 2;
                upper = 3;
            } else if (delta < 0.0F) {
                blend = 0.0F;
                lower = 0;
                upper = 1;
            } else {
                lower = (int) delta;
                upper = lower + 1;
                blend = delta - lower;
            }
            float[] params = state.zoomBlend;
            params[0] = blend;
            float lowerLevel = lower;
            // Each level is mapped to 0.125 + 0.1875 × level. Levels 1 and 2 give 0.3125 and 0.5;
            // levels 2 and 3 give 0.5 and 0.6875. The fourth entry carries the lower level itself.
            params[1] = lowerLevel * 0.1875F + 0.125F;
            params[2] = upper * 0.1875F + 0.125F;
            params[3] = lowerLevel;
            // Zoom is snapped down to quarter steps first. For 15.6 on a zoom-14 tile: floor(62.4)
            // × 0.25 = 15.5, then 2^(15.5 − 14) ≈ 2.83, divided by the shader's tileScale.
            state.textureScale = (float) Math.pow(2.0, Math.floor(zoom / 0.25) * 0.25 - tileZoom) / state.tileScale;
        }
    }

    /**
     * Undoes acquire. It takes entities out of the renderer, releases style resources, unregisters
     * the tile and drops every group list and the road and texture shaders. Nulling the shaders
     * turns later zoom, fade and texture updates into no-ops. Because the entity lists are
     * cleared, a later acquire has nothing to add back.
     */
    private final synchronized void removeFromRenderer() {
        List entities = this.entities;
        int size = entities.size();
        for (int index = 0; index < size; index++) {
            Entity entity = (Entity) entities.get(index);
            renderer.remove(entity);
        }
        Set extraEntitySet = this.extraEntitySet;
        for (Entity entity : (Set<Entity>) extraEntitySet) {
            renderer.remove(entity);
        }
        // Each releasable is released once and the list is then emptied, so a repeated removal
        // releases nothing a second time.
        List releasables = styleManager.releasables;
        for (Releasable releasable : (List<Releasable>) releasables) {
            releasable.release();
        }
        releasables.clear();
        Registration registration = this.registration;
        if (registration != null) {
            TileRegistry registry = this.registry;
            if (registry != null) {
                registry.unregister(registration);
                this.registration = null;
                this.registry = null;
            }
        }
        // Line groups keep their own entity lists, so these are emptied before the group lists
        // themselves are set to null.
        clearLineGroups(lineGroups);
        clearLineGroups(indoorLineGroups);
        entities.clear();
        extraEntitySet.clear();
        // The indoor level is emptied and detached from the controller, but the field is kept, so
        // later setIndoorPass calls still reach the controller.
        IndoorLevel indoorGroup = this.indoorGroup;
        if (indoorGroup != null) {
            indoorGroup.lines.clear();
            indoorGroup.areas.clear();
            indoorController.remove(this.indoorGroup);
        }
        rasterGroups = null;
        geometryGroups = null;
        lineGroups = null;
        indoorLineGroups = null;
        indoorAreaGroups = null;
        roadStrokeShader = null;
        textureStyleShader = null;
    }

    /**
     * Empties the entity list inside each line group. A null list is skipped, as happens when the
     * line type was filtered out or no indoor lines were built.
     */
    private static void clearLineGroups(List list) {
        if (list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ((LineGroup) list.get(index)).entities.clear();
            }
        }
    }

    /**
     * Does the main build: labels first, then geometry from the sorted features, then extras,
     * style slots and textures, and finally the memory counts. The steps depend on shared state
     * that earlier steps leave behind: the style lookup set up here, the registration made before
     * labels, and the entity list that builders append to. The whole build runs synchronized on
     * the tile.
     */
    private final synchronized void createModel(VectorTileModel vectorModel, FeatureFilter featureFilter,
            ModelLoader modelLoader, Resources resources, TileRegistry registry, StyleProvider styleProvider,
            boolean areaOption, boolean secondaryOption, GroupCallback callback, Map map, boolean useStyleTextures,
            boolean lineOption, boolean collectStats, boolean useExclusions) {
        // Buffer statistics are gathered only when the caller asks for them; otherwise every
        // builder receives null.
        BufferStats stats;
        if (collectStats) {
            stats = new BufferStats();
        } else {
            stats = null;
        }
        TileBounds bounds = vectorModel.key.bounds;
        StyleLookup lookup = this.styleManager.lookup;
        // The lookup must carry bounds, table, render params and style parameters before the first
        // resolve call. With no StyleContext, the table and parameters are null.
        lookup.bounds = bounds;
        StyleContext styleContext = this.styleContext;
        StyleTable styleTable;
        if (styleContext != null) {
            styleTable = styleContext.styleTable;
        } else {
            styleTable = null;
        }
        StyleParameters parameters = styleContext != null ? styleContext.parameters : null;
        RenderParams renderParams = this.renderParams;
        lookup.table = styleTable;
        lookup.renderParams = renderParams;
        lookup.parameters = parameters;
        StyleEntry exclusionEntry;
        StyleExclusion exclusion;
        // An exclusion is built only when exclusions are requested and the style table has a real,
        // non-empty entry under the exclusion key. It wraps that entry's default style id and is
        // handed only to the outdoor lines builder.
        if (useExclusions && styleTable != null && (exclusionEntry = styleTable.get(StyleExclusion.KEY)) != null
                && exclusionEntry != StyleTable.EMPTY && exclusionEntry.size() != 0) {
            exclusion = new StyleExclusion(exclusionEntry.defaultStyle().id);
        } else {
            exclusion = null;
        }
        // Registration happens before labels are built, because the label layer is read from the
        // registration.
        this.registration = registry.register(bounds);
        this.registry = registry;
        boolean baseLayer = isBaseLayer();
        TraceSection labelSection = Tracing.begin("GLVectorTile.createModel - Label");
        try {
            TileKey key = this.tileKey;
            aq.q(this.registration);
            int labelLayer = ((RegisteredTile) this.registration).labelLayer;
            int emptySize = ev.d;
            eq labelBuilder = new eq();
            try {
                int packedKey = (int) TileIds.pack(vectorModel.getCoords());
                // Builds one TileInfo with x, y, zoom, layer number and epoch, setting one
                // presence bit for each (1, 2, 4, 8 and 0x10). Every label from this tile then
                // shares that same message.
                bc builder = (TileInfoBuilder) TileInfo.DEFAULT_INSTANCE.q();
                TileCoords coords = key.coords;
                int x = coords.x;
                if (!builder.b_3.I()) {
                    builder.w();
                }
                bj xMessage = builder.b_3;
                TileInfo xInfo = (TileInfo) xMessage;
                xInfo.presenceBits |= 1;
                xInfo.x = x;
                int y = coords.y;
                if (!xMessage.I()) {
                    builder.w();
                }
                bj yMessage = builder.b_3;
                TileInfo yInfo = (TileInfo) yMessage;
                yInfo.presenceBits |= 2;
                yInfo.y = y;
                int zoom = coords.zoom;
                if (!yMessage.I()) {
                    builder.w();
                }
                bj zoomMessage = builder.b_3;
                TileInfo zoomInfo = (TileInfo) zoomMessage;
                zoomInfo.presenceBits |= 4;
                zoomInfo.zoom = zoom;
                TileSource source = tileSource;
                if (!zoomMessage.I()) {
                    builder.w();
                }
                bj layerMessage = builder.b_3;
                TileInfo layerInfo = (TileInfo) layerMessage;
                layerInfo.layer = source.number;
                layerInfo.presenceBits |= 8;
                int epoch = key.epoch;
                if (!layerMessage.I()) {
                    builder.w();
                }
                TileInfo epochInfo = (TileInfo) builder.b_3;
                epochInfo.presenceBits |= 0x10;
                epochInfo.epoch = epoch;
                TileInfo tileInfo = (TileInfo) builder.u();
                // Items with presence bit 8 are anchored on an area; all others on a point
                // projected from their x and y. On the base layer, the feature filter can drop
                // area labels (type 7) or point labels (type 11) independently.
                for (ItemDetailMessage item : (Iterable<ItemDetailMessage>) vectorModel.labelData.items) {
                    LabelPosition position;
                    if ((item.presenceBits & 8) != 0) {
                        if (baseLayer && !featureFilter.allows(7L)) {
                            continue;
                        }
                        AreaProto area = item.area;
                        if (area == null) {
                            area = AreaProto.DEFAULT_INSTANCE;
                        }
                        AreaAnchor anchor = AreaAnchor.fromProto(area, key.projection);
                        // The area anchor records the packed tile id, so the label placement can
                        // be traced back to this tile.
                        anchor.placement.tileKey = packedKey;
                        position = LabelPosition.forArea(anchor);
                    } else {
                        if (baseLayer && !featureFilter.allows(11L)) {
                            continue;
                        }
                        PointProto point = item.point;
                        if (point == null) {
                            point = PointProto.DEFAULT_INSTANCE;
                        }
                        position = LabelPosition.forPoint(key.projection.toPoint(point.x, point.y));
                    }
                    // The last argument is true exactly when the item's presence bit 2 is set.
                    labelBuilder.h(LabelFactory.create(item, tileInfo, this.styleContext, labelLayer, false, null,
                            position, null, null, (item.presenceBits & 2) != 0));
                }
            } catch (IOException e) {
                ((com.google.android.libraries.navigation.internal.aap.h) logger.d(LogConfig.DEFAULT)
                        .G(1097)).q("Error processing point label positions.");
            }
            // If building the map throws IllegalArgumentException, protoLabels keeps the empty
            // value set in the constructor and the tile shows no proto labels.
            try {
                protoLabels = labelBuilder.g();
            } catch (IllegalArgumentException e) {
                ((com.google.android.libraries.navigation.internal.aap.h) com.google.android.libraries.navigation.internal.aap.j.b_3.G(1098))
                        .q("Couldn't build proto label map");
            }
            // The model's label events are required to be present. They are appended to the buffer
            // and published as an immutable copy.
            ArrayList eventBuffer = labelEventBuffer;
            ev modelEvents = vectorModel.labelEvents;
            aq.q(modelEvents);
            eventBuffer.addAll(modelEvents);
            labelEvents = copyLabelEvents();
            tileSource.name();
            int protoLabelCount = ((lv) protoLabels).c;
        } catch (Throwable e) {
            if (labelSection != null) {
                try {
                    TraceSupport.end();
                } catch (Throwable endError) {
                    e.addSuppressed(endError);
                }
            }
            throw e;
        }
        if (labelSection != null) {
            TraceSupport.end();
        }
        TileKey key = this.tileKey;
        GeometryUtil util = GeometryUtil.getGeometryUtilFactory().create();
        sequenceNumber = vectorModel.sequenceNumber;
        labelNames = vectorModel.labelNames;
        conditionalLabelNames = vectorModel.conditionalLabelNames;
        TileSource source = tileSource;
        // For these three sources, raster groups draw with the source-specific layer order instead
        // of the general draw order.
        boolean useLayerOrder = source == TileSource.GMM_TRANSIT
                || source == TileSource.GMM_VECTOR_BICYCLING_OVERLAY
                || source == TileSource.GMM_BUILDING_3D;
        TileSource indoorSource = TileSource.GMM_INDOOR;
        DrawOrder drawOrder = getDrawOrder();
        // layerDrawOrder starts as the general order and is overridden for ordinals 3, 9 and 23
        // with the bicycling, transit and building orders. Roads always use layerDrawOrder, so
        // they pick up these overrides.
        DrawOrder layerDrawOrder = getDrawOrder();
        int ordinal = source.ordinal();
        if (ordinal != 3) {
            if (ordinal != 9) {
                if (ordinal == 23) {
                    layerDrawOrder = BuildingDrawOrder.BUILDING;
                }
            } else {
                layerDrawOrder = TransitDrawOrder.TRANSIT;
            }
        } else {
            layerDrawOrder = BicyclingDrawOrder.BICYCLING;
        }
        int stencilOrdinal = source.ordinal();
        // The same ordinal mapping as getDrawOrder, except that ordinal 1 gets TILE_STENCIL
        // instead of Z_SORTED. This order is used only for the stencil entity appended at the end
        // of the build.
        DrawOrder stencilOrder = stencilOrdinal != 1
                ? stencilOrdinal != 11
                ? stencilOrdinal != 22
                ? stencilOrdinal != 24
                ? stencilOrdinal != 26
                ? stencilOrdinal != 35
                ? stencilOrdinal != 39 ? stencilOrdinal != 43 ? OverlayDrawOrder.UNCATEGORIZED : OverlayDrawOrder.CRISIS_WILDFIRES : OverlayDrawOrder.AIR_QUALITY_HEATMAP
                : OverlayDrawOrder.COVID19 : OverlayDrawOrder.SEARCH_RESULTS : OverlayDrawOrder.MAJOR_EVENT : OverlayDrawOrder.AREA_HIGHLIGHT : MyMapsDrawOrder.MY_MAPS : StencilDrawOrder.TILE_STENCIL;
        TileCoords coords = key.coords;
        // One frame is shared by every group builder, so all geometry in this tile uses the same
        // tile scale.
        TileFrame frame = new TileFrame(coords, key.getDataZoom());
        // Indoor lines get their own builder with no exclusion. Their segments are built
        // separately at the end, with the indoor line draw order and opacity.
        LinesBuilder indoorLines = new LinesBuilder(key, frame, util, stats, null, lineOption);
        StyleManager styleManager = this.styleManager;
        FeatureComparator comparator = new FeatureComparator(lookup, vectorModel);
        List features = vectorModel.features;
        FeatureIterator iterator;
        // A model with no feature list supplies its own iterator. Otherwise the features are
        // copied and sorted with the style-aware comparator, so features that can share a group
        // come next to each other.
        if (features.isEmpty()) {
            iterator = vectorModel.featureIterator();
        } else {
            List sorted = hx.e(features.size());
            sorted.addAll(features);
            Collections.sort(sorted, comparator);
            iterator = new FeatureIterator(sorted);
        }
        float textureDensity = resources != null ? resources.getDisplayMetrics().density : 1.0F;
        // The stroke styles uniform, and with it the road texture upload, exists only while a road
        // stroke shader is present.
        Uniform strokeStyles = this.roadStrokeShader != null ? new Uniform("stroke_styles", null, 2, 3) : null;
        int zoom = coords.zoom;
        RoadTextureBuilder roadTextures = new RoadTextureBuilder(textureDensity, zoom);
        // On the base layer every feature type is gated by the feature filter.
        List roadGroups;
        boolean filterByType;
        // On the base layer, each feature type must pass the filter. roadGroups stays null when
        // roads (type 8) are filtered out; that is consistent, because such features never reach
        // the road branch.
        if (baseLayer) {
            filterByType = true;
            roadGroups = featureFilter.allows(8L) ? new ArrayList<>() : null;
        } else {
            filterByType = false;
            roadGroups = new ArrayList<>();
        }
        // Group lists are allocated only for types that can reach them. Rasters need type 6;
        // geometry needs areas (3) or points (13); lines need type 8 or 3. A list left null is
        // counted as zero later.
        if (!filterByType || featureFilter.allows(6L)) {
            rasterGroups = new ArrayList<>();
        }
        LinesBuilder lines = new LinesBuilder(key, frame, util, stats, exclusion, lineOption);
        if (!filterByType || featureFilter.allows(3L) || featureFilter.allows(13L)) {
            this.geometryGroups = new ArrayList<>();
        }
        if (!filterByType || featureFilter.allows(8L) || featureFilter.allows(3L)) {
            lineGroups = new ArrayList<>();
        }
        while (iterator.hasNext()) {
            Feature feature = iterator.current();
            // A filtered-out feature is consumed here, so the loop always moves on even when no
            // branch runs.
            if (filterByType && !featureFilter.allows(feature.getType())) {
                iterator.next();
                continue;
            }
            int type = feature.getType();
            // Area runs are consumed by AreaGroup.create, which receives the shared iterator, so
            // the loop does not advance it after this branch. Indoor tiles route areas and their
            // lines into the indoor level and list; other tiles use the general draw order and the
            // outdoor lines builder.
            if (type == 3) {
                TraceSection areaSection = Tracing.begin("GLVectorTile.createModel - Area");
                try {
                    if (source == indoorSource) {
                        IndoorLevel indoorGroup = this.indoorGroup;
                        IndoorDrawOrder indoorOrder = IndoorDrawOrder.INDOOR;
                        ShaderState areaShader;
                        boolean textured;
                        if (useStyleTextures) {
                            areaShader = styleTextureShader;
                            textured = true;
                        } else {
                            areaShader = styleIdShader;
                            textured = false;
                        }
                        AreaGroup area = AreaGroup.create(key, frame, stats, iterator, indoorLines, indoorGroup,
                                indoorOrder, areaShader, configurableShader, styleManager, entities, areaOption, map,
                                callback, textured, this.extraInfos);
                        indoorAreaGroups.add(area);
                    } else {
                        ShaderState areaShader;
                        boolean textured;
                        if (useStyleTextures) {
                            areaShader = styleTextureShader;
                            textured = true;
                        } else {
                            areaShader = styleIdShader;
                            textured = false;
                        }
                        AreaGroup area = AreaGroup.create(key, frame, stats, iterator, lines, null, drawOrder,
                                areaShader, configurableShader, styleManager, entities, areaOption, map, callback,
                                textured, this.extraInfos);
                        this.geometryGroups.add(area);
                        lines.flush();
                    }
                } catch (Throwable e) {
                    if (areaSection != null) {
                        try {
                            TraceSupport.end();
                        } catch (Throwable endError) {
                            e.addSuppressed(endError);
                        }
                    }
                    throw e;
                }
                if (areaSection != null) {
                    TraceSupport.end();
                }
            } else if (type == 6) {
                TraceSection rasterSection = Tracing.begin("GLVectorTile.createModel - Raster");
                try {
                    RasterGroup raster;
                    if (useLayerOrder) {
                        raster = RasterGroup.create(coords, frame, stats, iterator, renderer, layerDrawOrder,
                                rasterOpacity, textureStyleShader, styleManager, entities);
                    } else {
                        raster = RasterGroup.create(coords, frame, stats, iterator, renderer, drawOrder,
                                rasterOpacity, textureStyleShader, styleManager, entities);
                    }
                    if (raster != null) {
                        rasterGroups.add(raster);
                        // When the raster group's extras carry the raster info extension, its
                        // value is stored in rasterInfos. An unset value falls back to the
                        // extension's default instance.
                        bf extras = raster.extras;
                        if (extras != null) {
                            bi extension = AnalyticsUtils.RASTER_INFO;
                            bi checked = bj.s(extension);
                            extras.h(checked);
                            if (extras.w.n(checked.d)) {
                                List rasterInfos = this.rasterInfos;
                                bi checkedAgain = bj.s(extension);
                                extras.h(checkedAgain);
                                Object value = extras.w.k(checkedAgain.d);
                                rasterInfos.add((RasterInfo) (value == null ? checkedAgain.b
                                        : checkedAgain.c(value)));
                            }
                        }
                    }
                } catch (Throwable e) {
                    if (rasterSection != null) {
                        try {
                            TraceSupport.end();
                        } catch (Throwable endError) {
                            e.addSuppressed(endError);
                        }
                    }
                    throw e;
                }
                if (rasterSection != null) {
                    TraceSupport.end();
                }
            } else if (type == 8) {
                // Type 8 covers both plain lines and roads, told apart by the resolved style.
                // Plain lines go to the lines builder, and roads are grouped and built right away.
                ResolvedStyle style = lookup.resolve(feature);
                if (!LineFeature.isRoad(feature, style)) {
                    TraceSection lineSection = Tracing.begin("GLVectorTile.createModel - Line");
                    try {
                        // An invisible first line is simply skipped. A visible one starts a run
                        // that is read again from the same current feature.
                        if (LineFeature.isVisible(feature, style)) {
                            // Collect consecutive non-road lines until a road, another type or an excluded style.
                            while (iterator.hasNext()) {
                                Feature next = iterator.current();
                                fa defaults = com.google.android.libraries.navigation.internal.aiv.fd.a;
                                ResolvedStyle nextStyle = lookup.resolveWith(next, defaults);
                                // The run ends at the first road or non-line feature, leaving that
                                // feature current for the outer loop.
                                if (next.getType() != 8 || LineFeature.isRoad(next, nextStyle)) {
                                    break;
                                }
                                StyleExclusion lineExclusion = lines.exclusion;
                                // Only the first excluded style ends a run; once lines.excluded is
                                // set, later excluded styles pass this check.
                                if (lineExclusion != null && !lines.excluded && lineExclusion.excludes(nextStyle)) {
                                    lines.excluded = true;
                                    break;
                                }
                                // Invisible lines inside a run are skipped, but they are still
                                // consumed by the iterator.
                                if (LineFeature.isVisible(next, nextStyle)) {
                                    LineFeature line = (LineFeature) next;
                                    ((ArrayList) gs.d(lines.segments))
                                            .add(new LineSegment(line, nextStyle,
                                                    TileGeometryEntity.offsetFor(line, lookup.resolveWith(line, defaults)),
                                                    LineKind.LINE_STROKE));
                                }
                                iterator.next();
                            }
                            // Whatever the run added is flushed into the builder before the next
                            // feature is read.
                            lines.flush();
                        } else {
                            iterator.next();
                        }
                    } catch (Throwable e) {
                        if (lineSection != null) {
                            try {
                                TraceSupport.end();
                            } catch (Throwable endError) {
                                e.addSuppressed(endError);
                            }
                        }
                        throw e;
                    }
                    if (lineSection != null) {
                        TraceSupport.end();
                    }
                    continue;
                }
                TraceSection roadSection = Tracing.begin("GLVectorTile.createModel - Road");
                try {
                    // roadGroups is reset for each run of consecutive roads and starts with one
                    // empty group. After the loop the current feature is the first one that is not
                    // a visible-or-hidden road, or the last one if the iterator ran out.
                    Feature next = iterator.current();
                    roadGroups.clear();
                    List group = new ArrayList<>();
                    roadGroups.add(group);
                    ResolvedStyle nextStyle = lookup.resolve(next);
                    Feature previous = null;
                    // Group consecutive roads that share a style id and rank.
                    while (iterator.hasNext() && next.getType() == 8 && LineFeature.isRoad(next, nextStyle)) {
                        if (LineFeature.isVisible(next, nextStyle)) {
                            Feature road = (LineFeature) next;
                            lookup.entry(road.styleIndex).touch();
                            // previous changes only when a new group starts, so every road is
                            // compared with the first road of its group, not with the road just
                            // before it.
                            if (previous != null) {
                                if (!haveSameStyle(previous, road, lookup)) {
                                    group = new ArrayList<>();
                                    roadGroups.add(group);
                                    previous = road;
                                }
                            } else {
                                previous = road;
                            }
                            // A road whose style matches joins the current group; one that starts
                            // a new group is added to that new group.
                            group.add(road);
                        }
                        iterator.next();
                        if (iterator.hasNext()) {
                            next = iterator.current();
                            nextStyle = lookup.resolve(next);
                        }
                    }
                    // Geometry is built only if at least one visible road was seen; a run of
                    // invisible roads produces no road entities.
                    if (previous != null) {
                        RoadBuilder.build(key, frame, stats, roadGroups, this.roadStrokeShader, strokeStyles,
                                roadTextures, renderer.flags.get(RenderFlags.ROAD_OPTION), layerDrawOrder, util,
                                entities, lookup, roadCounts);
                    }
                } catch (Throwable e) {
                    if (roadSection != null) {
                        try {
                            TraceSupport.end();
                        } catch (Throwable endError) {
                            e.addSuppressed(endError);
                        }
                    }
                    throw e;
                }
                if (roadSection != null) {
                    TraceSupport.end();
                }
            } else if (type == 13) {
                TraceSection pointSection = Tracing.begin("GLVectorTile.createModel - PointGeometry");
                try {
                    // Consecutive point features are written into a thread-scoped vertex array and
                    // become a single geometry entity, sharing one point shader and anchored at
                    // the tile origin.
                    PointGeometryShaderState pointShader = this.pointShader;
                    List tileEntities = entities;
                    de vertices = (de) PointGroup.VERTICES.get();
                    PointGroup pointGroup = new PointGroup();
                    TileAnchor anchor = new TileAnchor(coords);
                    Feature firstPoint = null;
                    while (iterator.hasNext()) {
                        Feature next = iterator.current();
                        if (!(next instanceof PointFeature)) {
                            break;
                        }
                        PointFeature point = (PointFeature) next;
                        if (firstPoint == null) {
                            firstPoint = next;
                        }
                        // Radius and zoom level are kept in quarter units and cut to a byte. A
                        // radius of 2.5 becomes 10; a zoom level of 14.25 becomes 57.
                        int size = (int) (point.radius * 4.0F);
                        int level = (int) (point.zoomLevel * 4.0F);
                        StyleEntry entry = lookup.entry(point.styleIndex);
                        byte levelByte = (byte) level;
                        ResolvedStyle pointStyle = entry.forLevel(levelByte);
                        StrokeStyle stroke = pointStyle.stroke;
                        float strokeWidth;
                        int strokeColor;
                        if (stroke != null) {
                            // Stroke width is capped at 127.5 so that doubling it stays within
                            // 255. Point size is doubled and capped at 255 in the packed word.
                            strokeWidth = Math.min(127.5F, stroke.width);
                            strokeColor = Colors.convert(stroke.color);
                        } else {
                            strokeWidth = 0.0F;
                            strokeColor = 0;
                        }
                        float pointSize = pointStyle.pointSize;
                        int packed = Packing.pack(Math.min(255, (int) (pointSize + pointSize)),
                                (int) (strokeWidth + strokeWidth), (byte) size, levelByte);
                        int cornerX = Packing.pack(0, 0, 128, 0);
                        int cornerY = Packing.pack(0, 0, 0, 128);
                        int pointX = point.x;
                        int pointY = point.y;
                        int fillColor = Colors.convert(pointStyle.color);
                        // x goes in the low 16 bits and y in the high 16 bits. x = 100 and y = 200
                        // give 200 × 65536 + 100 = 13,107,300.
                        int position = (char) pointX | pointY << 16;
                        // Three vertices per point, each: position, fill, stroke, packed size/corner.
                        vertices.c(position);
                        vertices.c(fillColor);
                        vertices.c(strokeColor);
                        vertices.c(packed);
                        vertices.c(position);
                        vertices.c(fillColor);
                        vertices.c(strokeColor);
                        // The three vertices differ only in the corner bits ORed into the packed
                        // word: none, a 128 in the third byte, or a 128 in the fourth.
                        vertices.c(cornerX | packed);
                        vertices.c(position);
                        vertices.c(fillColor);
                        vertices.c(strokeColor);
                        vertices.c(packed | cornerY);
                        iterator.next();
                    }
                    // The entity's offset follows the first point's style. An empty run, possible
                    // only if the iterator ends at once, uses a zero offset.
                    Offset offset = firstPoint == null ? new Offset(0, 0, 0)
                            : TileGeometryEntity.offsetFor(firstPoint, lookup.resolve(firstPoint));
                    GeometryEntity entity = new TileGeometryEntity(drawOrder, coords, frame.scale, offset, false);
                    entity.setShader(pointShader);
                    entity.setBlendFunction(770, 771);
                    // The vertex count is the number of ints written divided by four, because each
                    // vertex takes four ints.
                    VertexBuffer buffer = new VertexBuffer("client_point", vertices.l(), vertices.b_3 / 4, 482, 4, 16,
                            stats);
                    pointGroup.bufferId = buffer.id;
                    entity.setVertexBuffer(buffer);
                    AnchorTransform transform = new AnchorTransform(anchor.origin);
                    entity.transform = new EntityTransform(true, false, transform);
                    tileEntities.add(entity);
                    vertices.clear();
                    // Shrink the shared vertex buffer again after a large tile.
                    int[] data = vertices.a_4;
                    int length = data.length;
                    if (length > 16384) {
                        int count = vertices.b_3;
                        if (count != length) {
                            int[] trimmed = new int[Math.max(16384, count)];
                            System.arraycopy(data, 0, trimmed, 0, count);
                            vertices.a_4 = trimmed;
                        }
                    }
                    this.geometryGroups.add(pointGroup);
                } catch (Throwable e) {
                    if (pointSection != null) {
                        try {
                            TraceSupport.end();
                        } catch (Throwable endError) {
                            e.addSuppressed(endError);
                        }
                    }
                    throw e;
                }
                if (pointSection != null) {
                    TraceSupport.end();
                }
            } else {
                iterator.next();
            }
        }
        OpacityState lineOpacity = this.lineOpacity;
        List tileEntities = entities;
        List tileLineGroups = lineGroups;
        List extraInfos = this.extraInfos;
        // Builds all outdoor line segments collected during the walk in one pass, with the general
        // draw order and the shared line opacity. They land in lineGroups and in the tile's entity
        // list.
        lines.build(drawOrder, null, lineOpacity, tileEntities, tileLineGroups, extraInfos);
        // An ExtraInfo is taken from the entity options extension when the extra has presence bit
        // 0x200 and carries it. Otherwise it comes from the extra's own extension; with neither,
        // nothing is added.
        ExtraList extras = vectorModel.extras;
        if (extras != null) {
            for (ExtraMessage extra : (Iterable<ExtraMessage>) extras.extras) {
                ExtraInfo info;
                found: {
                    if (extra != null) {
                        if ((extra.presenceBits & 0x200) != 0) {
                            bf options = extra.options;
                            if (options == null) {
                                options = EntityOptions.DEFAULT_INSTANCE;
                            }
                            bi extension = AnalyticsUtils.EXTRA_INFO;
                            bi checked = bj.s(extension);
                            options.h(checked);
                            if (options.w.n(checked.d)) {
                                bi checkedAgain = bj.s(extension);
                                options.h(checkedAgain);
                                Object value = options.w.k(checkedAgain.d);
                                info = (ExtraInfo) (value == null ? checkedAgain.b : checkedAgain.c(value));
                                break found;
                            }
                        }
                        bi extension = ExtraExtensions.EXTRA_INFO;
                        bi checked = bj.s(extension);
                        extra.h(checked);
                        if (extra.w.n(checked.d)) {
                            bi checkedAgain = bj.s(extension);
                            extra.h(checkedAgain);
                            Object value = extra.w.k(checkedAgain.d);
                            info = (ExtraInfo) (value == null ? checkedAgain.b : checkedAgain.c(value));
                        } else {
                            info = null;
                        }
                    } else {
                        info = null;
                    }
                }
                if (info != null) {
                    extraInfos.add(info);
                }
            }
            // Extra entities are built only when the model has extras. Their two enable flags
            // follow the filter for types 4 and 12 on the base layer, and both are true elsewhere.
            this.extraEntities = ExtraEntitiesBuilder.build(extras, this.tileKey,
                    !filterByType || featureFilter.allows(4L), !filterByType || featureFilter.allows(12L),
                    extrusionState, this.styleManager, tileEntities, extraCounts);
        }
        // The road shader learns how many texture rows the road builder produced, so its lookups
        // stay within the texture.
        int rowCount = roadTextures.getRowCount();
        ShaderState roadStrokeShader = this.roadStrokeShader;
        if (roadStrokeShader != null) {
            ((RoadStrokeShaderState) roadStrokeShader).setRowCount(rowCount);
        }
        StyleManager manager = this.styleManager;
        Map styleIds = manager.styleIds;
        // Every recorded style slot key is re-resolved through the lookup and its map value is
        // replaced with the current style id.
        for (StyleSlotKey slotKey : (Set<StyleSlotKey>) styleIds.keySet()) {
            int id = manager.lookup.find(slotKey.key, slotKey.variant).id;
            Integer previousId = (Integer) styleIds.get(slotKey);
            styleIds.put(slotKey, id);
        }
        int tileZoom = coords.zoom;
        // The style texture is built for the tile's own zoom, and height scales and offsets are
        // computed for it. updateViewport later replaces them for the camera zoom.
        manager.rebuildTexture(tileZoom, styleProvider, renderer);
        float tileZoomF = tileZoom;
        manager.updateHeightScales(tileZoomF);
        manager.updateHeightOffsets(tileZoomF);
        List slots = manager.slots;
        StyleSlotIndex slotIndex = manager.slotIndex;
        // Each slot gets the id and style resolved for its key and variant. Only then are the
        // shader states refreshed from the finished slots.
        for (StyleSlotKey slotKey : (Set<StyleSlotKey>) slotIndex.keys()) {
            byte slot = slotIndex.slotOf(slotKey);
            StyleKey styleKey = slotKey.key;
            int variant = slotKey.variant;
            ResolvedStyle slotStyle = manager.lookup.find(styleKey, variant);
            ((StyleSlot) slots.get(slot)).styleId = slotStyle.id;
            StyleManager.applyStyle((StyleSlot) slots.get(slot), slotStyle, false);
        }
        updateStyleShaderStates();
        if (strokeStyles != null) {
            TraceSection textureSection = Tracing.begin("GLVectorTile.createModel - RoadTexture");
            try {
                byte[] pixels = roadTextures.getPixels();
                // Without pixel data the uniform gets a null texture instead of an empty one.
                strokeStyles.setTexture(pixels != null
                        ? new TextureData(pixels, 4, 32, roadTextures.getRowCount(), true) : null);
            } catch (Throwable e) {
                if (textureSection != null) {
                    try {
                        TraceSupport.end();
                    } catch (Throwable endError) {
                        e.addSuppressed(endError);
                    }
                }
                throw e;
            }
            if (textureSection != null) {
                TraceSupport.end();
            }
        }
        List builtLineGroups = lineGroups;
        // True when any outdoor line group or road run exists. Any road run leaves at least one
        // list in roadGroups, even an empty one. Indoor segments also set it just below, which
        // makes updateStyles skip its in-place restyle.
        hasLines = builtLineGroups != null && !builtLineGroups.isEmpty() || roadGroups != null && !roadGroups.isEmpty();
        TraceSection linesSection = Tracing.begin("GLVectorTile.createModel - LinesBuilder");
        try {
            if (indoorLines.hasSegments()) {
                hasLines = true;
                ArrayList indoorLineList = (ArrayList) (indoorLineGroups = new ArrayList<>());
                indoorLines.build(IndoorDrawOrder.INDOOR_LINES, this.indoorGroup, indoorLineOpacity, entities,
                        indoorLineList, this.extraInfos);
            }
        } catch (Throwable e) {
            if (linesSection != null) {
                try {
                    TraceSupport.end();
                } catch (Throwable endError) {
                    e.addSuppressed(endError);
                }
            }
            throw e;
        }
        if (linesSection != null) {
            TraceSupport.end();
        }
        List allEntities = entities;
        // A tile that produced any entity also gets a stencil entity at its x, y and zoom, drawn
        // with the stencil order chosen earlier; an empty tile gets none.
        if (!allEntities.isEmpty()) {
            TileKey stencilKey = this.tileKey;
            Renderer tileRenderer = renderer;
            TileCoords stencilCoords = stencilKey.coords;
            int stencilX = stencilCoords.x;
            int stencilY = stencilCoords.y;
            allEntities.add(new TileStencilEntity(tileRenderer, stencilX, stencilY, stencilCoords.zoom, stencilOrder));
        }
        // Zoom-dependent shader values start at the tile zoom until the first updateViewport call.
        float initialZoom = coords.zoom;
        updateRoadStrokeZoom(initialZoom);
        GmmConfigurableTextureStyleIdShaderState configurable = configurableShader;
        if (configurable != null) {
            configurable.zoom = initialZoom;
        }
        styleIdShader.zoom = initialZoom;
        styleTextureShader.zoom = initialZoom;
        // Totals combine the group lists, where null counts as zero, with road and extra buffer
        // counts. Byte totals add a fixed 256 bytes on top of each list's own 24-byte overhead.
        int groupElements = sumElementCounts(rasterGroups) + sumElementCounts(this.geometryGroups)
                + sumElementCounts(lineGroups) + sumElementCounts(indoorLineGroups) + sumElementCounts(indoorAreaGroups);
        BufferCounts roads = roadCounts;
        int withRoads = groupElements + roads.elementCount;
        BufferCounts extraBuffers = extraCounts;
        elementCount = withRoads + extraBuffers.elementCount;
        byteCount = sumByteCounts(rasterGroups) + 256 + sumByteCounts(this.geometryGroups) + sumByteCounts(lineGroups)
                + sumByteCounts(indoorLineGroups) + sumByteCounts(indoorAreaGroups) + roads.byteCount
                + extraBuffers.byteCount;
        List rasters = rasterGroups;
        int rasterCount = rasters == null ? 0 : rasters.size();
        List geometryGroups = this.geometryGroups;
        // The entity count adds one per group in each list, plus the entity counts reported by the
        // road and extra builders.
        int geometryCount = rasterCount + (geometryGroups == null ? 0 : geometryGroups.size());
        List lineList = lineGroups;
        int lineCount = geometryCount + (lineList == null ? 0 : lineList.size());
        List indoorLineList = indoorLineGroups;
        int indoorLineCount = lineCount + (indoorLineList == null ? 0 : indoorLineList.size());
        List indoorAreaList = indoorAreaGroups;
        entityCount = indoorLineCount + (indoorAreaList == null ? 0 : indoorAreaList.size()) + roads.entityCount
                + extraBuffers.entityCount;
    }

    /**
     * Rebuilds each line group's texture matrix for the camera zoom and copies it into the group's
     * uniform. For zoom 16 on a zoom-14 tile: delta 2, step round(2 / 0.5) = 4, scale = 2^(2 /
     * 1.333) ≈ 2.83. The scale is applied around the centre, so entry (2,0) is (1 − 2.83) × 0.5 ≈
     * −0.91, which keeps 0.5 fixed.
     */
    private final void updateLineTextures(List list, int tileZoom, float zoom) {
        if (list != null) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                LineGroup group = (LineGroup) list.get(index);
                if (group != null) {
                    Matrix3 matrix = this.textureMatrix;
                    // Zooming out below the tile zoom is clamped to delta 0, which leaves an
                    // identity scale and step 0.
                    float delta = Math.max(0.0F, zoom - tileZoom);
                    float[] values = matrix.values;
                    int step = Math.round(delta / 0.5F);
                    values[0] = 1.0F;
                    values[1] = 0.0F;
                    values[2] = 0.0F;
                    values[3] = 0.0F;
                    values[4] = 1.0F;
                    values[5] = 0.0F;
                    values[6] = 0.0F;
                    values[7] = 0.0F;
                    values[8] = 1.0F;
                    float scale = (float) Math.pow(2.0, delta / 1.3333334F);
                    matrix.set(0, 0, scale);
                    matrix.set(2, 0, (1.0F - scale) * 0.5F);
                    LineTexture texture = group.texture;
                    // The second axis uses the texture's own scale and offset for the half-zoom
                    // step instead of the continuous formula.
                    matrix.set(1, 1, texture.scaleAt(step));
                    matrix.set(2, 1, texture.offsetAt(step));
                    Uniform uniform = texture.uniform;
                    if (uniform.isBound()) {
                        UniformState state = UniformState.INVALID;
                    }
                    // Bumping the version after copying the values marks the uniform as changed,
                    // so the new matrix reaches the shader.
                    System.arraycopy(values, 0, uniform.matrix.values, 0, 9);
                    uniform.version += 1L;
                }
            }
        }
    }

    /**
     * Puts the road shader's fade back at 1. It runs on every viewport update and display-state
     * change, and does nothing once the shader has been removed.
     */
    private final void resetRoadStrokeFade() {
        ShaderState roadStrokeShader = this.roadStrokeShader;
        if (roadStrokeShader != null) {
            ((RoadStrokeShaderState) roadStrokeShader).fade = 1.0F;
        }
    }

    /**
     * Pushes the StyleManager's current style texture, height scales and offsets into every shader
     * state that reads them. This must run after the slots or texture change, or entities keep
     * drawing the old styles.
     */
    private final void updateStyleShaderStates() {
        GmmConfigurableTextureStyleIdShaderState configurable = configurableShader;
        if (configurable != null) {
            StyleManager styleManager = this.styleManager;
            TileKey key = tileKey;
            Renderer tileRenderer = renderer;
            configurable.update(styleManager.styleTexture, key, tileRenderer.styleAtlas);
        }
        GmmStyleIdShaderState styleIdShader = this.styleIdShader;
        StyleManager styleManager = this.styleManager;
        styleIdShader.update(styleManager.styleTexture);
        ExtrusionState extrusionState = this.extrusionState;
        extrusionState.setHeightScales(styleManager.heightScales);
        extrusionState.setHeightOffsets(styleManager.heightOffsets);
        GmmTextureStyleIdShaderState textureStyleShader = this.textureStyleShader;
        if (textureStyleShader != null) {
            List slots = styleManager.slots;
            // At most four slots are passed. Each packed id is split into its high and low 16
            // bits, so 0x00030005 becomes 3 and 5.
            textureStyleShader.slotCount = Math.min(slots.size(), 4);
            int offset = 0;
            // Each slot id is split into its high and low 16 bits.
            for (int index = 0; index < textureStyleShader.slotCount; index++) {
                int packedId = ((StyleSlot) slots.get(index)).packedId;
                int[] slotIds = textureStyleShader.slotIds;
                slotIds[offset] = packedId >>> 16;
                slotIds[offset + 1] = (char) packedId;
                offset += 2;
            }
        }
    }

    private final boolean isVisibleInPass(Entity entity) {
        return RenderPasses.includes(entity.getPass(), displayState);
    }

    private final boolean isBaseLayer() {
        return tileSource == TileSource.GMM_VECTOR_BASE;
    }

    /**
     * Reports ready when the tile has no entities, or when its first entity is ready; later
     * entities are not checked.
     */
    @Override
    public final boolean isReady() {
        synchronized (this) {
            RenderThread.check();
            List entities = this.entities;
            if (entities.isEmpty() || ((Entity) entities.get(0)).isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isAlive() {
        return alive;
    }

    @Override
    public final boolean isVisible() {
        return displayState != DisplayState.HIDDEN;
    }

    @Override
    public final boolean isExpired() {
        return expired;
    }

    /**
     * The expired flag wins. Otherwise the tile expires only when it has an expiration time (not
     * negative) and the clock is strictly past it.
     */
    @Override
    public final boolean isExpiredAt(AnalyticsLogger clock) {
        if (expired) {
            return true;
        }
        long expirationTime = this.expirationTime;
        return expirationTime >= 0L && clock.now() > expirationTime;
    }

    /**
     * Does nothing and returns false when the state is unchanged. Otherwise each entity, including
     * the extra entities, is shown only if its render pass is part of the new state, and extrusion
     * and indoor state are updated to match.
     */
    @Override
    public final boolean setDisplayState(DisplayState state) {
        RenderThread.check();
        if (displayState == state) {
            return false;
        }
        displayState = state;
        resetRoadStrokeFade();
        synchronized (this) {
            List entities = this.entities;
            int size = entities.size();
            for (int index = 0; index < size; index++) {
                Entity entity = (Entity) entities.get(index);
                entity.setVisible(isVisibleInPass(entity));
            }
        }
        Set extraEntitySet = this.extraEntitySet;
        if (!extraEntitySet.isEmpty()) {
            for (Entity entity : (Set<Entity>) extraEntitySet) {
                entity.setVisible(isVisibleInPass(entity));
            }
        }
        // The extrusion start time is reset only when the building pass turns on from off, so
        // repeated calls while it stays on keep the animation's start.
        boolean buildingPass = RenderPasses.includes(RenderPass.BUILDING_PASS, state);
        ExtrusionState extrusionState = this.extrusionState;
        boolean above = cameraAbove;
        if (!extrusionState.enabled && buildingPass) {
            extrusionState.startTime = AnimationUtils.currentAnimationTimeMillis();
        }
        extrusionState.enabled = buildingPass;
        extrusionState.cameraAbove = above;
        // Entering the indoor pass adds and refreshes the level in the controller. Leaving it
        // removes the level and also clears the indoor pass flag, which invalidates the controller
        // if the flag was set.
        IndoorLevel indoorGroup = this.indoorGroup;
        if (indoorGroup != null) {
            if (RenderPasses.includes(RenderPass.INDOOR_PASS, state)) {
                IndoorController controller = indoorGroup.controller;
                controller.add(indoorGroup);
                controller.update(indoorGroup);
                controller.invalidate();
            } else {
                indoorGroup.controller.remove(indoorGroup);
                setIndoorPass(false);
            }
        }
        return true;
    }

    /**
     * Adds every label key in order. Keys are set only by mergeModel, so a tile built from a
     * vector model reports none.
     */
    @Override
    public final void collectLabelKeys(Collection collection) {
        int index = 0;
        while (true) {
            List list = labelKeys;
            if (index >= ((lv) list).c) {
                return;
            }
            collection.add((String) list.get(index));
            index++;
        }
    }

    /**
     * Rebuilds the style texture for the stored integer zoom and hands it to the style-id shaders.
     * Unlike updateStyleShaderStates, it leaves extrusion heights and the texture style slots as
     * they are.
     */
    public final void refreshStyles() {
        StyleManager styleManager = this.styleManager;
        int zoom = styleZoom;
        StyleProvider provider = styleProvider;
        Renderer tileRenderer = renderer;
        styleManager.rebuildTexture(zoom, provider, tileRenderer);
        GmmConfigurableTextureStyleIdShaderState configurable = configurableShader;
        if (configurable != null) {
            configurable.update(styleManager.styleTexture, tileKey, tileRenderer.styleAtlas);
        }
        styleIdShader.update(styleManager.styleTexture);
    }

    @Override
    public final TileCoords getTileKey() {
        return tileKey.coords;
    }

    @Override
    public final boolean supportsLabels() {
        return true;
    }

    /**
     * Proto labels are added only when there are any. Label events are always handed over with the
     * tile's zoom.
     */
    @Override
    public final void addToFrame(LabelFrame frame) {
        if (!protoLabels.isEmpty()) {
            frame.labels.addAll(protoLabels);
        }
        frame.addEvents(getTileKey().zoom, labelEvents);
    }

    @Override
    public final TileSource getLayerType() {
        return tileSource;
    }

    @Override
    public final void onLabelsAttached(LabelListener listener) {}

    @Override
    public final ev getLabelEvents() {
        return labelEvents;
    }

    @Override
    public final fd getFeatureFilter() {
        return featureFilter;
    }

    @Override
    public final void onLabelsDetached(LabelListener listener) {}

    @Override
    public final boolean hasPendingWork() {
        return false;
    }

    @Override
    public final int getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public final int getBufferId() {
        return bufferId;
    }

    @Override
    public final int getElementCount() {
        return elementCount;
    }

    @Override
    public final int getByteCount() {
        return byteCount;
    }

    @Override
    public final long getTimestamp() {
        return 0L;
    }

    @Override
    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Returns Z_ORDER when an API overlay tint changed any entity's colours, NO_OP without a
     * snapshot, and RESTYLE only when every slot's newly resolved bytes match the stored ones and
     * every slot accepts the reapplied style. Each other path, including any tile with lines,
     * returns ERROR.
     */
    @Override
    public final synchronized StyleUpdateResult updateStyles(StyleSnapshot snapshot, TintColors tint) {
        TraceSection section = Tracing.begin("GLVectorTile.updateStyles");
        StyleUpdateResult result;
        compute: {
            try {
                TileSource source = tileSource;
                // For API overlay tiles with a tint, each entity's colours are compared with the
                // tint's fill and stroke and a zero overlay. Any difference replaces that entity's
                // colours while keeping its flags.
                if (source == TileSource.GMM_API_TILE_OVERLAY && tint != null) {
                    Iterator iterator = entities.iterator();
                    boolean changed = false;
                    while (iterator.hasNext()) {
                        GeometryEntity entity = (TileGeometryEntity) (Entity) iterator.next();
                        EntityColors colors = entity.getColors();
                        ck start = ck.b;
                        long fill = tint.fill;
                        ck comparison = start.d(fill, colors.fill);
                        long stroke = tint.stroke;
                        if (comparison.d(stroke, colors.stroke).d(0L, colors.overlay).a() != 0) {
                            entity.setColors(new EntityColors(fill, stroke, 0L, colors.flags));
                            changed = true;
                        }
                    }
                    if (changed) {
                        result = StyleUpdateResult.Z_ORDER;
                        break compute;
                    }
                }
                if (snapshot == null) {
                    result = StyleUpdateResult.NO_OP;
                } else {
                    StyleManager styleManager = this.styleManager;
                    List slots = styleManager.slots;
                    if (slots.isEmpty()) {
                        StyleSlotIndex slotIndex = styleManager.slotIndex;
                        for (StyleSlotKey slotKey : (Set<StyleSlotKey>) slotIndex.keys()) {
                            byte slot = slotIndex.slotOf(slotKey);
                            ResolvedStyle style = slotKey.key.resolve(snapshot, slotKey.variant);
                            ((StyleSlot) slots.get(slot)).styleId = style.id;
                            StyleManager.applyStyle((StyleSlot) slots.get(slot), style, true);
                        }
                    }
                    // The first scan stops at the first slot whose resolved bytes differ from the
                    // stored ones, which leads to ERROR. Only when all slots match does the second
                    // scan reapply each style; one refusal gives ERROR, and full success
                    // republishes label events and shader state.
                    if (!hasLines) {
                        StyleSlotIndex slotIndex = styleManager.slotIndex;
                        Iterator keys = slotIndex.keys().iterator();
                        boolean unchanged;
                        do {
                            if (!keys.hasNext()) {
                                Iterator applyKeys = slotIndex.keys().iterator();
                                boolean applied;
                                do {
                                    if (!applyKeys.hasNext()) {
                                        labelEvents = copyLabelEvents();
                                        updateStyleShaderStates();
                                        result = StyleUpdateResult.RESTYLE;
                                        break compute;
                                    }
                                    StyleSlotKey applyKey = (StyleSlotKey) applyKeys.next();
                                    byte slot = slotIndex.slotOf(applyKey);
                                    StyleKey styleKey = applyKey.key;
                                    int variant = applyKey.variant;
                                    applied = StyleManager.applyStyle((StyleSlot) slots.get(slot),
                                            styleKey.resolve(snapshot, variant), true);
                                } while (applied);
                                source.name();
                                result = StyleUpdateResult.ERROR;
                                break compute;
                            }
                            StyleSlotKey slotKey = (StyleSlotKey) keys.next();
                            byte slot = slotIndex.slotOf(slotKey);
                            unchanged = Arrays.equals(slotKey.key.resolve(snapshot, slotKey.variant).bytes,
                                    ((StyleSlot) slots.get(slot)).styleBytes);
                        } while (unchanged);
                    }
                    result = StyleUpdateResult.ERROR;
                }
            } catch (Throwable e) {
                if (section != null) {
                    try {
                        TraceSupport.end();
                    } catch (Throwable endError) {
                        e.addSuppressed(endError);
                    }
                }
                throw e;
            }
        }
        if (section != null) {
            TraceSupport.end();
        }
        return result;
    }

    @Override
    public final TileOrigin getQueue() {
        return origin;
    }

    @Override
    public final fd getFilter() {
        return filter;
    }

    /**
     * Plain label names are always added. Conditional names are added only when a camera is given
     * and its view mode matches the name's condition.
     */
    @Override
    public final void collectLabelNames(Camera camera, Collection collection) {
        int conditionalIndex = 0;
        int index = 0;
        while (true) {
            List list = labelNames;
            if (index >= ((lv) list).c) {
                break;
            }
            collection.add((String) list.get(index));
            index++;
        }
        if (camera != null) {
            ViewMode mode = camera.getViewState().mode;
            while (true) {
                List list = conditionalLabelNames;
                if (conditionalIndex >= ((lv) list).c) {
                    return;
                }
                ConditionalString entry = (ConditionalString) list.get(conditionalIndex);
                if (entry.condition.matches(mode)) {
                    collection.add(entry.text);
                }
                conditionalIndex++;
            }
        }
    }

    /**
     * Only the first acquire, taking the count from 0 to 1, adds entities to the renderer; nested
     * acquires just count.
     */
    @Override
    public final void acquire() {
        if (refCount.incrementAndGet() == 1) {
            addToRenderer();
        }
    }

    @Override
    public final void disableRendering() {
        // Only clears the alive flag; entities stay with the renderer until the last release.
        alive = false;
    }

    /**
     * Sets labels and the sequence number from a raster model and, when imagery is allowed on this
     * layer, replaces rasterGroups with one group built from the image. Counts are added to, not
     * recomputed, and the road shader's row count is set to 0.
     */
    public final synchronized void mergeModel(RasterTileModel rasterModel, FeatureFilter featureFilter,
            TintColors tint) {
        sequenceNumber = rasterModel.sequenceNumber;
        labelNames = rasterModel.labelNames;
        labelKeys = rasterModel.labelKeys;
        TileKey key = tileKey;
        TileCoords coords = key.coords;
        TileFrame frame = new TileFrame(coords, key.getDataZoom());
        if (!isBaseLayer() || featureFilter.allows(6L)) {
            DrawOrder drawOrder = ImageryDrawOrder.IMAGERY;
            // A tint moves the image into a client-injected draw order, or the over-buildings
            // order for such tiles, and creates a fresh texture style shader. That shader is read
            // back into a local afterwards, so the group uses it.
            if (tint != null) {
                drawOrder = overBuildings ? InjectedOverBuildingsDrawOrder.INJECTED_OVER_BUILDINGS_DRAW_ORDER
                        : ClientInjectedDrawOrder.CLIENT_INJECTED_DRAW_ORDER;
                this.textureStyleShader = new GmmTextureStyleIdShaderState();
            }
            byte[] imageData = rasterModel.imageData;
            RasterGroup[] groups = new RasterGroup[1];
            int imageFormat = rasterModel.imageFormat;
            OpacityState rasterOpacity = this.rasterOpacity;
            GmmTextureStyleIdShaderState textureStyleShader = this.textureStyleShader;
            StyleManager styleManager = this.styleManager;
            List tileEntities = entities;
            Renderer tileRenderer = renderer;
            // Only tinted images get a real style slot for the default style key; untinted ones
            // use slot 0.
            byte slot = tint != null ? RasterGroup.slotFor(styleManager, StyleKey.DEFAULT, 0) : (byte) 0;
            groups[0] = new RasterGroup(imageData, imageFormat, coords, frame, null, drawOrder, tint,
                    ResolvedStyle.DEFAULT, rasterOpacity, textureStyleShader, slot, null, false, tileEntities,
                    tileRenderer, EntityOptions.DEFAULT_INSTANCE);
            ArrayList list = (ArrayList) (rasterGroups = hx.d(groups));
            elementCount += sumElementCounts(list);
            byteCount += sumByteCounts(rasterGroups);
            int count = entityCount;
            List rasters = rasterGroups;
            aq.q(rasters);
            entityCount = count + rasters.size();
        }
        ShaderState roadStrokeShader = this.roadStrokeShader;
        if (roadStrokeShader != null) {
            ((RoadStrokeShaderState) roadStrokeShader).setRowCount(0);
        }
        // The fixed 256 bytes are added even when imagery was filtered out and no group was built.
        byteCount += 256;
    }

    /**
     * Only the release that brings the count back to 0 removes the tile from the renderer and
     * frees its resources.
     */
    @Override
    public final void release() {
        if (refCount.decrementAndGet() == 0) {
            removeFromRenderer();
        }
    }

    /**
     * When fading, a 200 ms fade starts at the current animation time. Otherwise the fade is set
     * to begin at 0 and last 1 ms.
     */
    @Override
    public final void setFading(boolean fading) {
        GmmTextureStyleIdShaderState textureStyleShader = this.textureStyleShader;
        if (textureStyleShader != null) {
            if (fading) {
                textureStyleShader.fade.start(AnimationUtils.currentAnimationTimeMillis(), 200L);
                return;
            }
            Fade fade = textureStyleShader.fade;
            fade.startTime = 0L;
            fade.duration = 1L;
        }
    }

    /**
     * The controller is updated on every call, but invalidated only when the active flag actually
     * changes.
     */
    public final void setIndoorPass(boolean active) {
        RenderThread.check();
        IndoorLevel indoorGroup = this.indoorGroup;
        if (indoorGroup != null) {
            boolean wasActive = indoorGroup.active;
            indoorGroup.active = active;
            IndoorController controller = indoorGroup.controller;
            controller.update(indoorGroup);
            if (wasActive != active) {
                controller.invalidate();
            }
        }
    }

    @Override
    public final void markExpired() {
        expired = true;
    }

    /**
     * Called on the render thread for each camera update. A zoom change refreshes every
     * zoom-dependent shader value and the line textures, and rebuilds styles when the integer zoom
     * changes. An unchanged zoom only rebuilds styles if the StyleManager asks for it. Extrusion
     * near and far scales are recomputed every time.
     */
    @Override
    public final void updateViewport(Camera camera) {
        RenderThread.check();
        float[] position = cameraPosition;
        camera.getPosition(position);
        int tileZoom = tileKey.coords.zoom;
        float height = position[2];
        // Set only for zoom-17 tiles when the camera's height component is zero or above; it
        // reaches extrusionState on the next setDisplayState.
        cameraAbove = tileZoom == 17 && height >= 0.0F;
        float zoom = camera.getState().zoom;
        if (lastZoom == zoom) {
            if (this.styleManager.needsRefresh) {
                refreshStyles();
            }
        } else {
            lastZoom = zoom;
            updateRoadStrokeZoom(zoom);
            GmmConfigurableTextureStyleIdShaderState configurable = configurableShader;
            if (configurable != null) {
                configurable.zoom = zoom;
            }
            this.styleIdShader.zoom = zoom;
            styleTextureShader.zoom = zoom;
            PointGeometryShaderState pointShader = this.pointShader;
            int viewportWidth = camera.getViewportWidth();
            float viewportHeight = camera.getViewportHeight();
            float pixelScale = camera.getPixelScale();
            // Example: pixel scale 2 with a 1080 × 1920 viewport gives inverseScale 0.5,
            // widthScale ≈ 0.00185 and heightScale ≈ 0.00104.
            pointShader.zoom = zoom;
            pointShader.inverseScale = 1.0F / pixelScale;
            pointShader.widthScale = pixelScale / viewportWidth;
            pointShader.heightScale = pixelScale / viewportHeight;
            updateLineTextures(lineGroups, tileZoom, zoom);
            updateLineTextures(indoorLineGroups, tileZoom, zoom);
            StyleManager styleManager = this.styleManager;
            styleManager.updateHeightScales(zoom);
            styleManager.updateHeightOffsets(zoom);
            ExtrusionState extrusionState = this.extrusionState;
            extrusionState.setHeightScales(styleManager.heightScales);
            extrusionState.setHeightOffsets(styleManager.heightOffsets);
            // Casting truncates, so moving from 14.9 to 15.1 rebuilds styles once, while 15.1 to
            // 15.8 does not.
            int level = (int) zoom;
            if (level != styleZoom) {
                styleZoom = level;
                refreshStyles();
            }
        }
        resetRoadStrokeFade();
        com.google.android.libraries.navigation.internal.aal.am scaleRange = this.scaleRange;
        // When the check on scaleRange passes, each of its two values is multiplied by the map
        // scale at the camera target and compared with the camera distance to give the near and
        // far extrusion scales. Otherwise both scales are 1.
        if (scaleRange.g()) {
            float nearDistance = Units.scaleAt(camera.getTarget()) * (Float) ((lr) scaleRange.c()).e();
            float farDistance = Units.scaleAt(camera.getTarget()) * (Float) ((lr) scaleRange.c()).f();
            ExtrusionState extrusionState = this.extrusionState;
            extrusionState.nearScale = ScaleMath.scaleFor(camera.getDistance(), nearDistance);
            extrusionState.farScale = ScaleMath.scaleFor(camera.getDistance(), farDistance);
            return;
        }
        ExtrusionState extrusionState = this.extrusionState;
        extrusionState.nearScale = 1.0F;
        extrusionState.farScale = 1.0F;
    }

    @Override
    public final void setTimestamp(long timestamp) {
        lastUpdateTime = timestamp;
    }

    /**
     * -1 means no stale time was given, so such a tile is never stale. Otherwise it becomes stale
     * only strictly after the stored time.
     */
    @Override
    public final boolean isStale(long time) {
        long staleTime = this.staleTime;
        return staleTime != -1L && time > staleTime;
    }
}
