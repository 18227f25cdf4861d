/*
 * Receives the network outcome of one tile paint request and applies it to a shared tile store
 * core, doing all of its work while holding that core's lock. Failures either mark the coordinates
 * failed and complete the request with a network error, or go to the core's own status handler for
 * cancel-like statuses. Successful responses branch on the response code: one path decodes a fresh
 * tile, one records the tile as missing in memory and on disk, and one revalidates an existing
 * cached copy by refreshing its metadata. The completing paths report a status and an optional
 * tile through completeRequest, update the load tracker and log metrics, and all handled codes
 * then notify the caches that the request finished.
 */
package com.google.android.libraries.navigation.internal.dashtile;

import com.google.android.libraries.geo.mapcore.internal.model.Tile;
import com.google.android.libraries.geo.mapcore.internal.model.TileCoords;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.logging.LogApi;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.loglevel.LogLevels;
import com.google.android.libraries.navigation.internal.logutil.LogHelper;
import com.google.android.libraries.navigation.internal.metrics.MetricEvents;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.paint.PaintCallback;
import com.google.android.libraries.navigation.internal.paint.PaintResponse;
import com.google.android.libraries.navigation.internal.protobuf.LiteMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageBuilder;
import com.google.android.libraries.navigation.internal.render.TileFreshness;
import com.google.android.libraries.navigation.internal.requests.RequestReason;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;
import com.google.android.libraries.navigation.internal.tilecache.TileIndex;
import com.google.android.libraries.navigation.internal.tilecache.TileStatus;
import com.google.android.libraries.navigation.internal.tileproto.TileProto;
import com.google.android.libraries.navigation.internal.tileproto.TileProtoBuilder;
import com.google.android.libraries.navigation.internal.tileproto.TileProtoKey;
import com.google.android.libraries.navigation.internal.tileresponse.ResponseCode;
import com.google.android.libraries.navigation.internal.tileresponse.ResponseHeader;
import com.google.android.libraries.navigation.internal.tileresponse.TileSource;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.versioning.TileVersionContext;

import java.io.IOException;

import unnamed.TraceSections;

/**
 * Callback bound to one store core; both callbacks act on the request passed to them and route
 * every state change through that core.
 */
public final class DashServerTileStore implements PaintCallback {
    /**
     * Request supplied at construction; the callbacks below work on their own tileRequest argument
     * instead.
     */
    public final TileRequest request;
    /**
     * Shared core whose lock guards every state change made by the callbacks.
     */
    public final TileStoreCore store;

    public DashServerTileStore(TileStoreCore tileStoreCore, TileRequest tileRequest) {
        this.request = tileRequest;
        this.store = tileStoreCore;
    }

    /**
     * Splits failures in two: canceled, superseded, aborted and throttled statuses go to
     * handleFailureStatus unchanged, while every other status counts as a network error.
     */
    @Override
    public void onPaintFailureResponse(TileRequest tileRequest, RequestStatus status) {
        // The section is closed on both the normal and the throwing path; if closing it throws
        // during an exception, that second error is attached as suppressed so the first one still
        // propagates.
        TraceSection section = Trace.beginSection("DashServerTileStore.onPaintFailureResponse");
        try {
            TileStoreCore tileStoreCore = this.store;
            // Holding the core's lock keeps the load tracker update and the request completion
            // together as one step relative to other code that locks on it.
            synchronized (tileStoreCore.lock) {
                if (!status.equals(RequestStatus.CANCELED) && !status.equals(RequestStatus.SUPERSEDED) && !status.equals(RequestStatus.ABORTED) && !status.equals(RequestStatus.THROTTLED)) {
                    // Update checks do not mark their coordinates failed in the load tracker, but
                    // they are still completed with NETWORK_ERROR and no tile.
                    if (!tileRequest.isUpdateCheck()) {
                        tileStoreCore.loadTracker.markFailed(tileRequest.getCoords());
                    }
                    tileStoreCore.completeRequest(tileRequest, TileStatus.NETWORK_ERROR, null);
                } else {
                    tileStoreCore.handleFailureStatus(tileRequest, status);
                }
            }
        } catch (Throwable th) {
            if (section != null) {
                try {
                    TraceSections.endSection();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        // Reached only when the body returns normally, so the section is ended exactly once.
        if (section != null) {
            TraceSections.endSection();
        }
    }

    @Override
    public void onPaintSuccessResponse(TileRequest tileRequest, PaintResponse res) {
        TraceSection section = Trace.beginSection("DashServerTileStore.onPaintSuccessResponse");
        try {
            TileStoreCore tileStoreCore = this.store;
            synchronized (tileStoreCore.lock) {
                // One version context is created per callback; its timestamp becomes the core's
                // lastResponseTime whatever the response code.
                TileVersionContext tileVersionContext = new TileVersionContext(tileStoreCore.clock);
                tileStoreCore.lastResponseTime = tileVersionContext.timestamp;
                int i = res.code;
                // Only these three codes are processed; any other code falls to the final else,
                // which passes it to checkValid and does nothing more with the request.
                if (i == ResponseCode.OK || i == ResponseCode.NOT_MODIFIED || i == ResponseCode.NOT_FOUND) {
                    TileSource tileSource = tileStoreCore.tileSource;
                    TileSource roadGraph = TileSource.GMM_ROAD_GRAPH;
                    // Road-graph stores skip version tracking. Elsewhere a non-zero header version
                    // that differs from the last one replaces it, e.g. last 4 and header 5 gives
                    // lastVersionNumber 5; a header of 0 never overwrites it.
                    if (tileSource != roadGraph) {
                        int versionNumber = res.header.versionNumber;
                        if (versionNumber != 0 && versionNumber != tileStoreCore.lastVersionNumber) {
                            tileSource.name();
                            tileStoreCore.lastVersionNumber = versionNumber;
                        }
                    }
                    // A code of 0 raises NullPointerException here, before the switch is reached.
                    if (i == 0) {
                        throw null;
                    }
                    // Becomes true only for PREFETCH_ROUTE requests after the switch, and is then
                    // passed to onRequestFinished.
                    boolean prefetch = false;
                    // The switch is on the code minus one, so case 0 handles code 1, case 5
                    // handles code 6 and case 6 handles code 7; for example a code of 7 lands in
                    // the cached-copy revalidation branch.
                    switch (i - 1) {
                        case 0: {
                            ResponseHeader header = res.header;
                            // Payload metrics are logged only when bit 32 of the header's bit
                            // field is set; the same bit later lets an update check carry on
                            // without a decoded tile.
                            if ((header.bitField0 & 32) != 0) {
                                tileStoreCore.logEvent(MetricEvents.PAYLOAD_RECEIVED, tileRequest);
                                tileStoreCore.logTiming(MetricEvents.PAYLOAD_TIMING, tileRequest);
                                tileStoreCore.logValue(MetricEvents.PAYLOAD_SIZE, tileRequest, header.payload.size());
                            }
                            Tile tile;
                            // Both decode failures complete the request with IO_ERROR, mark the
                            // coordinates failed and leave tile null; the guard below then skips
                            // all further work unless the request is an update check whose header
                            // still qualifies.
                            try {
                                tile = tileStoreCore.decodeTile(tileRequest, res, tileVersionContext);
                            } catch (IOException e2) {
                                tileStoreCore.completeRequest(tileRequest, TileStatus.IO_ERROR, null);
                                tileStoreCore.loadTracker.markFailed(((TileRequestData) tileRequest).coords);
                                Logger logger = TileStoreCore.logger;
                                LogHelper.logWithCause(LogLevels.WARNING, '\u0497', e2, logger);
                                tile = null;
                            } catch (TileLoadException e2) {
                                tileStoreCore.completeRequest(tileRequest, TileStatus.IO_ERROR, null);
                                tileStoreCore.loadTracker.markFailed(((TileRequestData) tileRequest).coords);
                                ((LogApi) Logger.ROOT.atLocation(1176)).log();
                                tile = null;
                            }
                            // Without a decoded tile, only update checks whose header carries data go on.
                            if (tile != null || (tileRequest.isUpdateCheck() && ((res.header.bitField0 & 32) != 0 || (res.header.bitField0 & 1024) != 0))) {
                                // Exactly one load metric is logged, chosen in order: update
                                // check, then retry, then ordinary load.
                                if (tileRequest.isUpdateCheck()) {
                                    tileStoreCore.logEvent(MetricEvents.UPDATE_CHECK_LOADED, tileRequest);
                                    tileStoreCore.logTiming(MetricEvents.UPDATE_CHECK_TIMING, tileRequest);
                                } else if (((TileRequestData) tileRequest).isRetry) {
                                    tileStoreCore.logEvent(MetricEvents.RETRY_TILE_LOADED, tileRequest);
                                } else {
                                    tileStoreCore.logEvent(MetricEvents.TILE_LOADED, tileRequest);
                                }
                                // Status starts at OK and is only downgraded for requests whose
                                // reason requires offlineable tiles.
                                TileStatus tileStatus = TileStatus.OK;
                                // With a decoded tile the core's isOfflineable decides; without
                                // one the raw tile bytes go to the offline policy, where null
                                // bytes or a rejection give NOT_OFFLINEABLE and a read failure
                                // gives IO_ERROR.
                                if (TileRequest.requiresOfflineable(((TileRequestData) tileRequest).reason)) {
                                    if (tile != null) {
                                        tileStatus = tileStoreCore.isOfflineable(tile) ? TileStatus.OK : TileStatus.NOT_OFFLINEABLE;
                                    } else {
                                        byte[] tileBytes = TileStoreCore.extractTileBytes(tileRequest, res);
                                        try {
                                            if (tileBytes == null || !tileStoreCore.offlinePolicy.accepts(TileStoreCore.extractTileBytes(tileRequest, res))) {
                                                tileStatus = TileStatus.NOT_OFFLINEABLE;
                                            }
                                        } catch (IOException e3) {
                                            Logger logger = TileStoreCore.logger;
                                            LogHelper.logWithCause(LogLevels.WARNING, '\u0492', e3, logger);
                                            tileStatus = TileStatus.IO_ERROR;
                                        }
                                    }
                                }
                                // The coordinates are marked loaded first in every case here; an
                                // IO_ERROR status then also marks them failed, so the tracker
                                // receives both marks.
                                TileLoadTracker loadTracker = tileStoreCore.loadTracker;
                                TileCoords coords = ((TileRequestData) tileRequest).coords;
                                loadTracker.markLoaded(coords);
                                if (tileStatus == TileStatus.IO_ERROR) {
                                    loadTracker.markFailed(coords);
                                }
                                // An update check can complete here with a null tile and either OK
                                // or a downgraded status.
                                tileStoreCore.completeRequest(tileRequest, tileStatus, tile);
                            }
                            break;
                        }
                        // Not-found path: the tile is recorded as missing rather than treated as
                        // an error, and its coordinates are marked loaded.
                        case 5: {
                            // One expiration, derived from the cache-control value, feeds both the
                            // metadata and the disk not-found entry, so the two agree.
                            int expiration = TileStoreCore.expirationFor(res.cacheControl);
                            // Metadata-only proto built from an empty builder, since no tile
                            // content exists for these coordinates.
                            TileProtoBuilder protoBuilder = (TileProtoBuilder) TileProto.DEFAULT_INSTANCE.createBuilder();
                            TileCoords coords = ((TileRequestData) tileRequest).coords;
                            tileStoreCore.populateMetadata(protoBuilder, coords, res, new TileVersionContext(tileStoreCore.clock), expiration);
                            tileStoreCore.recordMissingTile(tileRequest, (TileProto) protoBuilder.build());
                            TileCache diskCache = tileStoreCore.caches.diskCache;
                            // The negative result is persisted only when a disk cache exists and
                            // accepts writes; otherwise it is kept only through recordMissingTile.
                            if (diskCache != null && diskCache.isWritable()) {
                                diskCache.writeNotFound(coords, res.versionId, res.parameters, res.header.versionNumber, expiration);
                            }
                            tileStoreCore.completeRequest(tileRequest, TileStatus.NOT_EXIST, null);
                            tileStoreCore.loadTracker.markLoaded(coords);
                            tileStoreCore.logEvent(MetricEvents.TILE_NOT_FOUND, tileRequest);
                            break;
                        }
                        // Revalidation path: the server reports no change, so an existing copy is
                        // looked up, its metadata refreshed from the response, and it is completed
                        // as the result.
                        case 6: {
                            TileCaches tileCaches = tileStoreCore.caches;
                            TileCache diskCache = tileCaches.diskCache;
                            TileCoords coords = ((TileRequestData) tileRequest).coords;
                            ResponseHeader header = res.header;
                            int versionNumber = header.versionNumber;
                            String versionTag = header.versionTag;
                            TileIndex index = tileCaches.index;
                            Tile tile;
                            // Lookup order is the in-memory index first, then the disk cache alone
                            // when offline is disabled, then a comparison of disk and offline
                            // metadata when offline is enabled.
                            if (index.contains(coords)) {
                                tile = tileStoreCore.loadFromIndex(index, coords, tileRequest);
                            } else if (!tileStoreCore.offlineEnabled) {
                                if (diskCache != null && diskCache.contains(coords)) {
                                    tile = diskCache.get(coords);
                                } else {
                                    tile = null;
                                }
                            } else {
                                // Pick the newer of the disk and offline copies.
                                TileCache offlineCache = tileCaches.offlineCache;
                                TileIndex diskIndex;
                                TileProto diskMetadata;
                                TileProto offlineMetadata = null;
                                // diskIndex refers to the same object as diskCache so later reads
                                // can go through the index interface; both stay null when there is
                                // no disk cache.
                                if (diskCache != null) {
                                    diskMetadata = diskCache.getMetadata(coords);
                                    diskIndex = diskCache;
                                } else {
                                    diskIndex = null;
                                    diskMetadata = null;
                                }
                                if (offlineCache != null) {
                                    offlineMetadata = offlineCache.getMetadata(coords);
                                }
                                // The newer timestamp wins: offline 100 against disk 150 keeps the
                                // disk side, offline 200 against disk 150 reads the offline copy,
                                // and a tie keeps the disk side.
                                if (offlineMetadata != null) {
                                    if (diskMetadata != null) {
                                        long offlineTimestamp = offlineMetadata.timestamp;
                                        if (offlineTimestamp <= diskMetadata.timestamp) {
                                            // Bit 8192 is set together with offlineTimestamp when
                                            // an offline tile is written to disk further down; if
                                            // that stamp equals the offline copy's timestamp, the
                                            // content is loaded from the offline cache under the
                                            // disk metadata.
                                            if ((diskMetadata.bitField0 & 8192) != 0 && diskMetadata.offlineTimestamp == offlineTimestamp) {
                                                Checks.checkNotNull(offlineCache);
                                                tile = tileStoreCore.loadFromCache(coords, offlineCache, diskMetadata, false);
                                            } else {
                                                tile = diskIndex.get(coords);
                                            }
                                        } else {
                                            Checks.checkNotNull(offlineCache);
                                            tile = offlineCache.get(coords);
                                        }
                                    } else {
                                        Checks.checkNotNull(offlineCache);
                                        tile = offlineCache.get(coords);
                                    }
                                } else if (diskMetadata != null && (diskMetadata.bitField0 & 8192) == 0) {
                                    Checks.checkNotNull(diskIndex);
                                    tile = diskIndex.get(coords);
                                } else {
                                    tile = null;
                                }
                            }
                            // If no copy was found the request is not completed here; only the
                            // finishing steps after the switch run.
                            if (tile != null) {
                                TileProto metadata = tile.getMetadata();
                                // Copies not from offline must match the response's versionId and
                                // parameters; a mismatch on either leaves the switch without
                                // completing the request or touching any cache.
                                if (!metadata.fromOffline) {
                                    TileProtoKey key = metadata.key;
                                    if (!(key == null ? TileProtoKey.DEFAULT_INSTANCE : key).versionId.equals(res.versionId)) {
                                        break;
                                    }
                                    key = metadata.key;
                                    if (!(key == null ? TileProtoKey.DEFAULT_INSTANCE : key).parameters.equals(res.parameters)) {
                                        break;
                                    }
                                }
                                // Tag and number are read before the metadata is replaced, because
                                // they drive the version-change reload and the metric choice
                                // below.
                                String cachedVersionTag = metadata.versionTag;
                                int cachedVersionNumber = metadata.versionNumber;
                                // The builder is filled by mergeFrom with the cached metadata, so
                                // populateMetadata edits a copy and the tile keeps its old
                                // metadata until setMetadata.
                                MessageBuilder messageBuilder = (MessageBuilder) metadata.dynamicMethod(5, null);
                                messageBuilder.mergeFrom(metadata);
                                TileProtoBuilder protoBuilder = (TileProtoBuilder) messageBuilder;
                                Clock clock = tileStoreCore.clock;
                                tileStoreCore.populateMetadata(protoBuilder, coords, res, new TileVersionContext(clock), TileStoreCore.expirationFor(res.cacheControl));
                                TileProto updated = (TileProto) protoBuilder.build();
                                tile.setMetadata(updated);
                                // Freshness is the plain network variant only when the copy is
                                // neither from offline nor marked with bit 8192.
                                tile.setFreshness(!updated.fromOffline && (updated.bitField0 & 8192) == 0 ? TileFreshness.UPDATED_FROM_NETWORK_DATA_UNCHANGED : TileFreshness.OFFLINE_UPDATED_FROM_NETWORK_DATA_UNCHANGED);
                                if (diskCache != null) {
                                    if (diskCache.isWritable()) {
                                        if (updated.fromOffline) {
                                            // Store an on-disk copy that records the offline timestamp it came from.
                                            MessageBuilder offlineBuilder = (MessageBuilder) updated.dynamicMethod(5, null);
                                            offlineBuilder.mergeFrom(updated);
                                            TileProtoBuilder diskBuilder = (TileProtoBuilder) offlineBuilder;
                                            // The disk record's offlineTimestamp takes the
                                            // refreshed timestamp and bit 8192 is set with it,
                                            // which is what the lookup above compares against the
                                            // offline cache.
                                            long timestamp = updated.timestamp;
                                            // copyOnWrite runs whenever the builder's instance is
                                            // immutable, so the edits land on a mutable instance
                                            // rather than on an already built message.
                                            if (!diskBuilder.instance.isMutable()) {
                                                diskBuilder.copyOnWrite();
                                            }
                                            LiteMessage instance = diskBuilder.instance;
                                            TileProto target = (TileProto) instance;
                                            target.bitField0 |= 8192;
                                            target.offlineTimestamp = timestamp;
                                            if (!instance.isMutable()) {
                                                diskBuilder.copyOnWrite();
                                            }
                                            TileProto target2 = (TileProto) diskBuilder.instance;
                                            // -4097 is the complement of 4096, so only bit 4096 is
                                            // cleared, together with fromOffline being reset,
                                            // marking the disk record as not from offline.
                                            target2.bitField0 &= -4097;
                                            prefetch = false;
                                            target2.fromOffline = false;
                                            // Content is an empty byte array; later reads of this
                                            // entry reach the offline cache by matching
                                            // offlineTimestamp.
                                            diskCache.write((TileProto) diskBuilder.build(), new byte[0], clock);
                                        } else if (diskCache.contains(coords)) {
                                            diskCache.updateMetadata(updated);
                                        }
                                    }
                                    // A changed version number, e.g. cached 5 against header 6,
                                    // triggers a reload with the refreshed metadata: from the
                                    // offline cache for offline tiles with a matching timestamp,
                                    // the disk cache for plain entries, and the offline cache for
                                    // disk records whose offlineTimestamp matches. A null reload
                                    // keeps the current tile.
                                    if (cachedVersionNumber != versionNumber) {
                                        TileCache offlineCache = tileCaches.offlineCache;
                                        Tile reloaded;
                                        if (updated.fromOffline && offlineCache != null) {
                                            TileProto offlineMetadata = offlineCache.getMetadata(coords);
                                            if (offlineMetadata != null && offlineMetadata.timestamp == updated.timestamp) {
                                                reloaded = tileStoreCore.loadFromCache(coords, offlineCache, updated, true);
                                            } else {
                                                reloaded = null;
                                            }
                                        } else if ((updated.bitField0 & 8192) == 0 || offlineCache == null) {
                                            if (diskCache.contains(coords)) {
                                                reloaded = tileStoreCore.loadFromCache(coords, diskCache, updated, true);
                                            } else {
                                                reloaded = null;
                                            }
                                        } else {
                                            TileProto offlineMetadata = offlineCache.getMetadata(coords);
                                            if (offlineMetadata != null && offlineMetadata.timestamp == updated.offlineTimestamp) {
                                                reloaded = tileStoreCore.loadFromCache(coords, offlineCache, updated, true);
                                            } else {
                                                reloaded = null;
                                            }
                                        }
                                        if (reloaded != null) {
                                            tile = reloaded;
                                        }
                                    }
                                }
                                // Update checks leave the in-memory index unchanged; other
                                // requests store the possibly reloaded tile there.
                                if (!tileRequest.isUpdateCheck()) {
                                    index.put(coords, tile);
                                }
                                tileStoreCore.logEvent(MetricEvents.NOT_MODIFIED_RECEIVED, tileRequest);
                                tileStoreCore.logValue(MetricEvents.NOT_MODIFIED_SIZE, tileRequest, tile.getByteSize());
                                // Exactly one of four version metrics follows: same tag, offline
                                // refresh, unforced change or forced change, checked in that
                                // order.
                                if (cachedVersionTag.equals(versionTag)) {
                                    tileStoreCore.logEvent(MetricEvents.SAME_VERSION, tileRequest);
                                    tileStoreCore.logValue(MetricEvents.SAME_VERSION_SIZE, tileRequest, tile.getByteSize());
                                } else if (updated.fromOffline) {
                                    tileStoreCore.logEvent(MetricEvents.OFFLINE_REFRESHED, tileRequest);
                                    tileStoreCore.logValue(MetricEvents.OFFLINE_REFRESHED_SIZE, tileRequest, tile.getByteSize());
                                } else if (!((TileRequestData) tileRequest).isForced) {
                                    tileStoreCore.logEvent(MetricEvents.VERSION_CHANGED, tileRequest);
                                    tileStoreCore.logValue(MetricEvents.VERSION_CHANGED_SIZE, tileRequest, tile.getByteSize());
                                } else {
                                    tileStoreCore.logEvent(MetricEvents.FORCED_VERSION_CHANGED, tileRequest);
                                    tileStoreCore.logValue(MetricEvents.FORCED_VERSION_CHANGED_SIZE, tileRequest, tile.getByteSize());
                                }
                                // Completion reuses the offlineable rule from the fresh-tile path,
                                // but here the tile is handed over even with NOT_OFFLINEABLE.
                                tileStoreCore.loadTracker.markLoaded(coords);
                                if (TileRequest.requiresOfflineable(((TileRequestData) tileRequest).reason) && !tileStoreCore.isOfflineable(tile)) {
                                    tileStoreCore.completeRequest(tileRequest, TileStatus.NOT_OFFLINEABLE, tile);
                                } else {
                                    tileStoreCore.completeRequest(tileRequest, TileStatus.OK, tile);
                                }
                            }
                            break;
                        }
                        // Other codes are passed to checkValid; any non-zero code then just leaves
                        // the switch, and zero raises NullPointerException.
                        default:
                            ResponseCode.checkValid(i);
                            if (i != 0) {
                                break;
                            }
                            throw null;
                    }
                    // These finishing steps run after every branch that leaves the switch,
                    // including revalidation paths that never completed the request.
                    if (((TileRequestData) tileRequest).reason == RequestReason.PREFETCH_ROUTE) {
                        prefetch = true;
                    }
                    // The caches are notified only when the request came from the same tile source
                    // as this store.
                    if (((TileRequestData) tileRequest).tileSource == tileStoreCore.tileSource) {
                        tileStoreCore.caches.onRequestFinished(prefetch);
                    }
                } else {
                    // Codes outside the three handled ones are only passed to checkValid; the
                    // request is neither completed nor tracked here.
                    ResponseCode.checkValid(i);
                    if (i == 0) {
                        throw null;
                    }
                }
            }
        } catch (Throwable th) {
            if (section != null) {
                try {
                    TraceSections.endSection();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        // As in the failure callback, the section ends exactly once on a normal return.
        if (section != null) {
            TraceSections.endSection();
        }
    }
}
